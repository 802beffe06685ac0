// Stand-in for a trusted certificate of play-services' GoogleSignatureVerifier (library-internal), used without import
// by app.util.AppUtils.findMatchingSignature: a SignatureDigest, so it equals a package's digest with the same bytes.
package app.util;

/** A trusted app signing certificate, compared by its encoded bytes. */
public class KnownSignature extends SignatureDigest {

    public KnownSignature(byte[] bytes) {
        super(bytes);
    }
}
