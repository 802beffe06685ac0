/*
 * Static helpers for UI and map code, plus abstract hooks left to subclasses. The tint helpers
 * resolve a stateful color against the text input layout's drawable state followed by the icon
 * button's own, so a layout state such as focus can drive the icon color. The map-state helpers
 * keep Parcelables inside a nested "map_state" Bundle and read and write it with this class's
 * class loader; copyMapOptions moves a fixed set of keys between two outer bundles through that
 * pair. The font helper reads a memory-mapped font's 'meta' table, points a FontMetadata at
 * embedded little-endian data and rethrows any failure unchecked. None of the static helpers keep
 * state between calls.
 */
package app.maps.proxy;

import app.context.ContextElement;
import app.context.ContextKey;
import app.context.EmptyContext;
import app.context.CoroutineContext2;

import contextops.ContextPlus;
import kotlin.jvm.internal.Intrinsics;

import app.settings.StatusInfo;
import app.text2.CameraHelper;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputFilter;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;

import drawables.DrawableManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import concurrent.MapCallback;
import concurrent.MapContext;
import concurrent.MapOptionsSet;

import metadata.FontMetadata;

public abstract class UiHelper {
    /**
     * Tints the button's current drawable and makes sure the button shows the tinted copy. A
     * stateful list is collapsed to the one color that matches the combined state, so the result
     * stops following later state changes until this runs again; a null or stateless list is
     * applied as given. A null mode keeps the drawable's existing tint mode.
     */
    public static void applyIconTint(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList, PorterDuff.Mode mode) {
        Drawable drawable = checkableImageButton.getDrawable();
        if (drawable != null) {
            // mutate() gives this drawable its own state, so the tint does not leak into other
            // drawables loaded from the same resource.
            drawable = drawable.mutate();
            if (colorStateList != null && colorStateList.isStateful()) {
                int[] layoutState = textInputLayout.getDrawableState();
                int[] buttonState = checkableImageButton.getDrawableState();
                int layoutStateLength = layoutState.length;
                // Layout states come first, then the button's: with 3 layout states and 2 button
                // states the array has 5 entries, and the button's sit at indices 3 and 4.
                int[] combinedState = Arrays.copyOf(layoutState, layoutState.length + buttonState.length);
                System.arraycopy(buttonState, 0, combinedState, layoutStateLength, buttonState.length);
                drawable.setTintList(ColorStateList.valueOf(colorStateList.getColorForState(combinedState, colorStateList.getDefaultColor())));
            } else {
                // Passing null here clears any tint.
                drawable.setTintList(colorStateList);
            }
            if (mode != null) {
                drawable.setTintMode(mode);
            }
        }
        // mutate() may return a new instance, and only then is it put back on the button; a null
        // drawable leaves the button untouched.
        if (checkableImageButton.getDrawable() != drawable) {
            checkableImageButton.setImageDrawable(drawable);
        }
    }

