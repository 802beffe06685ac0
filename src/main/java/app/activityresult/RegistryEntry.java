/*
 * Immutable pair of the callback and contract that ActivityResultObserver stores under a key on
 * ON_START.
 */
package app.activityresult;

import C0.b_2;

public final class RegistryEntry {
    public final ActivityResultCallback callback;
    public final b_2 contract;

    public RegistryEntry(ActivityResultCallback callback, b_2 contract) {
        this.callback = callback;
        this.contract = contract;
    }
}
