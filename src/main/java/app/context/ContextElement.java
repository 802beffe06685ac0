/*
 * A context holding one element under the key given at construction. Lookup returns this element
 * only when the requested key equals its own, and fold applies the operation once, to the initial
 * value and this element; adding and removing keys are handed to UiHelper.
 */
package app.context;

import app.contract.FoldOperation;
import app.maps.proxy.UiHelper;

import kotlin.jvm.internal.Intrinsics;

public abstract class ContextElement implements CoroutineContext {

    public final ContextKey key;

    public ContextElement(ContextKey key) {
        this.key = key;
    }

    @Override
    public final CoroutineContext2 plus(CoroutineContext2 overlay) {
        return UiHelper.addContext(this, overlay);
    }

    @Override
    public CoroutineContext2 minusKey(ContextKey key) {
        return UiHelper.getElement(this, key);
    }

    @Override
    public final Object fold(Object initial, FoldOperation operation) {
        return operation.apply(initial, this);
    }

    @Override
    public CoroutineContext get(ContextKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return Intrinsics.areEqual(getKey(), key) ? this : null;
    }

    @Override
    public final ContextKey getKey() {
        return this.key;
    }

}
