// Stand-in for play-services' GoogleApiClient.OnConnectionFailedListener, under the name and result type the tree's
// copy of the gms client callbacks (app.menu.CallbackHandler) uses.
package app.connection;

import app.util.ParcelableAccount;

/** Told when a connection to a Google Play service failed. */
public interface ConnectionFailedListener {

    /** The connection failed with {@code result}. */
    void onConnectionFailed(ParcelableAccount result);
}
