/*
 * The context with no elements, shared through INSTANCE. Adding a context returns that context,
 * removing a key returns this, lookup finds nothing, and folding returns the initial value
 * untouched.
 */
package app.context;

import app.contract.FoldOperation;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyContext implements CoroutineContext2, Serializable {
    /**
     * ElementFolder tests for emptiness with ==, so code should use this instance rather than
     * create another.
     */
    public static final EmptyContext INSTANCE;

    static {
        EmptyContext emptyContext = new EmptyContext();
        INSTANCE = emptyContext;
    }

    @Override
    public final CoroutineContext2 plus(CoroutineContext2 context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context;
    }

    @Override
    public final CoroutineContext2 minusKey(ContextKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this;
    }

    @Override
    public final Object fold(Object initial, FoldOperation operation) {
        return initial;
    }

    @Override
    public final CoroutineContext get(ContextKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
