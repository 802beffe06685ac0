// Stand-in for the obfuscated androidx.lifecycle.LifecycleOwnerKt (R8 name androidx.lifecycle.H_2).
package androidx.lifecycle;

/** Lifecycle scope accessor under its obfuscated name. */
public final class H_2 {

    private H_2() {
    }

    /** {@link LifecycleOwnerKt#getLifecycleScope(LifecycleOwner)}. */
    public static LifecycleCoroutineScope b(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
