// Stand-in for an obfuscated material datepicker class (R8 name com.google.android.material.datepicker.m_2;
// library-internal, not identified) that app.background.tasks.ClickHandler calls N() on.
package com.google.android.material.datepicker;

/** The one call the tree makes on it. */
public interface m_2 {

    /** Does not return normally in the library. */
    void N();
}
