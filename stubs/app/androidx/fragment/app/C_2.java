// Stand-in for the obfuscated, R8-merged androidx.activity.result contract class androidx.fragment.app.C_2. The int
// picks the merged variant; the app only creates variant 1, ActivityResultContracts.GetContent (input: a MIME type
// such as "image/*", result: the chosen Uri or null). The result is typed Object, as in the merged class, so the
// app's untyped callbacks fit.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/** "Get content" contract under its obfuscated name; hands on to {@link ActivityResultContracts.GetContent}. */
public class C_2 extends ActivityResultContract<String, Object> {

    /** Merged-variant number given at construction (1 = GetContent). */
    public final int variant;

    private final ActivityResultContracts.GetContent getContent = new ActivityResultContracts.GetContent();

    public C_2(int variant) {
        this.variant = variant;
    }

    @Override
    public Intent createIntent(Context context, String mimeType) {
        return getContent.createIntent(context, mimeType);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public SynchronousResult<Object> getSynchronousResult(Context context, String mimeType) {
        return (SynchronousResult) getContent.getSynchronousResult(context, mimeType);
    }

    /** The chosen Uri, or null when cancelled. */
    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return getContent.parseResult(resultCode, intent);
    }

    /** {@link #parseResult(int, Intent)} with the arguments in the obfuscated order. */
    public final Object r(Intent intent, int resultCode) {
        return parseResult(resultCode, intent);
    }
}
