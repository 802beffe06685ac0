// Stand-in for material's MaterialBackOrchestrator.Api34BackCallbackDelegate (library-internal), under the name the
// tree's copy of the material back-gesture classes (package backgesture) uses: on API 34 the registered callback
// is an OnBackAnimationCallback that also forwards start, progress and cancel.
package backgesture;

import android.window.OnBackInvokedCallback;

/** Registers a back callback that forwards the whole back-gesture animation. */
public class AnimatedBackCallbackRegistrar extends BackCallbackRegistrar {

    /** A {@link ForwardingBackCallback} that hands every gesture event to {@code callback}. */
    @Override
    public OnBackInvokedCallback createCallback(BackCallback callback) {
        return new ForwardingBackCallback(this, callback);
    }
}
