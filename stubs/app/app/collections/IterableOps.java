// Stand-in for kotlin.collections.CollectionsKt (renamed app.collections.IterableOps): the one call the tree makes.
package app.collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Iterable helpers of the kotlin standard library. */
public final class IterableOps {

    private IterableOps() {
    }

    /** The first {@code n} elements of {@code items} ({@link CollectionsKt#take(Iterable, int)}). */
    public static <T> List<T> take(Iterable<? extends T> items, int n) {
        return CollectionsKt.take(items, n);
    }
}
