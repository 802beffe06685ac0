/*
 * Question dialog that passes its message and answer callback unchanged to the base dialog.
 */
package admissions.listeners;

import android.content.Context;

import app.dialogs.ActionCallback;
import app.dialogs.CustomDialog;

public final class QuestionDialog extends CustomDialog {
   public QuestionDialog(Context context, String message, ActionCallback item) {
      super(context, message, item);
   }
}
