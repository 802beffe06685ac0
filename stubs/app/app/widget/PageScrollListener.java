// Stand-in for a renamed androidx.viewpager.widget.ViewPager.OnPageChangeListener (app.widget.PageScrollListener), with
// the method shapes its one implementor (CallbackHandler) overrides (onPageScrolled without the pixel offset).
package app.widget;

/** Told when pages scroll, are selected, or the scroll state changes. */
public interface PageScrollListener {

    /** The current page scrolled; {@code positionOffset} is in [0, 1). */
    void onPageScrolled(int position, float positionOffset);

    /** Page {@code position} became the selected one. */
    void onPageSelected(int position);

    /** The scroll state changed (idle, dragging, settling). */
    void onPageScrollStateChanged(int state);
}
