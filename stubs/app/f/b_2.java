// Stand-in for the obfuscated androidx.appcompat.app.ActionBarDrawerToggle (R8 name f.b_2).
package f;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.host.DrawerToggle;

/** Obfuscated name of the drawer toggle; {@code e()} is {@code syncState()}. */
public class b_2 extends DrawerToggle {

    public b_2(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        super(activity, drawerLayout, toolbar);
    }

    /** Same as {@link #syncState()}. */
    public void e() {
        syncState();
    }
}
