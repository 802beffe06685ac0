// Stand-in for the obfuscated androidx.lifecycle.LifecycleEventObserver (R8 name androidx.lifecycle.q_2), as the
// tree's copy of the activity-result registry (app.activityresult.ActivityResultObserver) implements it: b() is
// onStateChanged, taking the obfuscated owner and event types.
package androidx.lifecycle;

/** Lifecycle event observer under its obfuscated method name. */
public interface q_2 {

    /** Called on each lifecycle event of {@code owner} (onStateChanged). */
    void b(s_2 owner, l_2 event);
}
