package common;

import android.content.Intent;

import java.util.function.Consumer;

import net.fensalix.fensalix.user.ActivityQrCodeCamera;
import net.fensalix.fensalix.user.ActivityQrCodeResult;

/**
 * A small request object handed to a library callback: kind 10 is the QR camera's detection
 * receiver (target = the ActivityQrCodeCamera), kind 11 wraps committed keyboard content (target =
 * the wrapped InputContentInfo); the map screen keeps one as its map handle.
 */
public final class CommitRequest implements Consumer<String> {
    public final int kind;
    public final Object target;

    public CommitRequest(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 10: the detector read a QR code, whose text is the provider's ServiceProviderID. Called
     * from the detector's thread; on the main thread, opens the result screen with it and closes the
     * camera screen, once.
     */
    @Override
    public void accept(String text) {
        if (kind != 10) {
            return;
        }
        ActivityQrCodeCamera camera = (ActivityQrCodeCamera) target;
        camera.runOnUiThread(() -> {
            if (!camera.isFinishing()) {
                camera.startActivity(new Intent(camera, ActivityQrCodeResult.class).putExtra("ServiceProviderID", text));
                camera.finish();
            }
        });
    }
}
