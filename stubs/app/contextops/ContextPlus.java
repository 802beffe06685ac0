// Stand-in for a renamed kotlin.coroutines.CoroutineContext.DefaultImpls.plus (imported as contextops.ContextPlus),
// written over the tree's copy of the coroutine-context classes in app.context.
package contextops;

import app.context.ContextElement;
import app.context.CoroutineContext2;
import app.context.ElementFolder;
import app.context.EmptyContext;

/** The default "element plus context" of a coroutine context. */
public final class ContextPlus {

    private ContextPlus() {
    }

    /**
     * Returns {@code element} when {@code context} is empty; otherwise folds the elements of {@code context} onto
     * {@code element}, each one replacing an element of the same key.
     */
    public static CoroutineContext2 plus(ContextElement element, CoroutineContext2 context) {
        if (context == EmptyContext.INSTANCE) {
            return element;
        }
        return (CoroutineContext2) context.fold(element, new ElementFolder(1));
    }
}
