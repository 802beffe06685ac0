/*
 * Shows a small cancelable dialog built from an inflated layout, with a close icon, a title and a
 * clickable text view that shows the message. The constructor only stores the values; the views
 * are looked up and filled in onCreate. Both the close icon and the message view get a
 * DismissClickListener built from this dialog, with the codes 0 and 1 respectively.
 */
package app.background.tasks;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.dialogs.DialogResultListener;
import app.dialogs.DismissClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class MessageDialog extends Dialog {

    public final Context context;
    public final String title;
    public final String message;
    public final DialogResultListener listener;

    /**
     * Only context is null-checked, because LayoutInflater.from needs it in onCreate; title and
     * message are passed to setText as given.
     */
    public MessageDialog(Context context, String title, String message, DialogResultListener listener) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.title = title;
        this.message = message;
        this.listener = listener;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Replaces a null state with an empty Bundle, so the superclass never receives null.
        super.onCreate((savedInstanceState == null) ? new Bundle() : savedInstanceState);

        // Inflated without a parent, so the layout root's own layout parameters are not applied
        // against a container.
        View v = LayoutInflater.from(context).inflate(2131492962, null);
        setContentView(v);
        // A tap outside the dialog or the back key also closes it, besides the two click listeners
        // set below.
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        ImageView closeView = (ImageView) findViewById(2131296631);
        // Each lookup is checked right away, so a layout without one of these ids fails in
        // onCreate instead of at a later click.
        Intrinsics.checkNotNullExpressionValue(closeView, "findViewById(...)");

        TextView titleView = (TextView) findViewById(2131297264);
        Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(...)");

        TextView btn = (TextView) findViewById(2131296376);
        Intrinsics.checkNotNullExpressionValue(btn, "findViewById(...)");

        titleView.setText(title);
        // The message text goes into the same view that gets a click listener below, so tapping
        // the message triggers the listener built with code 1.
        btn.setText(message);

        closeView.setOnClickListener(new DismissClickListener(this, 0));

        btn.setOnClickListener(new DismissClickListener(this, 1));
    }
}
