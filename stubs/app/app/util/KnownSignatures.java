// Stand-in for play-services' list of trusted Google signing certificates (library-internal), used without import by
// app.util.AppUtils.isGooglePackageValid. The certificates themselves are library data and are not reproduced here,
// so the list is empty (nothing in the app calls isGooglePackageValid).
package app.util;

/** The certificates Google packages are trusted to be signed with. */
public final class KnownSignatures {

    /** Trusted certificates, release first. */
    public static final KnownSignature[] trustedSignatures = new KnownSignature[0];

    private KnownSignatures() {
    }
}
