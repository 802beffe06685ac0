// Stand-in for the obfuscated androidx.lifecycle.Lifecycle.Event (R8 name androidx.lifecycle.l_2). The real type is
// an enum and cannot be subclassed, so this holds its constants under the names the code uses.
package androidx.lifecycle;

/** Lifecycle events under their obfuscated owner's name. */
public final class l_2 {

    public static final Lifecycle.Event ON_CREATE = Lifecycle.Event.ON_CREATE;
    public static final Lifecycle.Event ON_START = Lifecycle.Event.ON_START;
    public static final Lifecycle.Event ON_RESUME = Lifecycle.Event.ON_RESUME;
    public static final Lifecycle.Event ON_PAUSE = Lifecycle.Event.ON_PAUSE;
    public static final Lifecycle.Event ON_STOP = Lifecycle.Event.ON_STOP;
    public static final Lifecycle.Event ON_DESTROY = Lifecycle.Event.ON_DESTROY;
    public static final Lifecycle.Event ON_ANY = Lifecycle.Event.ON_ANY;

    private l_2() {
    }
}
