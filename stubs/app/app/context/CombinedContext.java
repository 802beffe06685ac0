// Stand-in for kotlin.coroutines.CombinedContext (internal in kotlin-stdlib), over the tree's copy of the
// coroutine-context classes in app.context: a context of one element added onto a rest context. The constructor
// takes the element first, as ElementFolder calls it.
package app.context;

import app.contract.FoldOperation;

/** A context holding {@link #element} on top of {@link #left}. */
public final class CombinedContext implements CoroutineContext2 {

    /** The newest element. */
    public final CoroutineContext element;

    /** The rest of the context. */
    public final CoroutineContext2 left;

    /**
     * Arguments come in the order element, then rest, the reverse of kotlin's internal
     * CombinedContext(left, element); both fields are also public here, while kotlin keeps them
     * private.
     */
    public CombinedContext(CoroutineContext element, CoroutineContext2 left) {
        this.element = element;
        this.left = left;
    }

    @Override
    public CoroutineContext get(ContextKey key) {
        CombinedContext current = this;
        while (true) {
            CoroutineContext found = current.element.get(key);
            if (found != null) {
                return found;
            }
            CoroutineContext2 next = current.left;
            if (next instanceof CombinedContext) {
                current = (CombinedContext) next;
            } else {
                return next.get(key);
            }
        }
    }

    @Override
    public Object fold(Object initial, FoldOperation operation) {
        return operation.apply(left.fold(initial, operation), element);
    }

    @Override
    public CoroutineContext2 plus(CoroutineContext2 context) {
        if (context == EmptyContext.INSTANCE) {
            return this;
        }
        return (CoroutineContext2) context.fold(this, new ElementFolder(1));
    }

    @Override
    public CoroutineContext2 minusKey(ContextKey key) {
        if (element.get(key) != null) {
            return left;
        }
        CoroutineContext2 newLeft = left.minusKey(key);
        if (newLeft == left) {
            return this;
        }
        if (newLeft == EmptyContext.INSTANCE) {
            return element;
        }
        return new CombinedContext(element, newLeft);
    }

    private int size() {
        int size = 2;
        CoroutineContext2 current = left;
        while (current instanceof CombinedContext) {
            current = ((CombinedContext) current).left;
            size++;
        }
        return size;
    }

    private boolean containsAll(CombinedContext other) {
        CombinedContext current = other;
        while (true) {
            if (!contains(current.element)) {
                return false;
            }
            CoroutineContext2 next = current.left;
            if (next instanceof CombinedContext) {
                current = (CombinedContext) next;
            } else {
                return contains((CoroutineContext) next);
            }
        }
    }

    private boolean contains(CoroutineContext item) {
        return item.equals(get(item.getKey()));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CombinedContext)) {
            return false;
        }
        CombinedContext that = (CombinedContext) other;
        return that.size() == size() && that.containsAll(this);
    }

    @Override
    public int hashCode() {
        return left.hashCode() + element.hashCode();
    }

    @Override
    public String toString() {
        return "[" + fold("", new ElementFolder(0)) + "]";
    }
}
