/*
 * Holds the four views of one admission-day row in a recycler list. It looks each one up by id in
 * the row view once, when the holder is built, null-checks it and casts it to its widget type, so
 * binding code reaches them through final fields without repeated lookups.
 */
package app.background.tasks;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import recycler.BaseViewHolder;
import kotlin.jvm.internal.Intrinsics;
import net.fensalix.fensalix.R;

public final class AdmissionDayViewHolder extends BaseViewHolder {

    public final LinearLayoutCompat advertisingDoctorLayout;

    public final LinearLayoutCompat parentLayout;

    public final TextView titleTxt;

    public final TextView descTxt;

    public AdmissionDayViewHolder(View view) {
        super(view);
        // A missing id makes the null check throw, and a view of another class makes the cast
        // throw, both at construction rather than during binding.
        View advertisingDoctorView = view.findViewById(R.id.advertising_doctor_layout);
        Intrinsics.checkNotNullExpressionValue(advertisingDoctorView, "findViewById(...)");
        this.advertisingDoctorLayout = (LinearLayoutCompat) advertisingDoctorView;
        View parentView = view.findViewById(R.id.parent_layout);
        Intrinsics.checkNotNullExpressionValue(parentView, "findViewById(...)");
        this.parentLayout = (LinearLayoutCompat) parentView;
        View titleView = view.findViewById(R.id.titleTxt);
        Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(...)");
        this.titleTxt = (TextView) titleView;
        View descView = view.findViewById(R.id.descTxt);
        Intrinsics.checkNotNullExpressionValue(descView, "findViewById(...)");
        this.descTxt = (TextView) descView;
    }
}
