// Stand-in for androidx.collection.SimpleArrayMap (renamed collection.RequestMap): alias subclass.
package collection;

import androidx.collection.SimpleArrayMap;

/** Compact map from a request key to its pending callbacks. */
public class RequestMap<K, V> extends SimpleArrayMap<K, V> {

    public RequestMap(int capacity) {
        super(capacity);
    }
}
