// Stand-in for the obfuscated play-services-vision barcode detector (R8 name
// com.google.android.gms.internal.vision.U0_2, whose native module loads through Dynamite): decodes frames with
// ZXing instead.
package com.google.android.gms.internal.vision;

import android.content.Context;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/** Barcode detector: finds a code in a camera frame and gives its text. */
public final class U0_2 {
    /** ZXing's formats in the order of the gms Barcode format bits (1 CODE_128 ... 4096 AZTEC). */
    private static final BarcodeFormat[] FORMATS = {BarcodeFormat.CODE_128, BarcodeFormat.CODE_39,
            BarcodeFormat.CODE_93, BarcodeFormat.CODABAR, BarcodeFormat.DATA_MATRIX, BarcodeFormat.EAN_13,
            BarcodeFormat.EAN_8, BarcodeFormat.ITF, BarcodeFormat.QR_CODE, BarcodeFormat.UPC_A,
            BarcodeFormat.UPC_E, BarcodeFormat.PDF_417, BarcodeFormat.AZTEC};

    /** Guards the reader. */
    public Object d;
    /** a: the detector is loaded (set by i()); b: its load failure was reported (never here). */
    public boolean a, b;
    public Context c;
    /** The native module's id and feature name (unused here). */
    public String e, f;
    public y0_2 h;
    private final MultiFormatReader reader = new MultiFormatReader();

    /** Loads the detector: limits the reader to the formats the options name. */
    public void i() {
        synchronized (d) {
            List<BarcodeFormat> formats = new ArrayList<>();
            for (int bit = 0; bit < FORMATS.length; bit++) {
                if (h.a == 0 || (h.a & (1 << bit)) != 0) {
                    formats.add(FORMATS[bit]);
                }
            }
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
            reader.setHints(hints);
            a = true;
        }
    }

    /** The text of the code in a width x height frame whose first bytes are its luminance (NV21), or null. */
    public String detect(byte[] frame, int width, int height) {
        synchronized (d) {
            try {
                return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                        new PlanarYUVLuminanceSource(frame, width, height, 0, 0, width, height, false)))).getText();
            } catch (NotFoundException e) {
                return null;
            } finally {
                reader.reset();
            }
        }
    }
}
