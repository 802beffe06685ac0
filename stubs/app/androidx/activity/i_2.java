// Stand-in for an obfuscated androidx.activity class (R8 name androidx.activity.i_2; guess: ComponentActivity's
// private ReportFullyDrawnExecutorImpl): the tree's UiUpdateTask 11 runs its pending runnable once and clears it.
// Nothing in the app creates one.
package androidx.activity;

/** Holds a runnable that is run at most once. */
public class i_2 {

    /** The pending runnable, or null once it has run. */
    public Runnable b;
}
