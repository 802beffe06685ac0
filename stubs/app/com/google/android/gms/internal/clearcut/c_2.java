// Stand-in for the obfuscated play-services context holder (R8 name com.google.android.gms.internal.clearcut.c_2;
// library-internal) that the Gservices flag reader (app.ui2.GservicesFlagKey) takes its ContentResolver from.
package com.google.android.gms.internal.clearcut;

import android.content.Context;

/** Application context set once by whoever initializes the flags. */
public final class c_2 {

    /** The application context; null until set. */
    public static Context g;

    private c_2() {
    }
}
