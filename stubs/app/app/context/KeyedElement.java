// Stand-in for kotlin.coroutines.ContinuationInterceptor, over the tree's copy of the coroutine-context classes in
// app.context: the element stored under ElementKey.
package app.context;

/** The interceptor element of a context. */
public interface KeyedElement extends CoroutineContext {
}
