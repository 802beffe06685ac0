// Stand-in for the obfuscated kotlin.jvm.functions.Function2 (R8 name L1.p_2): e() is invoke().
package L1;

import kotlin.jvm.functions.Function2;

/** Two-argument function under its obfuscated method name. */
public interface p_2 extends Function2<Object, Object, Object> {

    /** The function body (invoke). */
    Object e(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return e(first, second);
    }
}
