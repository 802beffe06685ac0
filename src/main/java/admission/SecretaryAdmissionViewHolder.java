package admission;

import android.view.View;

/**
 * The admission row of the secretary dashboard: the same row as ManageAdmissionViewHolder, whose
 * fifth button the secretary list leaves unused.
 */
public class SecretaryAdmissionViewHolder extends ManageAdmissionViewHolder {
    public SecretaryAdmissionViewHolder(View itemView) {
        super(itemView);
    }
}
