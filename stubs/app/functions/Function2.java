// Stand-in for kotlin.jvm.functions.Function2 under its renamed package (imported as functions.Function2), with
// Object type arguments, as the compiled suspend lambdas and handlers implement it raw.
package functions;

/** A two-argument function (a, b) -> result. */
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
