// Stand-in renderer for the map screens where com.google.android.gms.maps.SupportMapFragment can't run (no Google
// Play services, e.g. under Robolectric): it holds the real SupportMapFragment when Play services are there, and
// otherwise hands the screen's own map code (getMapAsync, onMapReady, addMarker, moveCamera) a plain map that keeps
// its markers and camera and shows the camera's centre as text.
package maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** The map of the map screens: the real map with Play services, a plain one without. */
public class MapFragmentHost extends Fragment {

    /** Markers added to the plain map. */
    public final List<LatLng> markers = new ArrayList<>();
    /** The plain map's camera centre and zoom, once moved. */
    public LatLng cameraTarget;
    public float cameraZoom;
    private SupportMapFragment real;
    private OnMapReadyCallback pending;
    private TextView text;

    private boolean playServices() {
        try {
            return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext()) == ConnectionResult.SUCCESS;
        } catch (RuntimeException e) {
            // e.g. the manifest lacks the Play services version tag
            return false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (playServices()) {
            FrameLayout box = new FrameLayout(inflater.getContext());
            box.setId(View.generateViewId());
            real = new SupportMapFragment();
            getChildFragmentManager().beginTransaction().replace(box.getId(), real).commit();
            if (pending != null) {
                real.getMapAsync(pending);
            }
            return box;
        }
        text = new TextView(inflater.getContext());
        if (pending != null) {
            pending.onMapReady(plainMap());
        }
        show();
        return text;
    }

    /** Hands the map to the callback once it is ready. */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (real != null) {
            real.getMapAsync(callback);
        } else if (getContext() != null && !playServices()) {
            callback.onMapReady(plainMap());
        } else {
            pending = callback;
        }
    }

    private void show() {
        if (text != null && cameraTarget != null) {
            text.setText(cameraTarget.latitude + ", " + cameraTarget.longitude);
        }
    }

    private static Object zero(Class<?> type) {
        if (type == boolean.class) {
            return false;
        }
        if (type == int.class) {
            return 0;
        }
        if (type == float.class) {
            return 0f;
        }
        if (type == long.class) {
            return 0L;
        }
        return type == double.class ? (Object) 0d : null;
    }

    private GoogleMap plainMap() {
        // camera updates carry their target and zoom; the plain map reads them back in moveCamera
        CameraUpdateFactory.zza((ICameraUpdateFactoryDelegate) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ICameraUpdateFactoryDelegate.class}, (p, m, a) ->
                        m.getName().equals("newLatLngZoom") ? ObjectWrapper.wrap(new Object[]{a[0], a[1]}) : null));
        return new GoogleMap((IGoogleMapDelegate) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IGoogleMapDelegate.class}, (p, m, a) -> {
                    for (Object arg : a == null ? new Object[0] : a) {
                        if (arg instanceof MarkerOptions) {
                            markers.add(((MarkerOptions) arg).getPosition());
                        } else if (m.getName().equals("moveCamera") && arg instanceof IObjectWrapper) {
                            Object[] update = ObjectWrapper.unwrap((IObjectWrapper) arg);
                            cameraTarget = (LatLng) update[0];
                            cameraZoom = (Float) update[1];
                            show();
                        }
                    }
                    return zero(m.getReturnType());
                }));
    }
}
