package net.fensalix.fensalix.doctor.main;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;

import app.host.ActivityHost;

public final class DrMainActivity extends ActivityHost {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EdgeToEdge.enable runs after super.onCreate and before the content view is set.
        EdgeToEdge.enable(this);
        setContentView(2131492921);
    }

}
