package scroll;

import androidx.core.widget.NestedScrollView;

/**
 * Scroll listener of a paged list: every scroll change of the NestedScrollView is handed on to
 * onScrolled with the new vertical offset, where the implementer checks for the bottom.
 */
public interface ScrollCallback extends NestedScrollView.OnScrollChangeListener {
    void onScrolled(NestedScrollView view, int scrollY);

    @Override
    default void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        onScrolled(v, scrollY);
    }
}
