// Stand-in for the map that app.menu.CallbackHandler keeps in its target for type 16 (renamed app.text2.EntryCache;
// library-internal, guess: an androidx.collection array map).
package app.text2;

import androidx.collection.ArrayMap;

/** Small key/value cache. */
public class EntryCache extends ArrayMap<Object, Object> {

    public EntryCache(int capacity) {
        super(capacity);
    }
}
