// Stand-in for the obfuscated play-services-vision barcode detector (R8 name C.o_2; library-internal). The vision
// library is not on the class path, so this only holds the fields the QR screen (ActivityQrCodeCamera) wires up.
package C;

import com.google.android.gms.internal.vision.U0_2;

/** Barcode detector: the processor lock, the attached processor and the native detector handle. */
public class o_2 {

    /** Lock guarding {@link #b}. */
    public Object a;

    /** Processor that receives the detections; set under {@link #a}. */
    public Object b;

    /** Native detector handle that does the decoding. */
    public U0_2 c;

    public o_2() {
    }
}
