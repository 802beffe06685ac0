// Stand-in for android.content.ServiceConnection under the name play-services' ConnectionTracker copy uses
// (binding.ServiceBinding): alias interface.
package binding;

import android.content.ServiceConnection;

/** Callbacks of a bound service connection. */
public interface ServiceBinding extends ServiceConnection {
}
