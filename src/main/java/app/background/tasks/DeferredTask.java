/*
 * Runs one deferred step chosen by kind: restoring the comment screen after a send, handing a
 * result to an ActivityResultRegistry, or passing a code and value to a ProfileInstallerCallback.
 * The constructor that takes a ProgressBar always sets kind 0; the general one takes kind from the
 * caller. Any kind other than 0, 1 or 2 runs the profile-installer branch, so target and argument
 * must match the kind's casts.
 */
package app.background.tasks;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.content.IntentSender;
import android.view.View;
import android.widget.ProgressBar;

import java.io.Serializable;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;

import app.profile.ProfileInstallerCallback;

import net.fensalix.fensalix.patient.reservation.PostACommentActivity;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final int code;

    public DeferredTask(ProgressBar progressBar, PostACommentActivity activity, int resultCode) {
        this.kind = 0;
        this.target = progressBar;
        this.argument = activity;
        this.code = resultCode;
    }

    /**
     * The argument order here is target, code, argument, kind, which differs from the order of the
     * fields.
     */
    public DeferredTask(Object target, int code, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.code = code;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object argument = this.argument;
        int code = this.code;
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                int defaultValue = PostACommentActivity.defaultValue;
                ((ProgressBar) target).setVisibility(8);
                PostACommentActivity activity = (PostACommentActivity) argument;
                View btnSendMessage = activity.btnSendMessage;
                if (btnSendMessage == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnSendMessage");
                    throw null;
                }
                btnSendMessage.setEnabled(true);
                // Code 200 shows a MessageDialog wired to the activity's loadSectionsAction; any
                // other code is passed to a TypedTextItem instead.
                if (code == 200) {
                    String title = activity.getString(2131755019);
                    String message = activity.getString(2131755209);
                    ActionDispatcher listener = activity.loadSectionsAction;
                    Intrinsics.checkNotNull(title);
                    Intrinsics.checkNotNull(message);
                    new MessageDialog(activity, title, message, listener).show();
                } else {
                    new TypedTextItem(activity, code, null, 1).show();
                }
                return;
            }
            case 1: {
                // Delivers a result the contract produced at once; an unknown code is ignored.
                Object result = ((ActivityResultContract.SynchronousResult) argument).getValue();
                ((ActivityResultRegistry) target).dispatchResult(code, result);
                return;
            }
            case 2: {
                // A send failure is reported as result code 0 (RESULT_CANCELED), with an intent
                // carrying the exception under the intent-sender extra, so the caller receives a
                // result rather than the exception.
                Intent intent = new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) argument);
                ((ActivityResultRegistry) target).dispatchResult(code, 0, intent);
                return;
            }
            // The argument must be Serializable, or the cast throws ClassCastException before the
            // callback runs.
            default:
                ((ProfileInstallerCallback) target).onInstallResult(code, (Serializable) argument);
                return;
        }
    }
}
