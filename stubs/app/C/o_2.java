// Stand-in for the obfuscated play-services-vision detector wrapper (R8 name C.o_2) the QR camera builds by hand:
// a lock, the processor that receives what is found, and the barcode detector that decodes each frame.
package C;

import com.google.android.gms.internal.vision.U0_2;

import java.util.function.Consumer;

/** Runs the barcode detector on a frame and hands the text found to the processor. */
public final class o_2 {
    /** Guards the processor. */
    public Object a;
    /** Receives the text of each code found. */
    public Consumer<String> b;
    /** The barcode detector. */
    public U0_2 c;

    /** Decodes one frame (luminance plane first, as in NV21) and hands a code found to the processor. */
    public void receiveFrame(byte[] frame, int width, int height) {
        String text = c.detect(frame, width, height);
        if (text != null) {
            synchronized (a) {
                if (b != null) {
                    b.accept(text);
                }
            }
        }
    }
}
