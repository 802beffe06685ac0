/*
 * Operations every context supports: combining, removing a key, folding over elements, and lookup.
 */
package app.context;

import app.contract.FoldOperation;

public interface CoroutineContext2 {

    CoroutineContext2 plus(CoroutineContext2 context);

    CoroutineContext2 minusKey(ContextKey key);

    Object fold(Object initial, FoldOperation operation);

    CoroutineContext get(ContextKey key);
}
