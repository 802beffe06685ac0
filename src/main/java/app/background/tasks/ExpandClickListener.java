package app.background.tasks;

import android.view.View;
import android.widget.TextView;

/**
 * Click listener of one collapsible section of the doctor profile screen (about, phones, waiting
 * limit, how to reserve, how to view an admission): each click shows or hides the section's text.
 */
public final class ExpandClickListener implements View.OnClickListener {
    public final TextView content;
    // Which section (0 to 4) this listener belongs to
    public final int section;

    public ExpandClickListener(TextView content, int section) {
        this.content = content;
        this.section = section;
    }

    @Override
    public final void onClick(View view) {
        content.setVisibility(content.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
