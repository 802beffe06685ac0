/*
 * Fold step chosen by operation: 0 joins elements into a comma-separated string, and any other
 * value merges one element into an accumulated context.
 */
package app.context;

import app.contract.FoldOperation;

import kotlin.jvm.internal.Intrinsics;

public final class ElementFolder implements FoldOperation {
    public final int operation;

    public ElementFolder(int operation) {
        this.operation = operation;
    }

    @Override
    public final Object apply(Object accumulator, Object item) {
        switch (this.operation) {
            case 0:
                String acc = (String) accumulator;
                CoroutineContext element = (CoroutineContext) item;
                Intrinsics.checkNotNullParameter(acc, "acc");
                // An empty accumulator takes the element alone, so folding A then B from "" gives
                // "A, B" with no leading separator.
                return acc.length() == 0 ? element.toString() : acc + ", " + element;
            default:
                CoroutineContext2 acc2 = (CoroutineContext2) accumulator;
                CoroutineContext element2 = (CoroutineContext) item;
                Intrinsics.checkNotNullParameter(acc2, "acc");
                // The element's key is removed from the accumulator first, so the element replaces
                // any entry already held under that key.
                CoroutineContext2 minusKey = acc2.minusKey(element2.getKey());
                EmptyContext emptyContext = EmptyContext.INSTANCE;
                if (minusKey == emptyContext) {
                    return element2;
                }
                ElementKey key = ElementKey.INSTANCE;
                // An entry under ElementKey is pulled out and rewrapped as the outermost part, so
                // it keeps that position while new elements go inside it.
                KeyedElement keyedElement = (KeyedElement) minusKey.get(key);
                if (keyedElement == null) {
                    return new CombinedContext(element2, minusKey);
                }
                CoroutineContext2 minusKey2 = minusKey.minusKey(key);
                return minusKey2 == emptyContext ? new CombinedContext(keyedElement, element2) : new CombinedContext(keyedElement, new CombinedContext(element2, minusKey2));
        }
    }
}
