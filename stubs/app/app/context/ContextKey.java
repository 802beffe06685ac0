// Stand-in for a renamed kotlin.coroutines.CoroutineContext.Key, over the tree's copy in app.context.
package app.context;

/** Key of a coroutine-context element; compared by identity/equals. */
public interface ContextKey {
}
