package admission;

import android.view.View;

/**
 * An admission row whose panel (the action buttons) a tap on its top bar shows or hides
 * (ClickHandler 7); the same kind of row as ExpandablePanel.
 */
public class AdmissionPanel extends ExpandablePanel {

    public AdmissionPanel(View itemView) {
        super(itemView);
    }
}
