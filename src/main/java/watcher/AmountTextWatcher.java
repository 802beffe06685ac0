package watcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.NumberFormat;
import java.util.Locale;

import app.text2.ApiDateUtils;

/**
 * TextWatcher of a money field: after each change the digits typed (Persian or Latin) are shown
 * grouped in thousands, e.g. "1500000" becomes "1,500,000", with the cursor at the end. Readers
 * of the field strip the separators again (keepDigitsOnly).
 */
public final class AmountTextWatcher implements TextWatcher {
    public final EditText input;

    public AmountTextWatcher(EditText input) {
        this.input = input;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String digits = ApiDateUtils.toLatinDigits(editable.toString()).replaceAll("[^0-9]", "");
        // At most 12 digits (999,999,999,999): the amount always parses as a long
        digits = digits.substring(0, Math.min(digits.length(), 12));
        String formatted = digits.isEmpty() ? "" : NumberFormat.getNumberInstance(Locale.US).format(Long.parseLong(digits));
        if (formatted.equals(editable.toString())) {
            return;
        }
        // Removed while the text is replaced, so the change does not call this watcher again
        input.removeTextChangedListener(this);
        input.setText(formatted);
        input.setSelection(formatted.length());
        input.addTextChangedListener(this);
    }
}
