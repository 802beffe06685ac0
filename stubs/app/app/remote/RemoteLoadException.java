// Stand-in for com.google.android.gms.dynamite.DynamiteModule.LoadingException (renamed app.remote.RemoteLoadException;
// the library's constructors are not accessible).
package app.remote;

/** A dynamite module could not be loaded. */
public class RemoteLoadException extends Exception {

    public RemoteLoadException(String message) {
        super(message);
    }

    public RemoteLoadException(String message, Throwable cause) {
        super(message, cause);
    }
}
