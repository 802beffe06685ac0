// Stand-in for a renamed android.os.Handler bound to a looper (imported as app.remote2.MainHandler): alias subclass.
package app.remote2;

import android.os.Handler;
import android.os.Looper;

/** Handler on the given looper (the main looper for the main-thread executor). */
public class MainHandler extends Handler {

    public MainHandler(Looper looper) {
        super(looper);
    }
}
