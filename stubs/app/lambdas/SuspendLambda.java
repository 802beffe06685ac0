// Stand-in for a renamed kotlin.coroutines.jvm.internal.SuspendLambda (imported as lambdas.SuspendLambda):
// subclasses override create(completion, value) with the arguments swapped, which the real create hands on to.
package lambdas;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Two-argument suspend lambda (scope, continuation). */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {

    public SuspendLambda(Continuation completion) {
        super(2, completion);
    }

    /** A fresh copy of this lambda that resumes {@code completion} (create). */
    public abstract Continuation create(Continuation completion, Object value);

    @SuppressWarnings("unchecked")
    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) create((Continuation) completion, value);
    }
}
