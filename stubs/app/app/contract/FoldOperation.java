// Stand-in for the kotlin.jvm.functions.Function2 used as the operation of CoroutineContext.fold, under the name
// the tree's copy of the coroutine-context classes (app.context) uses.
package app.contract;

/** Fold step: combines the accumulator with one context element. */
public interface FoldOperation {

    /** Returns the new accumulator after {@code item}. */
    Object apply(Object accumulator, Object item);
}
