package app.background.tasks;

import android.content.Intent;
import android.content.IntentSender;
import android.view.View;
import android.widget.ProgressBar;

import java.io.Serializable;

import net.fensalix.fensalix.patient.reservation.PostACommentActivity;

/**
 * The kind picks one of four actions; target, argument and code are cast according to that kind.
 */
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
     * Parameters come in the order target, code, argument, kind, which differs from the field
     * order.
     */
    public DeferredTask(Object target, int code, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.code = code;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        c.b_2 registryEntry = null;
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
                    M1.e_2.g("btnSendMessage");
                    throw null;
                }
                btnSendMessage.setEnabled(true);
                // 200 shows the success dialog wired to the activity's dispatcher; any other code
                // goes to TypedTextItem with that code.
                if (code == 200) {
                    String title = activity.getString(2131755019);
                    String message = activity.getString(2131755209);
                    ActionDispatcher listener = activity.actionDispatcher;
                    M1.e_2.b(title);
                    M1.e_2.b(message);
                    new MessageDialog(activity, title, message, listener).show();
                } else {
                    new TypedTextItem(activity, code, null, 1).show();
                }
                return;
            }
            case 1: {
                Object result = ((d.a_2) argument).a;
                androidx.activity.j_2 registry = (androidx.activity.j_2) target;
                String key = (String) registry.a.get(code);
                // An unknown code is ignored. Without a callback the result is stored under its
                // key; with one, it is delivered only when removing the key from d succeeds.
                if (key != null) {
                    c.d_2 entry = (c.d_2) registry.e.get(key);
                    if ((entry != null ? entry.a : registryEntry) == null) {
                        registry.g.remove(key);
                        registry.f.put(key, result);
                    } else {
                        c.b_2 callback = entry.a;
                        if (registry.d.remove(key)) {
                            callback.b(result);
                        }
                    }
                }
                return;
            }
            case 2: {
                // The exception is sent in an intent under result code 0 for the same request
                // code.
                Intent intent = new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) argument);
                ((androidx.activity.j_2) target).a(code, 0, intent);
                return;
            }
            default:
                ((e0.a_2) target).b.i(code, (Serializable) argument);
                return;
        }
    }
}
