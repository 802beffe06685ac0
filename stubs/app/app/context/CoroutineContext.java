// Stand-in for a renamed kotlin.coroutines.CoroutineContext.Element, over the tree's copy of the coroutine-context
// classes (CoroutineContext2 = CoroutineContext, ContextKey = CoroutineContext.Key).
package app.context;

/** One element of a coroutine context: a context holding itself under its key. */
public interface CoroutineContext extends CoroutineContext2 {

    /** Key this element is stored under. */
    ContextKey getKey();
}
