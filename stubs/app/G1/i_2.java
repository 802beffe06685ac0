// Stand-in for the obfuscated kotlin.coroutines.jvm.internal.SuspendLambda (R8 name G1.i_2): subclasses override
// the obfuscated a() = create and b() = invokeSuspend, which the real methods hand on to.
package G1;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Two-argument suspend lambda (scope, continuation) under its obfuscated method names. */
public abstract class i_2 extends SuspendLambda {

    public i_2(Continuation completion) {
        super(2, completion);
    }

    /** A fresh copy of this lambda that resumes {@code completion} (create). */
    public abstract Continuation a(Continuation completion, Object value);

    /** Body of the lambda (invokeSuspend). */
    public abstract Object b(Object result);

    @SuppressWarnings("unchecked")
    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) a(completion, value);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return b(result);
    }
}
