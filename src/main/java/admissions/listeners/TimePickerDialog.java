/*
 * Shows a 24-hour time picker in a cancelable dialog and wires it to a change listener, a close
 * icon and a confirm button. The picker's TimeChangeListener writes into two shared holder
 * objects. The button's FormClickListener gets those same holders along with this dialog, so it
 * sees the last time chosen. The SelectionCallback passed to the constructor is kept in listener.
 */
package admissions.listeners;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TimePicker;

import app.background.tasks.ClickHandler;
import app.dialogs.SelectionCallback;
import app.dialogs.TimeChangeListener;
import app.ui2.FormClickListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class TimePickerDialog extends Dialog {
    public final Context context;
    public final SelectionCallback listener;

    public TimePickerDialog(Context context, SelectionCallback dialogCallback) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.listener = dialogCallback;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // A null saved state is replaced with an empty Bundle before it reaches Dialog.onCreate.
        if (bundle == null) {
            bundle = new Bundle();
        }
        super.onCreate(bundle);
        setContentView(LayoutInflater.from(this.context).inflate(2131492971, (ViewGroup) null));
        // Tapping outside the dialog or pressing back closes it.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // The change listener and the button share these holders. If the picker is never changed,
        // the button receives an empty string and false.
        Ref.ObjectRef objectRef = new Ref.ObjectRef();
        // The holders start as an empty string and false. If the picker is never moved, these are
        // the values the button receives.
        objectRef.element = "";
        Ref.BooleanRef intRef = new Ref.BooleanRef();
        View findViewById = findViewById(2131296376);
        // Each lookup is checked for null, so a layout that lacks an id fails with a named message
        // before the cast.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        ImageView imageView = (ImageView) findViewById;
        View findViewById2 = findViewById(2131296377);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        Button button = (Button) findViewById2;
        View findViewById3 = findViewById(2131297097);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        TimePicker timePicker = (TimePicker) findViewById3;
        timePicker.setIs24HourView(Boolean.TRUE);
        timePicker.setOnTimeChangedListener(new TimeChangeListener(intRef, objectRef));
        imageView.setOnClickListener(new ClickHandler(28, this));
        // The button gets the same two holder instances the change listener writes to, which is
        // how the picked time reaches it.
        button.setOnClickListener(new FormClickListener(intRef, objectRef, this, 2));
    }
}
