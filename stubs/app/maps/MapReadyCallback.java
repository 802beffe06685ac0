// Stand-in for com.google.android.gms.maps.OnMapReadyCallback under the name maps.MapReadyCallback (alias interface).
package maps;

import com.google.android.gms.maps.OnMapReadyCallback;

/** Receives the GoogleMap once it is ready (onMapReady). */
public interface MapReadyCallback extends OnMapReadyCallback {
}
