/*
 * Reads a coordinate pair saved as text, then waits for the map fragment to call onMapReady, which
 * uses the parsed latitude and longitude.
 */
package net.fensalix.fensalix.general;

import maps.MapReadyCallback;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import maps.MapFragmentHost;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import net.fensalix.fensalix.R;

/**
 * Shows the location held in Global.selectedItem.message on a map. The map is delivered back
 * through MapReadyCallback.
 */
public class ActivityMaps extends FragmentActivity implements MapReadyCallback {

    public double latitude;
    public double longitude;
    public GoogleMap map;

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_preview);
        // The expected form is latitude and longitude joined by "GL"; for example "35.7GL51.4"
        // gives 35.7 and 51.4. A null message leaves both at 0.0.
        String location = Global.selectedItem.message;
        if (location != null) {
            String[] coord = location.split("GL");
            latitude = Double.parseDouble(coord[0]);
            longitude = Double.parseDouble(coord[1]);
        }
        MapFragmentHost fragment = (MapFragmentHost) getSupportFragmentManager().findFragmentById(R.id.mapFragment);
        // onMapReady runs later, so latitude and longitude must already be set before this call.
        fragment.getMapAsync(this);
    }

    /** Marks the parsed location on the map and centres the camera on it. */
    @Override
    public final void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        LatLng position = new LatLng(latitude, longitude);
        map.addMarker(new MarkerOptions().position(position));
        // Zoom 15 on the Google Maps scale is roughly street level.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15));
    }
}
