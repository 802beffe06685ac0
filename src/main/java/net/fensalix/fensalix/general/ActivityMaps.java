package net.fensalix.fensalix.general;

import common.CommitRequest;

import ui.animation.AdmissionQuery;

import maps.MapFragmentDelegate;
import maps.MapReadyCallback;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.s_2;

import com.google.android.gms.maps.SupportMapFragment;

import net.fensalix.fensalix.R;

/**
 * Shows the location held in Global.selectedItem.Message on a map. The map is delivered back
 * through MapReadyCallback.
 */
public class ActivityMaps extends FragmentActivity implements MapReadyCallback {

    public double latitude;
    public double longitude;
    public CommitRequest map;

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_preview);
        String location = Global.selectedItem.Message;
        if (location != null) {
            // The message is latitude, the literal "GL", then longitude. For example, "35.7GL51.4"
            // gives 35.7 and 51.4. A null message leaves both at 0.
            String[] coord = location.split("GL");
            latitude = Double.parseDouble(coord[0]);
            longitude = Double.parseDouble(coord[1]);
        }
        SupportMapFragment fragment = (SupportMapFragment) ((s_2) y.g).i.z(R.id.mapFragment);
        // map callbacks may only be registered on the main thread
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("getMapAsync must be called on the main thread.");
        }
        MapFragmentDelegate holder = fragment.Y;
        AdmissionQuery delegate = holder.delegate;
        if (delegate != null) {
            delegate.getMapAsync(this);
            return;
        }
        // map not created yet: queue the callback
        holder.pendingCallbacks.add(this);
    }
}
