// Stand-in for play-services' com.google.android.gms.dynamic.ObjectWrapper (renamed app.wrapper.ObjectWrapper; the
// real class has a private constructor): wraps an object in a binder so it can be sent to a remote loader, and
// unwraps wrappers, handing other ones on to the real ObjectWrapper.unwrap.
package app.wrapper;

import com.google.android.gms.dynamic.IObjectWrapper;

/** An object wrapped as an IObjectWrapper binder. */
public final class ObjectWrapper extends IObjectWrapper.Stub {

    private final Object wrapped;

    public ObjectWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }

    /** The object inside {@code wrapper}, or null when {@code wrapper} is null. */
    public static Object unwrap(IObjectWrapper wrapper) {
        if (wrapper == null) {
            return null;
        }
        if (wrapper instanceof ObjectWrapper) {
            return ((ObjectWrapper) wrapper).wrapped;
        }
        return com.google.android.gms.dynamic.ObjectWrapper.unwrap(wrapper);
    }
}
