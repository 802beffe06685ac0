/*
 * Carries five values of a BottomSheetBehavior through a Parcel. The behavior constructor captures
 * Q, j, g, N_3 and O_3. writeToParcel appends them after the superclass data in that order, and
 * the Parcel constructor reads them back in the same order, so the two must always be changed
 * together. Booleans travel as ints: 1 for true and 0 for false.
 */
package app.sheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import app.creators.ParcelCreator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetSavedState extends androidx.customview.view.AbsSavedState {

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.state);
        parcel.writeInt(this.peekHeight);
        // Reading treats only 1 as true, so any other stored int comes back as false.
        parcel.writeInt(this.fitToContents ? 1 : 0);
        parcel.writeInt(this.hideable ? 1 : 0);
        parcel.writeInt(this.skipCollapsed ? 1 : 0);
    }

    public static final Parcelable.Creator<SheetSavedState> CREATOR = new ParcelCreator(3);

    public final int state;
    public final int peekHeight;
    public final boolean fitToContents;
    public final boolean hideable;
    public final boolean skipCollapsed;

    public SheetSavedState(Parcel parcel, ClassLoader classLoader) {
        // The superclass data is read first, matching the write order above, before the five ints.
        super(parcel, classLoader);
        this.state = parcel.readInt();
        this.peekHeight = parcel.readInt();
        this.fitToContents = parcel.readInt() == 1;
        this.hideable = parcel.readInt() == 1;
        this.skipCollapsed = parcel.readInt() == 1;
    }

    public SheetSavedState(BottomSheetBehavior bottomSheetBehavior) {
        // Starting from EMPTY_STATE means the superclass part of the parcel carries no view state.
        super(AbsSavedState.EMPTY_STATE);
        this.state = bottomSheetBehavior.Q;
        this.peekHeight = bottomSheetBehavior.j;
        this.fitToContents = bottomSheetBehavior.g;
        this.hideable = bottomSheetBehavior.N_3;
        this.skipCollapsed = bottomSheetBehavior.O_3;
    }

}
