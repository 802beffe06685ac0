/*
 * Registers one platform back-invoked callback on a view's dispatcher and removes it again. The
 * public callback field blocks a second registration and holds the instance that
 * unregisterCallback must hand back to the dispatcher.
 */
package backgesture;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public class BackCallbackRegistrar {

    public OnBackInvokedCallback callback;

    /**
     * Only onBackInvoked is bridged; the start, progress and cancel methods of the BackCallback
     * are not reached through this callback.
     */
    public OnBackInvokedCallback createCallback(BackCallback callback) {
        return callback::onBackInvoked;
    }

    public void registerCallback(BackCallback callback, View view, boolean predictable) {
        if (this.callback != null) return;
        OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
        if (dispatcher == null) return;
        // A true predictable flag registers at overlay priority, otherwise at default priority.
        dispatcher.registerOnBackInvokedCallback(
                predictable ? OnBackInvokedDispatcher.PRIORITY_OVERLAY : OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                this.callback = createCallback(callback)
        );
    }

    public void unregisterCallback(View view) {
        OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
        if (dispatcher == null) return;
        dispatcher.unregisterOnBackInvokedCallback(this.callback);
        this.callback = null;
    }
}
