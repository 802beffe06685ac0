// Stand-in for the kotlin.collections.EmptyList singleton (renamed app.collections.EmptyLists.EMPTY).
package app.collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Holder of the kotlin empty list. */
public final class EmptyLists {

    /** The shared empty, read-only list ({@link CollectionsKt#emptyList()}). */
    public static final List<Object> EMPTY = CollectionsKt.emptyList();

    private EmptyLists() {
    }
}
