// Stand-in for androidx.collection.LruCache<String, Typeface> (renamed cache.MemoryCache): alias subclass.
package cache;

import android.graphics.Typeface;

import androidx.collection.LruCache;

/** Least-recently-used cache of built typefaces by request key. */
public class MemoryCache extends LruCache<String, Typeface> {

    public MemoryCache(int maxSize) {
        super(maxSize);
    }
}
