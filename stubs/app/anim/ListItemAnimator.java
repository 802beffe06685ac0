// Stand-in for a renamed androidx.recyclerview.widget.DefaultItemAnimator (imported as anim.ListItemAnimator).
package anim;

import androidx.recyclerview.widget.DefaultItemAnimator;

/** Item animator of the lists; an alias subclass of {@link DefaultItemAnimator}. */
public class ListItemAnimator extends DefaultItemAnimator {
}
