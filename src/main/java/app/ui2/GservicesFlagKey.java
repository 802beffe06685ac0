/*
 * Wraps one string key used in two ways: as a span matcher that marks an exact text match in a
 * state object, and as a reader of that key as a boolean Gservices setting. The reader checks a
 * shared cache first, otherwise reads the raw value, maps it to true, false or unknown by two
 * patterns, and stores the outcome back in the cache under a token taken at the start.
 */
package app.ui2;

import android.content.ContentResolver;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.emoji2.text.n_2;
import androidx.emoji2.text.u_2;
import com.google.android.gms.internal.clearcut.H0_2;
import com.google.android.gms.internal.clearcut.c_2;
import com.google.android.gms.internal.clearcut.f_2;

import java.util.HashMap;

public final class GservicesFlagKey implements n_2, f_2 {
    public final int mode;
    public String key;

    public GservicesFlagKey() {
        this.mode = 0;
    }

    public GservicesFlagKey(String key, int mode) {
        this.mode = mode;
        this.key = key;
    }

    @Override
    public boolean a(CharSequence charSequence, int start, int end, u_2 state) {
        // Returning true for a span that differs from the key lets matching go on; an equal span
        // stops it.
        if (!TextUtils.equals(charSequence.subSequence(start, end), this.key)) {
            return true;
        }
        // Keeps only the two low bits of state.c and sets the bit worth 4, clearing all others;
        // for example 13 becomes (13 & 3) | 4 = 5.
        state.c = (state.c & 3) | 4;
        return false;
    }

    @Override
    public Object b() {
        return this;
    }

    @Override
    public Object c() {
        ContentResolver contentResolver = c_2.g.getContentResolver();
        Uri contentUri = H0_2.a;
        Object cacheToken;
        // The cache token is taken under the class lock, after H0_2.c has run with the resolver,
        // and is passed back when storing the result.
        synchronized (H0_2.class) {
            H0_2.c(contentResolver);
            cacheToken = H0_2.k;
        }
        HashMap cache = H0_2.g;
        Boolean value = Boolean.FALSE;
        String key = this.key;
        Boolean cached = (Boolean) H0_2.a(cache, key, value);
        boolean result;
        if (cached != null) {
            result = cached;
        } else {
            String str2 = H0_2.b(contentResolver, key);
            // A missing or empty value caches null and reads as false.
            if (str2 != null && !str2.equals("")) {
                if (H0_2.c.matcher(str2).matches()) {
                    value = Boolean.TRUE;
                    result = true;
                } else {
                    // A value matching H0_2.d caches FALSE; one matching neither pattern is
                    // logged, caches null and still reads as false.
                    if (!H0_2.d.matcher(str2).matches()) {
                        Log.w("Gservices", "attempt to read gservices key " + key + " (value \"" + str2 + "\") as boolean");
                        value = null;
                    }
                    result = false;
                }
            } else {
                value = null;
                result = false;
            }
            H0_2.e(cacheToken, cache, key, value);
        }
        return result;
    }

    @Override
    public String toString() {
        switch (mode) {
            case 1:
                // Mode 1 prints the key in angle brackets; every other mode uses the default
                // Object text.
                return "<" + this.key + ">";
            default:
                return super.toString();
        }
    }
}
