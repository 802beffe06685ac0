package app.host;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Base class of the app's screens: an AppCompatActivity with short helpers for the support action bar
 * (or null when the theme has none), the back-press dispatcher, the toolbar and
 * edge-to-edge drawing.
 */
public class ActivityHost extends AppCompatActivity {

    /** The support action bar, or null when there is none. */
    public ActionBar n() {
        return getSupportActionBar();
    }

    /** Same as {@link #n()}. */
    public ActionBar getTopBar() {
        return n();
    }

    /** Same as {@link #n()}. */
    public ActionBar getAppBar() {
        return n();
    }

    /** Same as {@link #n()}. */
    public ActionBar actionBar() {
        return n();
    }

    /** The dispatcher back-press callbacks are added to. */
    public OnBackPressedDispatcher backDispatcher() {
        return getOnBackPressedDispatcher();
    }

    /** Same as {@link #backDispatcher()}. */
    public OnBackPressedDispatcher i() {
        return getOnBackPressedDispatcher();
    }

    /** Uses the toolbar as this screen's action bar. */
    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** Same as {@link #setupToolbar(Toolbar)}. */
    public void setSupportToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** Same as {@link #setupToolbar(Toolbar)}. */
    public void p(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** Lets the content draw behind the system bars. */
    public void enableEdgeToEdge() {
        EdgeToEdge.enable(this);
    }
}
