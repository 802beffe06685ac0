/*
 * Finds Throwable's public addSuppressed(Throwable) by reflection once, when the class loads. If
 * no such method exists, the stored field is null, and callers must handle that.
 */
package app.suppress;

import java.lang.reflect.Method;

public abstract class AddSuppressedLookup {

    public static final Method addSuppressedMethod;

    static {
        Method _addSuppressed = null;
        Method[] methods = Throwable.class.getMethods();

        for (Method whitelistMethod : methods) {
            if (whitelistMethod.getName().equals("addSuppressed")) {
                Class<?>[] parameterTypes = whitelistMethod.getParameterTypes();
                // Matches only an overload with exactly one parameter of type Throwable.
                if (parameterTypes.length == 1 && Throwable.class.equals(parameterTypes[0])) {
                    _addSuppressed = whitelistMethod;
                    break;
                }
            }
        }
        addSuppressedMethod = _addSuppressed;

        // Searches for getSuppressed; the result is not kept.
        for (Method whitelistMethod : methods) {
            if (whitelistMethod.getName().equals("getSuppressed")) {
                break;
            }
        }
    }
}
