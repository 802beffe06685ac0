// Stand-in for a renamed kotlin.coroutines.jvm.internal.ContinuationImpl (imported as suspending.ContinuationImpl):
// subclasses override create(completion, value) with the arguments swapped, which the real create hands on to.
package suspending;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Compiled coroutine body with its create under the swapped argument order. */
public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public ContinuationImpl(Continuation completion) {
        super(completion);
    }

    /** A fresh copy of this body that resumes {@code completion} (create). */
    public abstract Continuation create(Continuation completion, Object value);

    @SuppressWarnings("unchecked")
    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) create((Continuation) completion, value);
    }
}
