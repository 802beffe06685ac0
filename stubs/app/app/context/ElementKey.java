// Stand-in for kotlin.coroutines.ContinuationInterceptor.Key, over the tree's copy of the coroutine-context classes
// in app.context: ElementFolder keeps the element stored under it last in a combined context.
package app.context;

/** Key of the interceptor element. */
public final class ElementKey implements ContextKey {

    public static final ElementKey INSTANCE = new ElementKey();

    private ElementKey() {
    }
}
