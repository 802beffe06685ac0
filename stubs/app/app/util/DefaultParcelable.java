// Stand-in for a play-services default instance (renamed app.util.DefaultParcelable; library-internal, not
// identified) that app.remote2.RemoteConstants keeps one shared copy of.
package app.util;

/** Shared default object; it carries no state. */
public class DefaultParcelable {

    public DefaultParcelable() {
    }
}
