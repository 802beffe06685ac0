// Stand-in for kotlin.collections.ArraysKt (renamed app.collections.ArrayOps): the one call the tree makes.
package app.collections;

import java.util.List;

import kotlin.collections.ArraysKt;

/** Array helpers of the kotlin standard library. */
public final class ArrayOps {

    private ArrayOps() {
    }

    /** A fixed-size list view of {@code array} ({@link ArraysKt#asList(Object[])}). */
    public static <T> List<T> asList(T[] array) {
        return ArraysKt.asList(array);
    }
}
