package admission;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener of the paged admission lists: a scroll down that reaches the end of the list runs
 * nextPage, unless the list's progress view is showing (a request is still in flight).
 */
public final class NextPageScrollListener extends RecyclerView.OnScrollListener {
    private final View progress;
    private final Runnable nextPage;

    public NextPageScrollListener(View progress, Runnable nextPage) {
        this.progress = progress;
        this.nextPage = nextPage;
    }

    @Override
    public void onScrolled(RecyclerView list, int dx, int dy) {
        if (dy > 0 && !list.canScrollVertically(1) && progress.getVisibility() != View.VISIBLE) {
            nextPage.run();
        }
    }
}
