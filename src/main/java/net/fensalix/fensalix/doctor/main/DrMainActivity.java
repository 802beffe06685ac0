package net.fensalix.fensalix.doctor.main;

import android.os.Bundle;

import androidx.activity.n_2;

import app.host.ActivityHost;

public final class DrMainActivity extends ActivityHost {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // n_2.a runs after super.onCreate and before the content view is set.
        n_2.a(this);
        setContentView(2131492921);
    }

}
