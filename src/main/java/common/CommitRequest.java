package common;

/**
 * A small request object handed to a library callback: kind 10 is the QR camera's detection
 * receiver (target = the ActivityQrCodeCamera), kind 11 wraps committed keyboard content (target =
 * the wrapped InputContentInfo); the map screen keeps one as its map handle.
 */
public final class CommitRequest {
    public final int kind;
    public final Object target;

    public CommitRequest(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