    /**
     * The lower bound is checked first, so when min exceeds max the result is min; for example
     * clamp(15, 0, 10) gives 10 and clamp(5, 10, 0) gives 10.
     */
    public static int clamp(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    /**
     * Maps an integer code to a scale type: 0 gives FIT_XY, 1 to 3 give FIT_START, FIT_CENTER and
     * FIT_END, 5 gives CENTER_CROP, 6 gives CENTER_INSIDE, and 4 or any other value gives CENTER.
     */
    public static ImageView.ScaleType toScaleType(int value) {
        switch (value) {
            default: {
                return ImageView.ScaleType.CENTER;
            }
            case 6: {
                return ImageView.ScaleType.CENTER_INSIDE;
            }
            case 5: {
                return ImageView.ScaleType.CENTER_CROP;
            }
            case 3: {
                return ImageView.ScaleType.FIT_END;
            }
            case 2: {
                return ImageView.ScaleType.FIT_CENTER;
            }
            case 1: {
                return ImageView.ScaleType.FIT_START;
            }
            // Case 0 has no return and falls out of the switch to FIT_XY below.
            case 0: 
        }
        return ImageView.ScaleType.FIT_XY;
    }

    /**
     * Logs only when the "Vision" tag allows error level (6). At debug level (3) the exception
     * goes to Log.e as a throwable so its stack trace is printed; otherwise only its toString is
     * appended to the message.
     */
    public static void logError(Exception exception, String format, Object ... args) {
        if (!Log.isLoggable("Vision", 6)) {
            return;
        }
        if (Log.isLoggable("Vision", 3)) {
            Log.e("Vision", String.format(format, args), exception);
            return;
        }
        String message = String.format(format, args);
        String error = String.valueOf(exception);
        int messageLength = message.length();
        // The builder is sized for the message, the two-character separator and the error text;
        // for example, format "failed %d" with 7 and a bare IOException gives "failed 7:
        // java.io.IOException".
        Log.e("Vision", new StringBuilder(messageLength + 2 + error.length()).append(message).append(": ").append(error).toString());
    }

    public static Drawable loadDrawable(Context context, int resId) {
        return DrawableManager.getInstance().getDrawable(context, resId);
    }

    /**
     * True only when every bit of source is also set in the event's source, so a multi-bit value
     * needs all of its bits, not just one.
     */
    public static boolean isFromSource(MotionEvent motionEvent, int source) {
        return (motionEvent.getSource() & source) == source;
    }

    /**
     * Treats the element as a one-entry context: a matching key yields the empty context, and any
     * other key leaves the element itself. The key must be non-null.
     */
    public static CoroutineContext2 getElement(ContextElement element, ContextKey contextKey) {
        Intrinsics.checkNotNullParameter(contextKey, "key");
        if (Intrinsics.areEqual(element.getKey(), contextKey)) {
            return EmptyContext.INSTANCE;
        }
        return element;
    }

    /**
     * Parses a JSON array of objects with string fields "ID" and "Name" into StatusInfo items,
     * kept in array order.
     */
    public static ArrayList parseItems(String json) {
        ArrayList<StatusInfo> arrayList = new ArrayList<StatusInfo>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); ++i) {
                JSONObject jsonObject = array.getJSONObject(i);
                StatusInfo statusInfo = new StatusInfo();
                // ID must be a decimal string; a non-numeric value throws NumberFormatException,
                // which the JSONException handler below does not catch.
                statusInfo.code = Integer.parseInt(jsonObject.getString("ID"));
                statusInfo.message = jsonObject.getString("Name");
                arrayList.add(statusInfo);
            }
            return arrayList;
        }
        catch (JSONException jsonException) {
            jsonException.printStackTrace();
            return arrayList;
        }
    }

    public static CoroutineContext2 addContext(ContextElement element, CoroutineContext2 context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return ContextPlus.plus(element, context);
    }

    /**
     * Reads a big-endian font header, finds the 'meta' table through the table directory, then
     * looks for a data map whose tag is one of two values and returns a FontMetadata positioned at
     * that data. All work happens on a duplicate, so the caller's buffer position does not move.
     */
    public static FontMetadata readMetadata(MappedByteBuffer mappedByteBuffer) {
        try {
            ByteBuffer byteBuffer = mappedByteBuffer.duplicate();
            byteBuffer.order(ByteOrder.BIG_ENDIAN);
            byteBuffer.position(byteBuffer.position() + 4);
            // The table count is an unsigned 16-bit field after the 4-byte version; more than 100
            // tables is treated as unreadable input.
            int tableCount = byteBuffer.getShort() & 65535;
            if (tableCount > 100) {
                throw new IOException("Cannot read metadata.");
            }
            // Skips the remaining 6 header bytes, which leaves the position on the first 16-byte
            // table record.
            byteBuffer.position(byteBuffer.position() + 6);
            // scan the font's table directory for the 'meta' table
            long metaOffset = -1L;
            for (int i = 0; i < tableCount; ++i) {
                int tag = byteBuffer.getInt();
                // Each record holds a tag, checksum, offset and length. The checksum is skipped
                // here and the length after the offset, so a record that does not match still
                // advances exactly 16 bytes.
                byteBuffer.position(byteBuffer.position() + 4);
                // Masking with 0xFFFFFFFF reads the offset as an unsigned 32-bit value.
                long offset = (long)byteBuffer.getInt() & 4294967295L;
                byteBuffer.position(byteBuffer.position() + 4);
                if (1835365473 == tag) {
                    metaOffset = offset;
                    break;
                }
            }
            if (metaOffset != -1L) {
                // The net effect is a seek to the absolute 'meta' offset, which is counted from
                // the start of the buffer.
                byteBuffer.position(byteBuffer.position() + (int)(metaOffset - byteBuffer.position()));
                // Skips the version, flags and reserved words of the 'meta' header; the fourth
                // 32-bit word is the number of data maps.
                byteBuffer.position(byteBuffer.position() + 12);
                long entryCount = (long)byteBuffer.getInt() & 4294967295L;
                for (int i = 0; (long)i < entryCount; ++i) {
                    int tag = byteBuffer.getInt();
                    long dataOffset = (long)byteBuffer.getInt() & 4294967295L;
                    // The data length is read only to advance to the next 12-byte map.
                    byteBuffer.getInt();
                    if (1164798569 != tag && 1701669481 != tag) continue;
                    // Data offsets are relative to the start of the 'meta' table; for example,
                    // metaOffset 1000 and dataOffset 40 place the data at 1040.
                    byteBuffer.position((int)(dataOffset + metaOffset));
                    FontMetadata fontMetadata = new FontMetadata();
                    // The embedded data is little-endian, unlike the font tables, and the order is
                    // switched on the same buffer that FontMetadata keeps.
                    byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                    // The absolute getInt leaves the position at the data start. The first word is
                    // the root table's offset from there: with data at 1040 and a value of 8, the
                    // table starts at 1048.
                    int rootOffset = byteBuffer.getInt(byteBuffer.position());
                    int tablePosition = byteBuffer.position() + rootOffset;
                    fontMetadata.buffer = byteBuffer;
                    fontMetadata.tablePosition = tablePosition;
                    // The table's first word is subtracted to find its vtable: a value of 6 at
                    // 1048 puts the vtable at 1042, whose first short is the vtable size.
                    int vtableStart = fontMetadata.vtableStart = tablePosition - byteBuffer.getInt(tablePosition);
                    fontMetadata.vtableSize = ((ByteBuffer)fontMetadata.buffer).getShort(vtableStart);
                    return fontMetadata;
                }
            }
            // Reached when there is no 'meta' table or when none of its data maps carries either
            // tag.
            throw new IOException("Cannot read metadata.");
        }
        catch (Throwable thrown) {
            // Any failure, including the IOExceptions above and buffer underflow on truncated
            // input, propagates unchecked with its original type.
            throw UiHelper.sneakyThrow(thrown);
        }
    }

    /**
     * Unlike applyIconTint, this acts only when the button has a drawable and the list is
     * stateful, and otherwise leaves the current tint alone. The color is resolved the same way,
     * and the mutated drawable is always set back on the button.
     */
    public static void tintIconForState(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList) {
        Drawable drawable = checkableImageButton.getDrawable();
        if (checkableImageButton.getDrawable() != null && colorStateList != null && colorStateList.isStateful()) {
            int[] layoutState = textInputLayout.getDrawableState();
            int[] buttonState = checkableImageButton.getDrawableState();
            int layoutStateLength = layoutState.length;
            int[] combinedState = Arrays.copyOf(layoutState, layoutState.length + buttonState.length);
            System.arraycopy(buttonState, 0, combinedState, layoutStateLength, buttonState.length);
            int color = colorStateList.getColorForState(combinedState, colorStateList.getDefaultColor());
            Drawable mutated = drawable.mutate();
            mutated.setTintList(ColorStateList.valueOf(color));
            checkableImageButton.setImageDrawable(mutated);
        }
    }

    /**
     * Marks one of four fixed item groups as selected; each group is a layout, an icon and a label
     * found by ID. All four are first reset to the unselected background, icon and text color,
     * then the group at index selected gets the selected look. A value outside 0 to 3 leaves every
     * group unselected, and a missing view makes its null check throw.
     */
    public static void highlightSelectedItem(Activity activity, int selected) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat)activity.findViewById(2131296388);
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "findViewById(...)");
        LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat)activity.findViewById(2131296419);
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat2, "findViewById(...)");
        LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat)activity.findViewById(2131296422);
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat3, "findViewById(...)");
        LinearLayoutCompat linearLayoutCompat4 = (LinearLayoutCompat)activity.findViewById(2131296374);
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat4, "findViewById(...)");
        ImageView imageView = (ImageView)activity.findViewById(2131296642);
        Intrinsics.checkNotNullExpressionValue(imageView, "findViewById(...)");
        ImageView imageView2 = (ImageView)activity.findViewById(2131296663);
        Intrinsics.checkNotNullExpressionValue(imageView2, "findViewById(...)");
        ImageView imageView3 = (ImageView)activity.findViewById(2131296664);
        Intrinsics.checkNotNullExpressionValue(imageView3, "findViewById(...)");
        ImageView imageView4 = (ImageView)activity.findViewById(2131296630);
        Intrinsics.checkNotNullExpressionValue(imageView4, "findViewById(...)");
        TextView textView = (TextView)activity.findViewById(2131297250);
        Intrinsics.checkNotNullExpressionValue(textView, "findViewById(...)");
        TextView textView2 = (TextView)activity.findViewById(2131297361);
        Intrinsics.checkNotNullExpressionValue(textView2, "findViewById(...)");
        TextView textView3 = (TextView)activity.findViewById(2131297379);
        Intrinsics.checkNotNullExpressionValue(textView3, "findViewById(...)");
        TextView textView4 = (TextView)activity.findViewById(2131297150);
        Intrinsics.checkNotNullExpressionValue(textView4, "findViewById(...)");
        // Because all four are reset first, the previously selected group needs no tracking.
        linearLayoutCompat.setBackgroundResource(2131231097);
        linearLayoutCompat2.setBackgroundResource(2131231097);
        linearLayoutCompat3.setBackgroundResource(2131231097);
        linearLayoutCompat4.setBackgroundResource(2131231097);
        imageView.setImageResource(2131231053);
        imageView2.setImageResource(2131231064);
        imageView3.setImageResource(2131231070);
        imageView4.setImageResource(2131231040);
        textView.setTextColor(activity.getColor(2131099795));
        textView2.setTextColor(activity.getColor(2131099795));
        textView3.setTextColor(activity.getColor(2131099795));
        textView4.setTextColor(activity.getColor(2131099795));
        if (selected == 0) {
            linearLayoutCompat.setBackgroundResource(2131231086);
            imageView.setImageResource(2131231053);
            textView.setTextColor(activity.getColor(2131100498));
        }
        if (selected == 1) {
            linearLayoutCompat2.setBackgroundResource(2131231086);
            imageView2.setImageResource(2131231065);
            textView2.setTextColor(activity.getColor(2131100498));
        }
        if (selected == 2) {
            linearLayoutCompat3.setBackgroundResource(2131231086);
            imageView3.setImageResource(2131231071);
            textView3.setTextColor(activity.getColor(2131100498));
        }
        if (selected == 3) {
            linearLayoutCompat4.setBackgroundResource(2131231086);
            imageView4.setImageResource(2131231041);
            textView4.setTextColor(activity.getColor(2131100498));
        }
    }

    /**
     * Sets the interaction flags from the listeners. The button is focusable if it already has
     * click listeners or a long-click listener is passed. It is clickable and pressable only with
     * click listeners, and long-clickable only with the passed listener. That listener is only
     * tested for null here, not attached.
     */
    public static void updateFocusability(CheckableImageButton checkableImageButton, View.OnLongClickListener onLongClickListener) {
        boolean hasClickListeners = checkableImageButton.hasOnClickListeners();
        boolean hasLongClickListener = onLongClickListener != null;
        boolean focusable = hasClickListeners || hasLongClickListener;
        checkableImageButton.setFocusable(focusable);
        checkableImageButton.setClickable(hasClickListeners);
        checkableImageButton.setPressable(hasClickListeners);
        checkableImageButton.setLongClickable(hasLongClickListener);
        // 1 and 2 are View.IMPORTANT_FOR_ACCESSIBILITY_YES and _NO, so a button with nothing to
        // act on is hidden from accessibility services.
        checkableImageButton.setImportantForAccessibility(!focusable ? 2 : 1);
    }

    /**
     * Reads key from the nested "map_state" bundle and returns null when that bundle or the key is
     * absent.
     */
    public static Parcelable getParcelableFromState(String key, Bundle bundle) {
        ClassLoader classLoader = UiHelper.class.getClassLoader();
        CameraHelper.checkNotNull(classLoader);
        // The class loader is set on both the outer and the nested bundle before reading, so
        // unparcelling can resolve the classes this loader sees.
        bundle.setClassLoader(classLoader);
        if ((bundle = bundle.getBundle("map_state")) == null) {
            return null;
        }
        bundle.setClassLoader(classLoader);
        return bundle.getParcelable(key);
    }

    /**
     * Copies three Parcelables from the source's nested map state into the target's, plus the
     * top-level "position" string and the low-bit-ambient flag. Keys missing from source are left
     * unset in target, and a null bundle on either side makes this a no-op.
     */
    public static void copyMapOptions(Bundle source, Bundle target) {
        if (source != null && target != null) {
            Parcelable parcelable = UiHelper.getParcelableFromState("MapOptions", source);
            if (parcelable != null) {
                UiHelper.putParcelableInState(target, "MapOptions", parcelable);
            }
            if ((parcelable = UiHelper.getParcelableFromState("StreetViewPanoramaOptions", source)) != null) {
                UiHelper.putParcelableInState(target, "StreetViewPanoramaOptions", parcelable);
            }
            parcelable = UiHelper.getParcelableFromState("camera", source);
            if (parcelable != null) {
                UiHelper.putParcelableInState(target, "camera", parcelable);
            }
            if (source.containsKey("position")) {
                target.putString("position", source.getString("position"));
            }
            // The false default matters only if the stored value is not a boolean, since the key
            // is known to be present.
            if (source.containsKey("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT")) {
                target.putBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT",
                        source.getBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT", false));
            }
        }
    }

    /**
     * Stores parcelable under key in the nested "map_state" bundle, creating that bundle on first
     * use and keeping any keys it already holds.
     */
    public static void putParcelableInState(Bundle bundle, String key, Parcelable parcelable) {
        ClassLoader classLoader = UiHelper.class.getClassLoader();
        CameraHelper.checkNotNull(classLoader);
        bundle.setClassLoader(classLoader);
        Bundle mapState = bundle.getBundle("map_state");
        if (mapState == null) {
            mapState = new Bundle();
        }
        mapState.setClassLoader(classLoader);
        mapState.putParcelable(key, parcelable);
        // Putting the nested bundle back is what attaches a newly created one; an existing one is
        // stored again as the same reference.
        bundle.putBundle("map_state", mapState);
    }

    /**
     * Hooks for subclasses; none of the static helpers in this class call them.
     */
    public abstract boolean shouldHandle(MapContext context, MapOptionsSet options);

    public abstract boolean handleValues(MapContext context, Object expected, Object update);

    public abstract boolean handlePair(MapContext context, MapCallback expected, MapCallback update);

    public abstract InputFilter[] filterInputs(InputFilter[] filters);

    public abstract void onPairChanged(MapCallback callback, MapCallback next);

    public abstract void onThreadBound(MapCallback callback, Thread thread);

    public abstract void onFlagChanged(boolean flag);

    public abstract void onEnabledChanged(boolean enabled);

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so nothing is checked and the original throwable,
        // checked or not, propagates as is. The method never returns normally, which is why
        // callers put throw in front of the call.
        throw (T) thrown;
    }
}
