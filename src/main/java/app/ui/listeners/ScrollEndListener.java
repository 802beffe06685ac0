package app.ui.listeners;

import androidx.core.widget.NestedScrollView;

/**
 * Scroll listener that loads more when a list reaches its end: every scroll change is handed on to
 * onScrolledToEnd with the new vertical offset, and the implementer compares it with the bottom.
 */
public interface ScrollEndListener extends NestedScrollView.OnScrollChangeListener {
    void onScrolledToEnd(NestedScrollView view, int scrollY);

    @Override
    default void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        onScrolledToEnd(v, scrollY);
    }
}
