/*
 * Shows a progress layout while it waits for one network-based location fix, stores that fix in
 * the shared Global.selectedItem.message and then opens ActivityMaps in its place. onCreate asks
 * for location permission when neither fine nor coarse access is held, then registers this
 * activity as its own LocationListener. onRequestPermissionsResult tries that registration again
 * once the user answers. The first onLocationChanged unregisters, launches the map and finishes,
 * while onDestroy unregisters in case no fix ever arrived.
 */
package net.fensalix.fensalix.setting_service_provider;


import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.Toast;

import app.host.ActivityHost;

import net.fensalix.fensalix.R;
import net.fensalix.fensalix.general.ActivityMaps;
import net.fensalix.fensalix.general.Global;

public class ActivityCurrentLocation extends ActivityHost implements LocationListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_progress);
        if (n() != null) {
            n().hide();
        }

        // The prompt appears only when both fine and coarse access are missing, so holding either
        // one skips it; 101 is the request code that onRequestPermissionsResult matches.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 101);

        try {
            LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
            // Updates come at most every 50000 ms (50 s) and only after a 5 m move. Without a
            // grant this throws, and onRequestPermissionsResult registers again once the user
            // answers.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 50000, 5, this);
        } catch (SecurityException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is not inspected here: the registration is simply tried again, and after a
        // refusal the call throws a SecurityException that is caught below, so the screen stays on
        // its progress layout.
        if (requestCode == 101) {
            try {
                ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 50000, 5, this);
            } catch (SecurityException ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // the position is handed to the map as "<latitude>GL<longitude>"
        Global.selectedItem.message = String.valueOf(location.getLatitude()) + "GL" + String.valueOf(location.getLongitude());
        ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
        Intent intent = new Intent(this, ActivityMaps.class);
        startActivity(intent);
        finish();
    }

    /**
     * Unregisters so the location manager drops this listener when the screen closes without a
     * fix, for example after Back or a refused permission.
     */
    @Override
    protected void onDestroy() {
        ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
        super.onDestroy();
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {
        // This only informs the user; the listener stays registered, so a fix can still arrive
        // once the provider is switched back on.
        Toast.makeText(this, "Please Enable GPS and Internet", Toast.LENGTH_SHORT).show();
    }

}
