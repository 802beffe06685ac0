// Stand-in for play-services' internal certificate-bytes holder of the signature verifier (renamed
// app.util.SignatureDigest): two digests are equal when their certificate bytes are.
package app.util;

import java.util.Arrays;

/** The encoded bytes of one package signing certificate. */
public class SignatureDigest {

    /** Encoded certificate. */
    public final byte[] bytes;

    public SignatureDigest(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SignatureDigest && Arrays.equals(bytes, ((SignatureDigest) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
