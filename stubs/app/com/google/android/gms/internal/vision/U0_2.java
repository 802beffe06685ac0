// Stand-in for the obfuscated play-services-vision native barcode detector handle (R8 name
// com.google.android.gms.internal.vision.U0_2; library-internal, backed by a dynamite module). The vision library is
// not on the class path, so this holds the fields the QR screen sets and i() loads nothing.
package com.google.android.gms.internal.vision;

import android.content.Context;

/** Handle to the barcode decoder in the vision dynamite module. */
public class U0_2 {

    /** Whether the module was loaded. */
    public boolean a;

    /** Whether loading was already attempted and failed. */
    public boolean b;

    /** Context the module is loaded with. */
    public Context c;

    /** Lock guarding the loaded detector. */
    public Object d;

    /** Dynamite module id, e.g. "com.google.android.gms.vision.dynamite.barcode". */
    public String e;

    /** Feature name, e.g. "barcode". */
    public String f;

    /** Detector options. */
    public y0_2 h;

    public U0_2() {
    }

    /** Loads the decoder. Without the vision library nothing can be loaded, so this leaves {@link #a} false. */
    public void i() {
    }
}
