// Stand-in for play-services' com.google.android.gms.dynamic.IObjectWrapper under a renamed package (imported as
// wrapper.ObjectHandle): an alias sub-interface.
package wrapper;

import com.google.android.gms.dynamic.IObjectWrapper;

/** An object wrapped as a binder for a remote call. */
public interface ObjectHandle extends IObjectWrapper {
}
