// Stand-in for the obfuscated androidx.appcompat.widget.DropDownListView (R8 name l.n0_2), the list of a popup menu.
// The real class is package-private in appcompat, so this stand-in is a plain ListView.
package l;

import android.content.Context;
import android.widget.ListView;

/** The list view shown by a popup menu. */
public class n0_2 extends ListView {

    public n0_2(Context context) {
        super(context);
    }
}
