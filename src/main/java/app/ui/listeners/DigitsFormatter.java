package app.ui.listeners;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

/**
 * Small shared helpers: reading EditText values (trimmed, Persian/Arabic digits turned into ASCII
 * where the name says so), toasts of string resources, row inflation, string building, hash steps and
 * drawer wiring. An instance is an amount-input watcher that groups the digits in thousands.
 */
public class DigitsFormatter implements TextWatcher {

    /** The amount field this watcher formats. */
    private final EditText input;

    /** Set while this watcher rewrites the text, so its own change is not formatted again. */
    private boolean formatting;

    public DigitsFormatter(EditText input) {
        this.input = input;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /** Rewrites the amount as ASCII digits grouped by three with commas, keeping the cursor at the end. */
    @Override
    public void afterTextChanged(Editable editable) {
        if (formatting) {
            return;
        }
        String digits = toAsciiDigits(editable.toString()).replaceAll("[^0-9]", "");
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && (digits.length() - i) % 3 == 0) {
                grouped.append(',');
            }
            grouped.append(digits.charAt(i));
        }
        String text = grouped.toString();
        if (!text.equals(editable.toString())) {
            formatting = true;
            input.setText(text);
            input.setSelection(text.length());
            formatting = false;
        }
    }

    /** Turns Persian (U+06F0..) and Arabic-Indic (U+0660..) digits into ASCII digits. */
    public static String toAsciiDigits(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '\u06F0' && c <= '\u06F9') {
                c = (char) ('0' + (c - '\u06F0'));
            } else if (c >= '\u0660' && c <= '\u0669') {
                c = (char) ('0' + (c - '\u0660'));
            }
            out.append(c);
        }
        return out.toString();
    }

    /** The field's text, trimmed. */
    public static String readText(TextView view) {
        return view.getText().toString().trim();
    }

    /** Same as {@link #readText(TextView)}. */
    public static String getInputText(TextView view) {
        return readText(view);
    }

    /** Same as {@link #readText(TextView)}. */
    public static String textOf(TextView view) {
        return readText(view);
    }

    /** The field's text, trimmed, with Persian/Arabic digits as ASCII digits. */
    public static String normalizeDigits(TextView view) {
        return toAsciiDigits(readText(view));
    }

    /** Same as {@link #normalizeDigits(TextView)}. */
    public static String normalize(TextView view) {
        return normalizeDigits(view);
    }

    /** Same as {@link #normalizeDigits(TextView)} (the activation code field). */
    public static String format(TextView view) {
        return normalizeDigits(view);
    }

    /** Shows the string resource as a toast; the second context is the one the text is read from. */
    public static void showToast(Context context, int stringId, Context resources, int length) {
        Toast.makeText(context, resources.getString(stringId), length).show();
    }

    /** Same as {@link #showToast(Context, int, Context, int)}. */
    public static void showMessage(Context context, int stringId, Context resources, int length) {
        showToast(context, stringId, resources, length);
    }

    /** Same as {@link #showToast(Context, int, Context, int)}. */
    public static void toast(Context context, int stringId, Context resources, int length) {
        showToast(context, stringId, resources, length);
    }

    /** Same as {@link #showToast(Context, int, Context, int)}. */
    public static void showErrorToast(Context context, int stringId, Context resources, int length) {
        showToast(context, stringId, resources, length);
    }

    /**
     * Inflates a row layout for the parent. The name is that of the parent argument (it must not be
     * null).
     */
    public static View inflate(ViewGroup parent, String name, int layoutId, ViewGroup root, boolean attach) {
        if (parent == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attach);
    }

    /**
     * Appends the value, shows the whole text in the view and returns a new empty builder for the
     * next line.
     */
    public static StringBuilder appendAndSetText(StringBuilder builder, String value, TextView view) {
        builder.append(value);
        view.setText(builder.toString());
        return new StringBuilder();
    }

    /** Same as {@link #appendAndSetText(StringBuilder, String, TextView)}. */
    public static StringBuilder appendField(StringBuilder builder, String value, TextView view) {
        return appendAndSetText(builder, value, view);
    }

    /** One step of a field-by-field hash: (hash + hash of value) * multiplier; null counts 0. */
    public static int combineHash(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** The prefix followed by the value. */
    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    /** The path followed by the number (a page or an id). */
    public static String appendNumber(String path, int number) {
        return path + number;
    }

    /** The request path followed by the extra query text. */
    public static String appendQuery(String path, String query) {
        return path + query;
    }

    /** The prefix followed by the number (e.g. "0" before a one-digit hour). */
    public static String withPrefix(String prefix, int number) {
        return prefix + number;
    }

    /**
     * Applies a fragment view's final state: 1 removed (taken out of its parent), 2 visible,
     * 3 gone, 4 invisible.
     */
    public static void applyState(View view, int state) {
        if (view == null) {
            return;
        }
        switch (state) {
            case 1:
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                break;
            case 2:
                view.setVisibility(View.VISIBLE);
                break;
            case 3:
                view.setVisibility(View.GONE);
                break;
            case 4:
                view.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Adds the toggle to the drawer, syncs its icon and returns the navigation view's header. The name
     * describes the returned value (it must not be null).
     */
    public static View attachDrawer(DrawerLayout drawerLayout, ActionBarDrawerToggle toggle,
                                    NavigationView navigationView, String name) {
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        View header = navigationView.getHeaderView(0);
        if (header == null) {
            throw new NullPointerException(name + " must not be null");
        }
        return header;
    }
}
