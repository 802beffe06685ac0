// Stand-in for the obfuscated androidx.core.widget.NestedScrollView.OnScrollChangeListener (R8 name Q.h_2), whose
// shrunk method b(view, scrollY) keeps only the arguments the app reads.
package Q;

import androidx.core.widget.NestedScrollView;

/** Scroll listener of a NestedScrollView: b() gets the view and its new vertical scroll position. */
public interface h_2 extends NestedScrollView.OnScrollChangeListener {

    /** The view scrolled to {@code scrollY}. */
    void b(NestedScrollView view, int scrollY);

    @Override
    default void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        b(view, scrollY);
    }
}
