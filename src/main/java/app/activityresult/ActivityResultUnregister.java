/*
 * Handle that keeps a registry and a key. E passes the key to registry.e, the same call
 * ActivityResultObserver makes on ON_DESTROY.
 */
package app.activityresult;

import androidx.activity.j_2;

import C0.b_2;
import o0.d_2;

public final class ActivityResultUnregister extends d_2 {
    public final j_2 registry;
    public final String key;

    public ActivityResultUnregister(j_2 registry, String key, b_2 contract) {
        this.registry = registry;
        this.key = key;
    }

    public final void E() {
        this.registry.e(this.key);
    }
}
