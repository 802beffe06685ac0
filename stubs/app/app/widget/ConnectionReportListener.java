// Stand-in for play-services' BaseGmsClient.ConnectionProgressReportCallbacks (library-internal), under the name and
// result type the tree's copy of the gms client callbacks (app.menu.CallbackHandler) implements.
package app.widget;

import app.util.ParcelableAccount;

/** Told the outcome of binding to a Google Play service. */
public interface ConnectionReportListener {

    /** Binding finished with {@code result} (status 0 = success). */
    void onReportServiceBinding(ParcelableAccount result);
}
