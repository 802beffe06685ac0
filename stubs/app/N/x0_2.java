// Stand-in for the obfuscated androidx.core.view.WindowInsetsCompat (R8 name N.x0_2): alias subclass.
package N;

import androidx.core.view.WindowInsetsCompat;

/** Window insets (WindowInsetsCompat). */
public class x0_2 extends WindowInsetsCompat {

    public x0_2(WindowInsetsCompat insets) {
        super(insets);
    }
}
