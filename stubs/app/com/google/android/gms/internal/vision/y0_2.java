// Stand-in for the obfuscated play-services-vision barcode detector options (R8 name
// com.google.android.gms.internal.vision.y0_2, BarcodeDetectorOptions).
package com.google.android.gms.internal.vision;

/** The barcode formats to look for. */
public final class y0_2 {
    /** Format bits as in gms Barcode (16 DATA_MATRIX, 256 QR_CODE, ...); 0 = all. */
    public int a;
}
