// Stand-in for an obfuscated material timepicker class (R8 name com.google.android.material.timepicker.e_2;
// library-internal, not identified) that app.background.tasks.UiUpdateTask posts m() to.
package com.google.android.material.timepicker;

/** The one call the tree makes on it. */
public interface e_2 {

    /** Runs the posted update. */
    void m();
}
