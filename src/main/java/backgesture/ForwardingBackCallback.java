/*
 * Adapts the platform OnBackAnimationCallback to a BackCallback, wrapping each platform BackEvent
 * in a BackEventCompat before passing it on. Start, progress and cancel are forwarded only while
 * the owner's callback field is non-null, so they stop once that field is cleared; onBackInvoked
 * is forwarded unconditionally.
 */
package backgesture;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

import androidx.activity.BackEventCompat;

public final class ForwardingBackCallback implements OnBackAnimationCallback {
    public final AnimatedBackCallbackRegistrar owner;
    public final BackCallback callback;
    public ForwardingBackCallback(AnimatedBackCallbackRegistrar owner, BackCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }
    @Override
    public final void onBackStarted(BackEvent backEvent) {
        if (owner.callback != null) {
            callback.onBackStarted(new BackEventCompat(backEvent));
        }
    }
    @Override
    public final void onBackProgressed(BackEvent backEvent) {
        if (owner.callback != null) {
            callback.onBackProgressed(new BackEventCompat(backEvent));
        }
    }
    @Override
    public final void onBackInvoked() {
        callback.onBackInvoked();
    }
    @Override
    public final void onBackCancelled() {
        if (owner.callback != null) {
            callback.onBackCancelled();
        }
    }
}
