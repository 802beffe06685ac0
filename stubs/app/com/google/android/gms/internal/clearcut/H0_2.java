// Stand-in for the obfuscated Gservices settings reader of play-services (R8 name
// com.google.android.gms.internal.clearcut.H0_2; library-internal), as app.ui2.GservicesFlagKey uses it: a
// per-key cache over the Gservices content provider, reset whenever the provider reports a change.
package com.google.android.gms.internal.clearcut;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.regex.Pattern;

/** Cached reads of Gservices keys. */
public final class H0_2 {

    /** The Gservices content provider. */
    public static final Uri a = Uri.parse("content://com.google.android.gsf.gservices");

    /** Values read as true. */
    public static final Pattern c = Pattern.compile("^(1|true|t|on|yes|y)$", Pattern.CASE_INSENSITIVE);

    /** Values read as false. */
    public static final Pattern d = Pattern.compile("^(0|false|f|off|no|n)$", Pattern.CASE_INSENSITIVE);

    /** Boolean values by key. */
    public static final HashMap<String, Boolean> g = new HashMap<>();

    /** Cache generation; replaced on every provider change so stale writes are dropped. */
    public static Object k;

    private static boolean observing;

    private H0_2() {
    }

    /** Starts watching the provider once, so the cache is cleared when the settings change. */
    public static synchronized void c(ContentResolver resolver) {
        if (observing) {
            return;
        }
        observing = true;
        k = new Object();
        resolver.registerContentObserver(a, true, new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                synchronized (H0_2.class) {
                    g.clear();
                    k = new Object();
                }
            }
        });
    }

    /** The cached value of {@code key} ({@code fallback} for a cached null); null when not cached. */
    public static synchronized Object a(HashMap<String, Boolean> cache, String key, Boolean fallback) {
        if (cache.containsKey(key)) {
            Boolean value = cache.get(key);
            return value != null ? value : fallback;
        }
        return null;
    }

    /** The provider's value of {@code key}, or null when unset or unreadable. */
    public static String b(ContentResolver resolver, String key) {
        try (Cursor cursor = resolver.query(a, null, null, new String[]{key}, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(1);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Caches {@code value} for {@code key} unless the cache was reset since {@code token} was read. */
    public static synchronized void e(Object token, HashMap<String, Boolean> cache, String key, Boolean value) {
        if (token == k) {
            cache.put(key, value);
        }
    }
}
