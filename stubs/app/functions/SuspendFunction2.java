// Stand-in for the kotlin.jvm.functions.Function2 that compiled suspend lambdas implement (the Kotlin type
// SuspendFunction2 has no JVM interface of its own); imported as functions.SuspendFunction2.
package functions;

import kotlin.jvm.functions.Function2;

/** A suspend block (scope, continuation) -> result, as passed to launch. */
public interface SuspendFunction2 extends Function2<Object, Object, Object> {
}
