// Stand-in for the obfuscated androidx.lifecycle.ProcessLifecycleOwner (R8 name androidx.lifecycle.C_2; its counters
// are private in the library): the counters, flags and registry that the tree's copy of its delayed pause/stop step
// (UiUpdateTask 14) reads. Nothing in the app creates one.
package androidx.lifecycle;

/** The whole-process lifecycle's bookkeeping. */
public class C_2 {

    /** Started activities (startedCounter). */
    public int f;

    /** Resumed activities (resumedCounter). */
    public int g;

    /** Whether ON_PAUSE was sent for the process (pauseSent). */
    public boolean h = true;

    /** Whether ON_STOP was sent for the process (stopSent). */
    public boolean i = true;

    /** The process lifecycle's registry. */
    public u_2 k;
}
