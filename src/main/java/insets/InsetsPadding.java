package insets;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Window-insets listener of the edge-to-edge settings forms: kind 8 pads the root (drawer) layout
 * with the top and bottom system-bar insets, any other kind (9) pads the content with the left
 * and right ones, so the two paddings never add up. The insets are consumed.
 */
public final class InsetsPadding implements OnApplyWindowInsetsListener {
    public final int kind;

    public InsetsPadding(int kind) {
        this.kind = kind;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        if (kind == 8) {
            view.setPadding(view.getPaddingLeft(), systemBars.top, view.getPaddingRight(), systemBars.bottom);
        } else {
            view.setPadding(systemBars.left, view.getPaddingTop(), systemBars.right, view.getPaddingBottom());
        }
        return WindowInsetsCompat.CONSUMED;
    }
}
