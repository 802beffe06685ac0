// Stand-in for the obfuscated androidx.lifecycle.LifecycleRegistry (R8 name androidx.lifecycle.u_2): d() is
// handleLifecycleEvent, which it hands on to.
package androidx.lifecycle;

import androidx.annotation.NonNull;

/** Lifecycle registry under its obfuscated name; an alias subclass of {@link LifecycleRegistry}. */
public class u_2 extends LifecycleRegistry {

    public u_2(@NonNull LifecycleOwner provider) {
        super(provider);
    }

    /** Moves the lifecycle to the state that follows {@code event} (handleLifecycleEvent). */
    public void d(Lifecycle.Event event) {
        handleLifecycleEvent(event);
    }
}
