// Stand-in for the obfuscated androidx.fragment.app.FragmentManagerViewModel (R8 name androidx.fragment.app.I), the
// ViewModel that keeps retained fragments. The real class is final and package-private, so this stand-in is a
// plain ViewModel that only records the constructor flag.
package androidx.fragment.app;

import androidx.lifecycle.L_2;

/** Retained-fragment ViewModel under its obfuscated name. */
public class I extends L_2 {

    /** Whether the owner's state is saved automatically (the real class's stateAutomaticallySaved). */
    public final boolean stateAutomaticallySaved;

    public I(boolean stateAutomaticallySaved) {
        this.stateAutomaticallySaved = stateAutomaticallySaved;
    }
}
