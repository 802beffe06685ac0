/*
 * Loads typefaces for font requests synchronously and caches them in memory under a string key
 * built from request ids and a style. loadFont checks the cache, fetches font info through
 * FontProvider, folds the fetch status and each font's result code into one code, and returns a
 * ListDialog holding either the Typeface or that code.
 */
package app.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Trace;

import cache.MemoryCache;
import collection.RequestMap;
import tracing.ContextPlus;
import typeface.TypefaceSupport;

import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class TypefaceLoader {
    public static final MemoryCache cache = new MemoryCache(16);
    public static final ThreadPoolExecutor executor;
    public static final Object lock;
    public static final RequestMap pendingRequests;

    static {
        WorkerThreadFactory threadFactory = new WorkerThreadFactory();
        ThreadPoolExecutor threadPool = new ThreadPoolExecutor(0, 1, 10000, TimeUnit.MILLISECONDS,
                new LinkedBlockingDeque(), threadFactory);
        // With zero core threads and core timeout allowed, the single worker ends after 10 seconds
        // idle and a new one starts for the next task.
        threadPool.allowCoreThreadTimeOut(true);
        executor = threadPool;
        lock = new Object();
        pendingRequests = new RequestMap(0);
    }

    public static ListDialog loadFont(String key, Context context, List requests, int style) {
        ContextPlus.beginSection("getFontSync");
        try {
            MemoryCache fontCache = cache;
            Typeface cached = (Typeface)fontCache.get(key);
            if (cached != null) {
                return new ListDialog(cached);
            }
            DialogFactory result;
            try {
                result = FontProvider.fetchFonts(context, requests);
            }
            catch (PackageManager.NameNotFoundException nameNotFoundException) {
                // A NameNotFoundException from the fetch is reported as code -1.
                return new ListDialog(-1);
            }
            int status = result.state;
            List fonts = (List)result.builder;
            // 0 means usable fonts; a positive code comes from the first failing font, negative codes become -3
            int resultCode;
            // For font codes {0, 5, 7} the loop stops at 5; for {0, -4} it gives -3; a null or
            // empty first array gives 1. A fetch status of 1 maps to -2 and any other nonzero
            // status to -3.
            if (status == 0) {
                // Only the first font list is checked here, even when several were fetched.
                FontInfo[] fontInfos = (FontInfo[])fonts.get(0);
                if (fontInfos != null && fontInfos.length != 0) {
                    resultCode = 0;
                    for (FontInfo fontInfo : fontInfos) {
                        int code = fontInfo.resultCode;
                        if (code != 0) {
                            resultCode = code < 0 ? -3 : code;
                            break;
                        }
                    }
                } else {
                    resultCode = 1;
                }
            } else if (status == 1) {
                resultCode = -2;
            } else {
                resultCode = -3;
            }
            if (resultCode != 0) {
                return new ListDialog(resultCode);
            }
            Typeface typeface;
            // More than one list on API 29 and up builds one typeface with fallbacks from all of
            // them; otherwise only the first array is used.
            if (fonts.size() > 1 && Build.VERSION.SDK_INT >= 29) {
                // Each trace section opened here is closed in a finally block, keeping sections
                // balanced even if creation throws.
                ContextPlus.beginSection("TypefaceCompat.createFromFontInfoWithFallback");
                try {
                    typeface = TypefaceSupport.impl.createFromFontInfoWithFallback(context, fonts, style);
                }
                finally {
                    Trace.endSection();
                }
            } else {
                FontInfo[] fontInfos = (FontInfo[])fonts.get(0);
                ContextPlus.beginSection("TypefaceCompat.createFromFontInfo");
                try {
                    typeface = TypefaceSupport.impl.createFromFontInfo(context, fontInfos, style);
                }
                finally {
                    Trace.endSection();
                }
            }
            // Only a non-null typeface is cached; a null one returns -3, and the next call with
            // the same key fetches again.
            if (typeface != null) {
                fontCache.put(key, typeface);
                return new ListDialog(typeface);
            }
            return new ListDialog(-3);
        }
        finally {
            Trace.endSection();
        }
    }

    /**
     * Joins each request's id with the style as id-style, separated by semicolons: ids a and b
     * with style 2 give a-2;b-2.
     */
    public static String buildKey(int style, List requests) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < requests.size(); ++i) {
            stringBuilder.append(((FontRequest)requests.get(i)).id);
            stringBuilder.append("-");
            stringBuilder.append(style);
            if (i >= requests.size() - 1) continue;
            stringBuilder.append(";");
        }
        return stringBuilder.toString();
    }
}
