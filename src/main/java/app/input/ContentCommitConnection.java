/*
 * Passes rich content committed through an input connection, such as an image, to an
 * ActionDispatcher first, and falls back to the wrapped connection only when the dispatcher does
 * not accept it.
 */
package app.input;

import A.b_2;
import P.g;
import app.background.tasks.ActionDispatcher;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final ActionDispatcher handler;

    public ContentCommitConnection(InputConnection delegate, ActionDispatcher handler) {
        // Passing false makes the wrapper immutable, so the delegate given here cannot be swapped
        // later with setTarget.
        super(delegate, false);
        this.handler = handler;
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        b_2 commitRequest;
        // Wrapping the content info needs API 25 or later
        if (inputContentInfo != null && Build.VERSION.SDK_INT >= 25) {
            commitRequest = new b_2(new g(InputContentInfoCompat.wrap(inputContentInfo)));
        } else {
            // With null content or an older API level, the dispatcher receives null instead of a
            // request.
            commitRequest = null;
        }
        if (this.handler.commitInputContent(commitRequest, flags, bundle)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, bundle);
    }
}
