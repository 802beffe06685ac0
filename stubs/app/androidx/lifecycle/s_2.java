// Stand-in for the obfuscated androidx.lifecycle.LifecycleOwner (R8 name androidx.lifecycle.s_2), the owner type
// passed to androidx.lifecycle.q_2.b.
package androidx.lifecycle;

/** Obfuscated name of LifecycleOwner; an alias sub-interface of {@link LifecycleOwner}. */
public interface s_2 extends LifecycleOwner {
}
