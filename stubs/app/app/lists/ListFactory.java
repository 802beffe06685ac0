// Stand-in for kotlin.collections.CollectionsKt.listOf (renamed app.lists.ListFactory).
package app.lists;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** List builders of the kotlin standard library. */
public final class ListFactory {

    private ListFactory() {
    }

    /** A read-only list holding only {@code element} ({@link CollectionsKt#listOf(Object)}). */
    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }
}
