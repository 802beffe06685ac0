package app.input;

import android.widget.AutoCompleteTextView;

/**
 * The suggestion pop-up of a text field with a drop-down (an AutoCompleteTextView): the clear
 * button empties input and refreshes the pop-up, other code shows or hides it.
 */
public class TextInputPopup {
    // Null until the field is attached
    public AutoCompleteTextView input;

    /**
     * Shows the suggestions again for the field's current text, if the field has the focus.
     */
    public void refresh() {
        if (input != null && input.hasFocus() && input.getWindowToken() != null) {
            input.showDropDown();
        }
    }

    public void setPopupVisible(boolean visible) {
        if (input == null) {
            return;
        }
        if (visible) {
            input.showDropDown();
        } else {
            input.dismissDropDown();
        }
    }
}
