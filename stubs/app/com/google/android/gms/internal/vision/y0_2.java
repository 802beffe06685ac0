// Stand-in for the obfuscated play-services-vision barcode detector options (R8 name
// com.google.android.gms.internal.vision.y0_2; library-internal). The vision library is not on the class path.
package com.google.android.gms.internal.vision;

/** Barcode detector options. */
public class y0_2 {

    /** Bit set of the barcode formats to look for. */
    public int a;

    public y0_2() {
    }
}
