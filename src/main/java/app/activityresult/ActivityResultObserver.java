/*
 * Lifecycle observer that ties a result callback to its owner's start, stop and destroy events. On
 * ON_START it stores a RegistryEntry under key in registry.e and hands the callback any result
 * already held for that key. ON_STOP removes the entry, and ON_DESTROY passes the key to
 * registry.e(...).
 */
package app.activityresult;

import android.os.Bundle;
import android.support.v4.media.session.b_2;

import androidx.activity.j_2;
import androidx.fragment.app.C_2;
import androidx.lifecycle.l_2;
import androidx.lifecycle.q_2;
import androidx.lifecycle.s_2;

import java.util.LinkedHashMap;

public final class ActivityResultObserver implements q_2 {
    public final j_2 registry;
    public final String key;
    public final ActivityResultCallback callback;
    public final C_2 contract;

    public ActivityResultObserver(j_2 registry, String key, ActivityResultCallback callback, C_2 contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public final void b(s_2 owner, l_2 event) {
        l_2 startEvent = l_2.ON_START;
        String key = this.key;
        j_2 registry = this.registry;
        if (startEvent == event) {
            ActivityResultCallback callback = this.callback;
            C_2 contract = this.contract;
            registry.e.put(key, new RegistryEntry(callback, contract));
            // deliver results that arrived while the owner was stopped
            LinkedHashMap linkedHashMap = registry.f;
            if (linkedHashMap.containsKey(key)) {
                // The pending value is removed from f before the callback runs, so it is delivered
                // only once.
                Object obj = linkedHashMap.get(key);
                linkedHashMap.remove(key);
                callback.b(obj);
            }
            // A result kept for key in bundle g is taken out first, then converted by contract.r
            // from its data and result code, and finally passed to the callback.
            Bundle bundle = registry.g;
            ActivityResult activityResult = (ActivityResult) b_2.z(key, bundle);
            if (activityResult != null) {
                bundle.remove(key);
                int resultCode = activityResult.resultCode;
                callback.b(contract.r(activityResult.data, resultCode));
            }
        } else if (l_2.ON_STOP == event) {
            registry.e.remove(key);
        } else if (l_2.ON_DESTROY == event) {
            registry.e(key);
        }
    }
}
