// Stand-in for the obfuscated androidx.recyclerview.widget.DefaultItemAnimator (R8 name g0.j_2).
package g0;

import androidx.recyclerview.widget.DefaultItemAnimator;

/** Obfuscated name of the default item animator; an alias subclass of {@link DefaultItemAnimator}. */
public class j_2 extends DefaultItemAnimator {
}
