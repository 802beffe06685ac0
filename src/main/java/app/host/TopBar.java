package app.host;

import androidx.appcompat.app.ActionBar;

/**
 * The screen's support action bar, with the short names the screens call it by
 * (s = hide, J = show the custom view, K = hide the title, H = set the custom view layout).
 */
public class TopBar {

    /** The wrapped action bar. */
    public final ActionBar bar;

    public TopBar(ActionBar bar) {
        this.bar = bar;
    }

    public void hide() {
        bar.hide();
    }

    public void s() {
        hide();
    }

    public void show() {
        bar.show();
    }

    /** Shows the custom view set with {@link #setCustomView(int)}. */
    public void enableCustomView() {
        bar.setDisplayShowCustomEnabled(true);
    }

    public void J() {
        enableCustomView();
    }

    /** Hides the title text. */
    public void disableTitle() {
        bar.setDisplayShowTitleEnabled(false);
    }

    public void K() {
        disableTitle();
    }

    /** Inflates the layout as the bar's custom view. */
    public void setCustomView(int layoutId) {
        bar.setCustomView(layoutId);
    }

    public void H(int layoutId) {
        setCustomView(layoutId);
    }
}
