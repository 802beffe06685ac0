/*
 * Runs one RecyclerView adapter for many lists: the int viewType chosen at construction picks
 * which screen or dialog owns the data, which row layout is inflated and how each row is filled.
 * getItemCount, onCreateViewHolder and onBindViewHolder each switch on that same viewType and cast
 * owner to the matching class, reading its public list and size fields directly, so owner and
 * viewType must agree. Binding converts digits with ApiDateUtils.toPersianDigits for many text
 * fields, takes labels from string arrays indexed by a status or state, shows or hides views by
 * that value, and attaches click listeners. Each listener carries the adapter or owner, the item,
 * often the bind position, and an integer code that tells call sites apart.
 */
package app.background.tasks;

import app.ui2.SingleTextViewHolder;
import app.ui2.ItemViewHolder;
import app.ui2.ItemViewHolder2;
import app.ui2.ListItemHolder;
import app.ui2.FavoriteViewHolder;
import app.ui2.ExpandToggleClickListener;
import app.ui2.InfoViewHolder;
import app.ui2.SummaryViewHolder;
import app.ui2.SpViewHolder;
import app.ui2.ListSpNavClickListener;

import app.clicks.ActionClickListener;
import app.clicklisteners.AccountEditClickListener;
import app.clicklisteners.AccountEntryClickListener;
import app.clicklisteners.AccountEntryViewHolder;
import app.clicklisteners.DetailViewHolder;
import app.dialogs.ListDialog;
import app.dialogs.OptionViewHolder;
import app.dialogs.TitleViewHolder;
import app.dialogs.SubtitleViewHolder;
import app.profile.AccountViewHolder;
import app.profile.ReservationViewHolder;
import app.register.ProvinceDialog;
import app.settings.PublicItemModel;
import app.text2.ApiDateUtils;
import app.ui.listeners.DigitsFormatter;
import admission.Admission;
import admission.AdmissionActionClickListener;
import admission.ClickDispatcher;
import admission.ManageAdmissionViewHolder;
import admission.SecretaryAdmissionViewHolder;
import admissions.listeners.AdmissionStatusClickListener;
import admissions.listeners.ReserveClickListener;
import admissions.listeners.AdmissionViewHolder;
import slots.TimeSlot;
import admission.data.AdmissionItem;
import B2.DayAdmissionModel;
import model.AccountItem;
import model.AdmissionInfo;
import items.ImageItem;
import app.site.SectionItem;
import app.site.ServiceProviderItem;
import model.VisitFeeItem;
import types.ListType;
import search.SearchItem;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import net.fensalix.fensalix.doctor.manage_admissions.SearchAdmissionsActivity;
import net.fensalix.fensalix.patient.dashboard.DashboardActivity;
import net.fensalix.fensalix.patient.dashboard.MyAdmissionsActivity;
import net.fensalix.fensalix.patient.reservation.DoctorProfileActivity;
import net.fensalix.fensalix.service_provider.ActivityDashboardSecretary;
import net.fensalix.fensalix.service_provider.ActivityManageAdmission;
import net.fensalix.fensalix.setting_service_provider.ActivityListAccount;
import net.fensalix.fensalix.setting_service_provider.ActivityListAccountJ;
import net.fensalix.fensalix.user.ActivityDashboardUser;
import net.fensalix.fensalix.user.ActivityGetAdmission;
import net.fensalix.fensalix.user.ActivityLisMyFavorites;
import net.fensalix.fensalix.user.ActivityListAdmSp;
import net.fensalix.fensalix.user.ActivityListSelectVisitFee;
import net.fensalix.fensalix.user.ActivityListSp;
import net.fensalix.fensalix.user.ActivityScListSections;
import net.fensalix.fensalix.user.ActivityScListSp;

// One adapter shared by many screens: viewType selects the owner screen, the row layout and the binding.
public final class MultiTypeAdapter extends RecyclerView.Adapter {
    // The screen or dialog that holds the list for this viewType.
    public final Object owner;
    /**
     * Fixed for the adapter's lifetime. Every switch reads it instead of the int that RecyclerView
     * passes to onCreateViewHolder, since getItemViewType is not overridden and so every row of
     * one adapter gets the same holder class. Any value outside 0 to 17, negative values included,
     * selects the default MyAdmissionsActivity branch in all three methods.
     */
    public final int viewType;

    /**
     * The caller pairs a viewType with an owner of the class that viewType casts to. Nothing is
     * checked here: a mismatch, such as viewType 3 with a ProvinceDialog, only fails later with a
     * ClassCastException on the first getItemCount or bind.
     */
    public MultiTypeAdapter(int i, Object obj) {
        this.viewType = i;
        this.owner = obj;
    }

    /**
     * Fixes viewType 4 for the account list. It logs the account count under the tag "StatusLine",
     * so the activity's accounts list must already be non-null when the adapter is built, or
     * construction throws NullPointerException.
     */
    public MultiTypeAdapter(ActivityListAccountJ listAccountJ) {
        this.viewType = 4;
        this.owner = listAccountJ;
        Log.d("StatusLine", "" + listAccountJ.accounts.size());
    }

    /**
     * Reads the size live from the owner's list on every call and keeps no copy. After the owner
     * changes that list it must notify the adapter, or RecyclerView keeps using the old count. A
     * null list throws NullPointerException here.
     */
    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0: return ((DoctorProfileActivity) this.owner).comments.size();
            case 1: return ((ActivityDashboardSecretary) this.owner).items.size();
            case 2: return ((ActivityManageAdmission) this.owner).items.size();
            case 3: return ((ActivityListAccount) this.owner).accounts.size();
            case 4: return ((ActivityListAccountJ) this.owner).accounts.size();
            case 5: return ((ActivityDashboardUser) this.owner).items.size();
            case 6: return ((ActivityGetAdmission) this.owner).items.size();
            case 7: return ((ActivityLisMyFavorites) this.owner).items.size();
            // Cases 8, 12 and 16 count a filtered list, and their bind branches read the same
            // filtered list, so positions stay aligned with what is shown. The owner's filter
            // changes the count without touching the full list.
            case 8: return ((ActivityListAdmSp) this.owner).filteredItems.size();
            case 9: return ((ActivityListSelectVisitFee) this.owner).items.size();
            case 10: return ((ActivityListSp) this.owner).items.size();
            // Cases 11, 14 and 17 cast the held collection to ArrayList before calling size, so at
            // runtime that field must hold an ArrayList or the cast throws. Their bind branches
            // make the same cast.
            case 11: return ((ArrayList) ((ActivityScListSections) this.owner).sectionList.sections).size();
            case 12: return ((ActivityScListSp) this.owner).filteredSections.size();
            case 13: return ((SearchAdmissionsActivity) this.owner).admissions.size();
            case 14: return ((ArrayList) ((ListDialog) this.owner).itemsData).size();
            case 15: return ((ListDialog) this.owner).items.size();
            case 16: return ((ProvinceDialog) this.owner).filteredItems.size();
            case 17: return ((ArrayList) ((DashboardActivity) this.owner).itemList.items).size();
            default: return ((MyAdmissionsActivity) this.owner).admissions.size();
        }
    }

    /**
     * Builds one holder for each row RecyclerView needs. The layout and holder class come from
     * this.viewType, not from the int parameter. Several branches look up child views by id once
     * here, so bind only sets text, visibility and listeners on the cached fields.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.viewType) {
            case 0: {
                // Cases 0, 13, 17 and the default inflate through DigitsFormatter.inflate, passing
                // the parent, the literal "parent", a layout id, the parent again and false. They
                // then hand only the root view to the holder and set no fields here. Case 3
                // inflates the same way but fills its fields below.
                View inflate = DigitsFormatter.inflate(viewGroup, "parent", 2131493059, viewGroup, false);
                return new AdmissionDayViewHolder(inflate);
            }
            case 1: {
                // Cases 1 and 2 inflate the same layout and fill the same sixteen fields from the
                // same ids. Each findViewById result is cast, so a view of another class under one
                // of these ids throws ClassCastException when the holder is created. Each
                // LayoutInflater call passes false, so the view is not attached to the parent;
                // RecyclerView attaches it itself.
                View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(2131493091, viewGroup, false);
                SecretaryAdmissionViewHolder secretaryAdmissionViewHolder = new SecretaryAdmissionViewHolder(inflate2);
                secretaryAdmissionViewHolder.layoutTop = (LinearLayout) inflate2.findViewById(2131296753);
                secretaryAdmissionViewHolder.layoutDetail = (LinearLayout) inflate2.findViewById(2131296708);
                secretaryAdmissionViewHolder.layoutExtra = (LinearLayout) inflate2.findViewById(2131296702);
                secretaryAdmissionViewHolder.layoutActions = (LinearLayout) inflate2.findViewById(2131296690);
                secretaryAdmissionViewHolder.txtState = (TextView) inflate2.findViewById(2131297363);
                secretaryAdmissionViewHolder.txtDate = (TextView) inflate2.findViewById(2131297164);
                secretaryAdmissionViewHolder.txtStatus = (TextView) inflate2.findViewById(2131297127);
                secretaryAdmissionViewHolder.txtName = (TextView) inflate2.findViewById(2131297236);
                secretaryAdmissionViewHolder.txtDoctor = (TextView) inflate2.findViewById(2131297133);
                secretaryAdmissionViewHolder.txtPlace = (TextView) inflate2.findViewById(2131297265);
                secretaryAdmissionViewHolder.txtPrice = (TextView) inflate2.findViewById(2131297247);
                secretaryAdmissionViewHolder.txtNote = (TextView) inflate2.findViewById(2131297365);
                secretaryAdmissionViewHolder.btnPrimary = (TextView) inflate2.findViewById(2131297381);
                secretaryAdmissionViewHolder.btnSecondary = (TextView) inflate2.findViewById(2131297172);
                secretaryAdmissionViewHolder.btnTertiary = (TextView) inflate2.findViewById(2131297218);
                secretaryAdmissionViewHolder.btnQuaternary = (TextView) inflate2.findViewById(2131297316);
                return secretaryAdmissionViewHolder;
            }
            case 2: {
                View inflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(2131493091, viewGroup, false);
                ManageAdmissionViewHolder manageAdmissionViewHolder = new ManageAdmissionViewHolder(inflate3);
                manageAdmissionViewHolder.layoutTop = (LinearLayout) inflate3.findViewById(2131296753);
                manageAdmissionViewHolder.layoutDetail = (LinearLayout) inflate3.findViewById(2131296708);
                manageAdmissionViewHolder.layoutExtra = (LinearLayout) inflate3.findViewById(2131296702);
                manageAdmissionViewHolder.layoutActions = (LinearLayout) inflate3.findViewById(2131296690);
                manageAdmissionViewHolder.txtState = (TextView) inflate3.findViewById(2131297363);
                manageAdmissionViewHolder.txtDate = (TextView) inflate3.findViewById(2131297164);
                manageAdmissionViewHolder.txtStatus = (TextView) inflate3.findViewById(2131297127);
                manageAdmissionViewHolder.txtName = (TextView) inflate3.findViewById(2131297236);
                manageAdmissionViewHolder.txtDoctor = (TextView) inflate3.findViewById(2131297133);
                manageAdmissionViewHolder.txtPlace = (TextView) inflate3.findViewById(2131297265);
                manageAdmissionViewHolder.txtPrice = (TextView) inflate3.findViewById(2131297247);
                manageAdmissionViewHolder.txtNote = (TextView) inflate3.findViewById(2131297365);
                manageAdmissionViewHolder.btnPrimary = (TextView) inflate3.findViewById(2131297381);
                manageAdmissionViewHolder.btnSecondary = (TextView) inflate3.findViewById(2131297172);
                manageAdmissionViewHolder.btnTertiary = (TextView) inflate3.findViewById(2131297218);
                manageAdmissionViewHolder.btnQuaternary = (TextView) inflate3.findViewById(2131297316);
                // Only case 2 looks up btnFive, so this layout must contain a TextView with that
                // id. Case 1 neither looks it up nor binds it.
                manageAdmissionViewHolder.btnFive = (TextView) inflate3.findViewById(2131297342);
                return manageAdmissionViewHolder;
            }
            case 3:
                // Cases 3 and 4 share one layout and the same ten ids. They differ in holder class
                // and in inflating through DigitsFormatter.inflate versus LayoutInflater. Here
                // each lookup passes through a temporary View before the cast.
                View inflate4 = DigitsFormatter.inflate(viewGroup, "parent", 2131493105, viewGroup, false);
                DetailViewHolder detailViewHolder = new DetailViewHolder(inflate4);
                View findViewById = inflate4.findViewById(2131297333);
                detailViewHolder.titleText = (TextView) findViewById;
                View findViewById2 = inflate4.findViewById(2131297282);
                detailViewHolder.subtitleText = (TextView) findViewById2;
                View findViewById3 = inflate4.findViewById(2131297138);
                detailViewHolder.dateText = (TextView) findViewById3;
                View findViewById4 = inflate4.findViewById(2131297336);
                detailViewHolder.statusText = (TextView) findViewById4;
                View findViewById5 = inflate4.findViewById(2131297118);
                detailViewHolder.amountText = (TextView) findViewById5;
                View findViewById6 = inflate4.findViewById(2131297147);
                detailViewHolder.detailText = (TextView) findViewById6;
                View findViewById7 = inflate4.findViewById(2131297238);
                detailViewHolder.noteText = (TextView) findViewById7;
                View findViewById8 = inflate4.findViewById(2131297137);
                detailViewHolder.countText = (TextView) findViewById8;
                View findViewById9 = inflate4.findViewById(2131297119);
                detailViewHolder.priceText = (TextView) findViewById9;
                View findViewById10 = inflate4.findViewById(2131297181);
                detailViewHolder.extraText = (TextView) findViewById10;
                return detailViewHolder;
            case 4:
                View inflate5 = LayoutInflater.from(viewGroup.getContext()).inflate(2131493105, viewGroup, false);
                AccountEntryViewHolder accountEntryViewHolder = new AccountEntryViewHolder(inflate5);
                accountEntryViewHolder.titleText = (TextView) inflate5.findViewById(2131297333);
                accountEntryViewHolder.subtitleText = (TextView) inflate5.findViewById(2131297282);
                accountEntryViewHolder.dateText = (TextView) inflate5.findViewById(2131297138);
                accountEntryViewHolder.statusText = (TextView) inflate5.findViewById(2131297336);
                accountEntryViewHolder.amountText = (TextView) inflate5.findViewById(2131297118);
                accountEntryViewHolder.detailText = (TextView) inflate5.findViewById(2131297147);
                accountEntryViewHolder.noteText = (TextView) inflate5.findViewById(2131297238);
                accountEntryViewHolder.countText = (TextView) inflate5.findViewById(2131297137);
                accountEntryViewHolder.priceText = (TextView) inflate5.findViewById(2131297119);
                accountEntryViewHolder.extraText = (TextView) inflate5.findViewById(2131297181);
                return accountEntryViewHolder;
            case 5:
                // Cases 5 and 6 inflate different layouts but use the same three ids for
                // container, title and icon. Their sizes are set during bind from the owner's
                // itemWidth, not here.
                View inflate6 = LayoutInflater.from(viewGroup.getContext()).inflate(2131493144, viewGroup, false);
                ItemViewHolder2 itemViewHolder2 = new ItemViewHolder2(inflate6);
                itemViewHolder2.container = (LinearLayout) inflate6.findViewById(2131296435);
                itemViewHolder2.titleView = (TextView) inflate6.findViewById(2131297364);
                itemViewHolder2.iconView = (ImageView) inflate6.findViewById(2131296641);
                return itemViewHolder2;
            case 6:
                View inflate7 = LayoutInflater.from(viewGroup.getContext()).inflate(2131493143, viewGroup, false);
                ListItemHolder listItemHolder = new ListItemHolder(inflate7);
                listItemHolder.container = (LinearLayout) inflate7.findViewById(2131296435);
                listItemHolder.titleView = (TextView) inflate7.findViewById(2131297364);
                listItemHolder.iconView = (ImageView) inflate7.findViewById(2131296641);
                return listItemHolder;
            case 7:
                // Cases 7 and 10 inflate the same layout and fill the same eight fields from the
                // same ids, into FavoriteViewHolder and SpViewHolder respectively. Their binds
                // differ in the text they show and in how a missing image is drawn.
                View inflate8 = LayoutInflater.from(viewGroup.getContext()).inflate(2131493139, viewGroup, false);
                FavoriteViewHolder favoriteViewHolder = new FavoriteViewHolder(inflate8);
                favoriteViewHolder.layoutTop = (LinearLayout) inflate8.findViewById(2131296435);
                favoriteViewHolder.layoutDetail = (LinearLayout) inflate8.findViewById(2131296690);
                favoriteViewHolder.imgIcon = (ImageView) inflate8.findViewById(2131296657);
                favoriteViewHolder.txtTitle = (TextView) inflate8.findViewById(2131297325);
                favoriteViewHolder.txtSubtitle = (TextView) inflate8.findViewById(2131297339);
                favoriteViewHolder.txtStatus = (TextView) inflate8.findViewById(2131297216);
                favoriteViewHolder.txtMore = (TextView) inflate8.findViewById(2131297241);
                favoriteViewHolder.txtExtra = (TextView) inflate8.findViewById(2131297267);
                return favoriteViewHolder;
            case 8:
                // Keeps only the root and two text views. The root's width and height are both set
                // from tabWidth in bind.
                View inflate9 = LayoutInflater.from(viewGroup.getContext()).inflate(2131493137, viewGroup, false);
                InfoViewHolder infoViewHolder = new InfoViewHolder(inflate9);
                infoViewHolder.layoutRoot = (LinearLayout) inflate9.findViewById(2131296435);
                infoViewHolder.txtLabel = (TextView) inflate9.findViewById(2131297153);
                infoViewHolder.txtValue = (TextView) inflate9.findViewById(2131297164);
                return infoViewHolder;
            case 9:
                View inflate10 = LayoutInflater.from(viewGroup.getContext()).inflate(2131493141, viewGroup, false);
                SummaryViewHolder summaryViewHolder = new SummaryViewHolder(inflate10);
                summaryViewHolder.layoutRoot = (LinearLayout) inflate10.findViewById(2131296435);
                summaryViewHolder.txtName = (TextView) inflate10.findViewById(2131297234);
                summaryViewHolder.txtDate = (TextView) inflate10.findViewById(2131297364);
                summaryViewHolder.txtAmount = (TextView) inflate10.findViewById(2131297174);
                return summaryViewHolder;
            case 10:
                View inflate11 = LayoutInflater.from(viewGroup.getContext()).inflate(2131493139, viewGroup, false);
                SpViewHolder spViewHolder = new SpViewHolder(inflate11);
                spViewHolder.layoutTop = (LinearLayout) inflate11.findViewById(2131296435);
                spViewHolder.layoutDetail = (LinearLayout) inflate11.findViewById(2131296690);
                spViewHolder.imgIcon = (ImageView) inflate11.findViewById(2131296657);
                spViewHolder.txtTitle = (TextView) inflate11.findViewById(2131297325);
                spViewHolder.txtSubtitle = (TextView) inflate11.findViewById(2131297339);
                spViewHolder.txtStatus = (TextView) inflate11.findViewById(2131297216);
                spViewHolder.txtMore = (TextView) inflate11.findViewById(2131297241);
                spViewHolder.txtExtra = (TextView) inflate11.findViewById(2131297267);
                return spViewHolder;
            case 11:
                View inflate12 = LayoutInflater.from(viewGroup.getContext()).inflate(2131492956, viewGroup, false);
                // Keeps a single title view. The section bind sets its text and click listener.
                SingleTextViewHolder singleTextViewHolder = new SingleTextViewHolder(inflate12);
                singleTextViewHolder.title = (TextView) inflate12.findViewById(2131297364);
                return singleTextViewHolder;
            case 12:
                View inflate13 = LayoutInflater.from(viewGroup.getContext()).inflate(2131493140, viewGroup, false);
                ItemViewHolder itemViewHolder = new ItemViewHolder(inflate13);
                itemViewHolder.container = (LinearLayout) inflate13.findViewById(2131296435);
                // Uses the shared container id like cases 5 to 10, but its own icon id and three
                // text ids. The icon is always set to a fixed resource during bind.
                itemViewHolder.icon = (ImageView) inflate13.findViewById(2131296662);
                itemViewHolder.titleText = (TextView) inflate13.findViewById(2131297340);
                itemViewHolder.subtitleText = (TextView) inflate13.findViewById(2131297216);
                itemViewHolder.priceText = (TextView) inflate13.findViewById(2131297241);
                return itemViewHolder;
            case 13:
                View inflate14 = DigitsFormatter.inflate(viewGroup, "parent", 2131492916, viewGroup, false);
                // Sets no holder fields here. Case 13's bind then reads textName, buttonCall,
                // layoutActions, layoutPatient and others directly from the holder.
                return new AdmissionViewHolder(inflate14);
            case 14:
                // Cases 14 to 16 inflate with the dialog's own context field instead of the
                // parent's context, so that field must be set before the list shows rows. All
                // three start from the same layout id.
                ListDialog listDialog = (ListDialog) this.owner;
                View inflate15 = LayoutInflater.from(listDialog.context).inflate(2131492964, viewGroup, false);
                return new TitleViewHolder(inflate15);
            case 15:
                View inflate16 = LayoutInflater.from(((ListDialog) this.owner).context).inflate(2131492964, viewGroup, false);
                return new SubtitleViewHolder(inflate16);
            case 16:
                ProvinceDialog provinceDialog = (ProvinceDialog) this.owner;
                View inflate17 = LayoutInflater.from(provinceDialog.context).inflate(2131492964, viewGroup, false);
                // The default option layout is inflated first. It is replaced by a second layout
                // only when listType is ExpertiseAll, and the first view is then dropped. Both
                // layouts end up in an OptionViewHolder, so both must suit it.
                if (provinceDialog.listType == ListType.ExpertiseAll) {
                    inflate17 = LayoutInflater.from(provinceDialog.context).inflate(2131492965, viewGroup, false);
                }
                return new OptionViewHolder(inflate17);
            case 17:
                View inflate18 = DigitsFormatter.inflate(viewGroup, "parent", 2131493047, viewGroup, false);
                return new ReservationViewHolder(inflate18);
            default:
                // Fallback for every viewType outside 0 to 17, paired with the
                // MyAdmissionsActivity list in the other two methods.
                View inflate19 = DigitsFormatter.inflate(viewGroup, "parent", 2131493046, viewGroup, false);
                return new AccountViewHolder(inflate19);
        }
    }

    /**
     * Fills the holder for position i from the owner's list at the same index that getItemCount
     * counted. Holders are recycled, so branches hide views first and then show only the ones this
     * item needs. Listeners are replaced on each bind, so they carry the current item and i.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Holds the owner under a plain Object type; each branch casts it to the class its
        // viewType expects.
        Object obj = this.owner;
        switch (this.viewType) {
            case 0: {
                AdmissionDayViewHolder dayViewHolder = (AdmissionDayViewHolder) holder;
                DoctorProfileActivity doctorProfileActivity = (DoctorProfileActivity) obj;
                // Each entry of comments is cast to DayAdmissionModel, so that list must hold only
                // that type or this cast throws.
                Object obj2 = doctorProfileActivity.comments.get(i);
                DayAdmissionModel dayAdmissionModel = (DayAdmissionModel) obj2;
                // Each day cell's width is written into the existing layout params from the
                // activity's itemWidthDays. That value must be set before rows bind, and no
                // requestLayout follows the change.
                dayViewHolder.parentLayout.getLayoutParams().width = doctorProfileActivity.itemWidthDays;
                dayViewHolder.titleTxt.setText(dayAdmissionModel.day);
                dayViewHolder.descTxt.setText(dayAdmissionModel.date);
                // ReservationClickListener receives the activity, this holder, this adapter, the
                // day model and the code 1.
                dayViewHolder.parentLayout.setOnClickListener(new ReservationClickListener(doctorProfileActivity, dayViewHolder, this, dayAdmissionModel, 1));
                DoctorProfileActivity doctorProfileActivity2 = doctorProfileActivity;
                int i2 = doctorProfileActivity2.selectedAdmission;
                // The highlight compares selectedAdmission with the holder's current adapter
                // position rather than i. For example, selectedAdmission 2 highlights only the row
                // at position 2. To move the highlight, the owner must rebind both the old and the
                // new row, because the old row's colours are only restored when that row is bound
                // again.
                int bindingAdapterPosition = dayViewHolder.getBindingAdapterPosition();
                // The selected day is drawn highlighted.
                if (i2 == bindingAdapterPosition) {
                    dayViewHolder.advertisingDoctorLayout.setBackgroundResource(2131231076);
                    dayViewHolder.titleTxt.setTextColor(doctorProfileActivity2.getColor(2131100498));
                    dayViewHolder.descTxt.setTextColor(doctorProfileActivity2.getColor(2131100498));
                    return;
                }
                // Unselected rows get their background and both text colours set explicitly. This
                // undoes any highlight a recycled holder still carries.
                dayViewHolder.advertisingDoctorLayout.setBackgroundColor(((DoctorProfileActivity) obj).getColor(2131100498));
                dayViewHolder.titleTxt.setTextColor(((DoctorProfileActivity) obj).getColor(2131099681));
                dayViewHolder.descTxt.setTextColor(((DoctorProfileActivity) obj).getColor(2131099681));
                return;
            }
            case 1: {
                SecretaryAdmissionViewHolder secretaryAdmissionViewHolder = (SecretaryAdmissionViewHolder) holder;
                ActivityDashboardSecretary activityDashboardSecretary = (ActivityDashboardSecretary) obj;
                // Each item is cast to Admission. Its int status drives the label, colours, detail
                // sections and buttons below.
                Admission admission = (Admission) activityDashboardSecretary.items.get(i);
                // Six fields pass through toPersianDigits. txtState holds the time, txtDoctor the
                // idCode, txtPlace the mobile and txtPrice the feeText.
                secretaryAdmissionViewHolder.txtName.setText(ApiDateUtils.toPersianDigits(admission.fullName));
                secretaryAdmissionViewHolder.txtDate.setText(ApiDateUtils.toPersianDigits(admission.date));
                secretaryAdmissionViewHolder.txtState.setText(ApiDateUtils.toPersianDigits(admission.time));
                secretaryAdmissionViewHolder.txtDoctor.setText(ApiDateUtils.toPersianDigits(admission.idCode));
                secretaryAdmissionViewHolder.txtPlace.setText(ApiDateUtils.toPersianDigits(admission.mobile));
                secretaryAdmissionViewHolder.txtPrice.setText(ApiDateUtils.toPersianDigits(admission.feeText));
                // From status 7 upward the price line is filled and then emptied, so those rows
                // show no fee text.
                if (admission.status >= 7) {
                    secretaryAdmissionViewHolder.txtPrice.setText("");
                }
                // status indexes the string array directly. It must be at least 0 and below the
                // array's length, or ArrayIndexOutOfBoundsException is thrown. For example, status
                // 3 shows the array's fourth label.
                secretaryAdmissionViewHolder.txtStatus.setText(activityDashboardSecretary.getResources().getStringArray(2130903060)[admission.status]);
                // Statuses 0, 1, 4, 5 and 6 each get their own label colour and time background.
                // Every other status, including 2, 3, 7 and 8, shares the else pair.
                if (admission.status == 0) {
                    secretaryAdmissionViewHolder.txtStatus.setTextColor(activityDashboardSecretary.getColor(2131099738));
                    secretaryAdmissionViewHolder.txtState.setBackgroundResource(2131230905);
                } else if (admission.status == 1) {
                    secretaryAdmissionViewHolder.txtStatus.setTextColor(activityDashboardSecretary.getColor(2131099739));
                    secretaryAdmissionViewHolder.txtState.setBackgroundResource(2131230906);
                } else if (admission.status == 4) {
                    secretaryAdmissionViewHolder.txtStatus.setTextColor(activityDashboardSecretary.getColor(2131099708));
                    secretaryAdmissionViewHolder.txtState.setBackgroundResource(2131230908);
                } else if (admission.status == 5) {
                    secretaryAdmissionViewHolder.txtStatus.setTextColor(activityDashboardSecretary.getColor(2131099709));
                    secretaryAdmissionViewHolder.txtState.setBackgroundResource(2131230850);
                } else if (admission.status == 6) {
                    secretaryAdmissionViewHolder.txtStatus.setTextColor(activityDashboardSecretary.getColor(2131099743));
                    secretaryAdmissionViewHolder.txtState.setBackgroundResource(2131230910);
                } else {
                    secretaryAdmissionViewHolder.txtStatus.setTextColor(activityDashboardSecretary.getColor(2131099740));
                    secretaryAdmissionViewHolder.txtState.setBackgroundResource(2131230907);
                }
                // Detail, extra and note sections are hidden for status 2 or lower and for 6. From
                // 3 upward, except 6, the note reads a label resource, one space, then feeTitle
                // with converted digits.
                if (admission.status <= 2 || admission.status == 6) {
                    secretaryAdmissionViewHolder.layoutDetail.setVisibility(8);
                    secretaryAdmissionViewHolder.layoutExtra.setVisibility(8);
                    secretaryAdmissionViewHolder.txtNote.setVisibility(8);
                } else {
                    secretaryAdmissionViewHolder.txtNote.setText(activityDashboardSecretary.getString(2131755908) + " " + ApiDateUtils.toPersianDigits(admission.feeTitle));
                    secretaryAdmissionViewHolder.layoutDetail.setVisibility(0);
                    secretaryAdmissionViewHolder.layoutExtra.setVisibility(0);
                    secretaryAdmissionViewHolder.txtNote.setVisibility(0);
                }
                // Every action button and layoutActions is hidden before the status table runs. In
                // this branch layoutActions stays hidden for every status.
                secretaryAdmissionViewHolder.layoutActions.setVisibility(8);
                secretaryAdmissionViewHolder.btnTertiary.setVisibility(8);
                secretaryAdmissionViewHolder.btnPrimary.setVisibility(8);
                secretaryAdmissionViewHolder.btnSecondary.setVisibility(8);
                secretaryAdmissionViewHolder.btnQuaternary.setVisibility(8);
                // Visible buttons per status: 0 to 2 show quaternary and secondary; 3 shows
                // primary, tertiary and secondary; 4 and 5 show tertiary only (a closed slot, 6,
                // has no invoice); 7 and 8 show all four and restyle quaternary with its own
                // text, colour and background.
                if (admission.status == 0 || admission.status == 1 || admission.status == 2) {
                    secretaryAdmissionViewHolder.btnQuaternary.setVisibility(0);
                    secretaryAdmissionViewHolder.btnQuaternary.setText(net.fensalix.fensalix.R.string.prov_row_book_in_person);
                    secretaryAdmissionViewHolder.btnSecondary.setVisibility(0);
                } else if (admission.status == 3) {
                    secretaryAdmissionViewHolder.btnPrimary.setVisibility(0);
                    secretaryAdmissionViewHolder.btnTertiary.setVisibility(0);
                    secretaryAdmissionViewHolder.btnSecondary.setVisibility(0);
                } else if (admission.status == 4 || admission.status == 5) {
                    secretaryAdmissionViewHolder.btnTertiary.setVisibility(0);
                } else if (admission.status == 7 || admission.status == 8) {
                    secretaryAdmissionViewHolder.btnPrimary.setVisibility(0);
                    secretaryAdmissionViewHolder.btnTertiary.setVisibility(0);
                    secretaryAdmissionViewHolder.btnSecondary.setVisibility(0);
                    secretaryAdmissionViewHolder.btnQuaternary.setVisibility(0);
                    secretaryAdmissionViewHolder.btnQuaternary.setText(activityDashboardSecretary.getString(2131755156));
                    secretaryAdmissionViewHolder.btnQuaternary.setTextColor(activityDashboardSecretary.getColor(2131100498));
                    secretaryAdmissionViewHolder.btnQuaternary.setBackgroundResource(2131230847);
                }
                // This runs after the status table, so a status 3 row with fee 0 loses the
                // tertiary button the table just showed. Moving this check above the table would
                // undo it.
                if (admission.status == 3 && admission.fee == 0) {
                    secretaryAdmissionViewHolder.btnTertiary.setVisibility(8);
                }
                // ClickHandler resolves from this package, since it is not imported. It gets code
                // 7 and the holder here; case 2 passes 9 and case 13 passes 14.
                secretaryAdmissionViewHolder.layoutTop.setOnClickListener(new ClickHandler(7, secretaryAdmissionViewHolder));
                // Three classes named ActionClickListener are used in this method: the imported
                // one from app.clicks, and the ones from admission and app.ui2, which are written
                // with their package to tell them apart. This one takes the adapter, the admission
                // and code 4; case 2 passes 5.
                secretaryAdmissionViewHolder.btnTertiary.setOnClickListener(new ActionClickListener(this, admission, 4));
                // Secondary and primary both use admission.ActionClickListener with the position of
                // this bind and the codes 0 and 1. Quaternary passes the admission, that position
                // and 0.
                secretaryAdmissionViewHolder.btnSecondary.setOnClickListener(new admission.ActionClickListener(i, 0, this));
                secretaryAdmissionViewHolder.btnPrimary.setOnClickListener(new admission.ActionClickListener(i, 1, this));
                // ClickDispatcher is built with several argument orders in this method. The
                // trailing int separates the call sites: 0 here, 1 in case 2, and 9, 10, 18, 19
                // and 20 further down.
                secretaryAdmissionViewHolder.btnQuaternary.setOnClickListener(new ClickDispatcher(this, admission, i, 0));
                return;
            }
            case 2: {
                // Case 2 repeats case 1's binding with three differences: btnFive, a zero-fee
                // check that reads totalFee instead of fee, and AdmissionActionClickListener in
                // place of admission.ActionClickListener.
                ManageAdmissionViewHolder manageAdmissionViewHolder = (ManageAdmissionViewHolder) holder;
                ActivityManageAdmission activityManageAdmission = (ActivityManageAdmission) obj;
                Admission admission2 = (Admission) activityManageAdmission.items.get(i);
                manageAdmissionViewHolder.txtName.setText(ApiDateUtils.toPersianDigits(admission2.fullName));
                manageAdmissionViewHolder.txtDate.setText(ApiDateUtils.toPersianDigits(admission2.date));
                manageAdmissionViewHolder.txtState.setText(ApiDateUtils.toPersianDigits(admission2.time));
                manageAdmissionViewHolder.txtDoctor.setText(ApiDateUtils.toPersianDigits(admission2.idCode));
                manageAdmissionViewHolder.txtPlace.setText(ApiDateUtils.toPersianDigits(admission2.mobile));
                manageAdmissionViewHolder.txtPrice.setText(ApiDateUtils.toPersianDigits(admission2.feeText));
                if (admission2.status >= 7) {
                    manageAdmissionViewHolder.txtPrice.setText("");
                }
                // Uses the same status label array as case 1, with the same range rule for status.
                manageAdmissionViewHolder.txtStatus.setText(activityManageAdmission.getResources().getStringArray(2130903060)[admission2.status]);
                if (admission2.status == 0) {
                    manageAdmissionViewHolder.txtStatus.setTextColor(activityManageAdmission.getColor(2131099738));
                    manageAdmissionViewHolder.txtState.setBackgroundResource(2131230905);
                } else if (admission2.status == 1) {
                    manageAdmissionViewHolder.txtStatus.setTextColor(activityManageAdmission.getColor(2131099739));
                    manageAdmissionViewHolder.txtState.setBackgroundResource(2131230906);
                } else if (admission2.status == 4) {
                    manageAdmissionViewHolder.txtStatus.setTextColor(activityManageAdmission.getColor(2131099708));
                    manageAdmissionViewHolder.txtState.setBackgroundResource(2131230908);
                } else if (admission2.status == 5) {
                    manageAdmissionViewHolder.txtStatus.setTextColor(activityManageAdmission.getColor(2131099709));
                    manageAdmissionViewHolder.txtState.setBackgroundResource(2131230850);
                } else if (admission2.status == 6) {
                    manageAdmissionViewHolder.txtStatus.setTextColor(activityManageAdmission.getColor(2131099743));
                    manageAdmissionViewHolder.txtState.setBackgroundResource(2131230910);
                } else {
                    manageAdmissionViewHolder.txtStatus.setTextColor(activityManageAdmission.getColor(2131099740));
                    manageAdmissionViewHolder.txtState.setBackgroundResource(2131230907);
                }
                if (admission2.status <= 2 || admission2.status == 6) {
                    manageAdmissionViewHolder.layoutDetail.setVisibility(8);
                    manageAdmissionViewHolder.layoutExtra.setVisibility(8);
                    manageAdmissionViewHolder.txtNote.setVisibility(8);
                } else {
                    manageAdmissionViewHolder.txtNote.setText(activityManageAdmission.getString(2131755908) + " " + ApiDateUtils.toPersianDigits(admission2.feeTitle));
                    manageAdmissionViewHolder.layoutDetail.setVisibility(0);
                    manageAdmissionViewHolder.layoutExtra.setVisibility(0);
                    manageAdmissionViewHolder.txtNote.setVisibility(0);
                }
                manageAdmissionViewHolder.layoutActions.setVisibility(8);
                manageAdmissionViewHolder.btnTertiary.setVisibility(8);
                manageAdmissionViewHolder.btnPrimary.setVisibility(8);
                manageAdmissionViewHolder.btnSecondary.setVisibility(8);
                manageAdmissionViewHolder.btnQuaternary.setVisibility(8);
                // btnFive is hidden with the others and only shown for type 1 with status 3,
                // independent of the status table below.
                manageAdmissionViewHolder.btnFive.setVisibility(8);
                if (admission2.type == 1 && admission2.status == 3) {
                    manageAdmissionViewHolder.btnFive.setVisibility(0);
                }
                if (admission2.status == 0 || admission2.status == 1 || admission2.status == 2) {
                    manageAdmissionViewHolder.btnQuaternary.setVisibility(0);
                    manageAdmissionViewHolder.btnQuaternary.setText(net.fensalix.fensalix.R.string.prov_row_book_in_person);
                    manageAdmissionViewHolder.btnSecondary.setVisibility(0);
                } else if (admission2.status == 3) {
                    manageAdmissionViewHolder.btnPrimary.setVisibility(0);
                    manageAdmissionViewHolder.btnTertiary.setVisibility(0);
                    manageAdmissionViewHolder.btnSecondary.setVisibility(0);
                } else if (admission2.status == 4 || admission2.status == 5) {
                    manageAdmissionViewHolder.btnTertiary.setVisibility(0);
                } else if (admission2.status == 7 || admission2.status == 8) {
                    manageAdmissionViewHolder.btnPrimary.setVisibility(0);
                    manageAdmissionViewHolder.btnTertiary.setVisibility(0);
                    manageAdmissionViewHolder.btnSecondary.setVisibility(0);
                    manageAdmissionViewHolder.btnQuaternary.setVisibility(0);
                    manageAdmissionViewHolder.btnQuaternary.setText(activityManageAdmission.getString(2131755156));
                    manageAdmissionViewHolder.btnQuaternary.setTextColor(activityManageAdmission.getColor(2131100498));
                    manageAdmissionViewHolder.btnQuaternary.setBackgroundResource(2131230847);
                }
                // Worked through: status 3, type 1 and totalFee 0 ends with primary, secondary and
                // btnFive shown and tertiary hidden. Status 3 with a nonzero totalFee keeps
                // tertiary as well.
                if (admission2.status == 3 && admission2.totalFee == 0) {
                    manageAdmissionViewHolder.btnTertiary.setVisibility(8);
                }
                manageAdmissionViewHolder.layoutTop.setOnClickListener(new ClickHandler(9, manageAdmissionViewHolder));
                manageAdmissionViewHolder.btnTertiary.setOnClickListener(new ActionClickListener(this, admission2, 5));
                // Secondary, primary and btnFive all use AdmissionActionClickListener with this
                // adapter, the bind position i and the codes 0, 1 and 2 respectively.
                manageAdmissionViewHolder.btnSecondary.setOnClickListener(new AdmissionActionClickListener(this, i, 0));
                manageAdmissionViewHolder.btnPrimary.setOnClickListener(new AdmissionActionClickListener(this, i, 1));
                // Quaternary passes code 1 where the secretary branch passes 0, with the same
                // adapter, admission and position.
                manageAdmissionViewHolder.btnQuaternary.setOnClickListener(new ClickDispatcher(this, admission2, i, 1));
                manageAdmissionViewHolder.btnFive.setOnClickListener(new AdmissionActionClickListener(this, i, 2));
                return;
            }
            case 3: {
                DetailViewHolder detailViewHolder2 = (DetailViewHolder) holder;
                ActivityListAccount listAccount = (ActivityListAccount) obj;
                Object obj3 = listAccount.accounts.get(i);
                // Each entry of accounts is cast to AccountItem.
                AccountItem accountItem = (AccountItem) obj3;
                String str = ApiDateUtils.toPersianDigits(accountItem.name);
                detailViewHolder2.titleText.setText(str);
                TextView textView = detailViewHolder2.subtitleText;
                textView.setText(ApiDateUtils.toPersianDigits(accountItem.bank));
                // Only scName is shown without digit conversion. The other seven text fields
                // filled here go through toPersianDigits.
                detailViewHolder2.dateText.setText(accountItem.scName);
                TextView textView2 = detailViewHolder2.statusText;
                textView2.setText(ApiDateUtils.toPersianDigits(accountItem.number));
                TextView textView3 = detailViewHolder2.amountText;
                textView3.setText(ApiDateUtils.toPersianDigits(accountItem.balance));
                detailViewHolder2.detailText.setText(ApiDateUtils.toPersianDigits(accountItem.code));
                TextView textView4 = detailViewHolder2.noteText;
                textView4.setText(ApiDateUtils.toPersianDigits(accountItem.key));
                TextView textView5 = detailViewHolder2.countText;
                textView5.setText(ApiDateUtils.toPersianDigits(accountItem.futureBalance));
                TextView extraText = detailViewHolder2.extraText;
                // The two AccountEditClickListener constructors are chosen by argument order: item
                // then activity for extraText, activity then item for priceText. priceText and
                // extraText get no text here, only listeners.
                extraText.setOnClickListener(new AccountEditClickListener(accountItem, listAccount));
                TextView priceText = detailViewHolder2.priceText;
                priceText.setOnClickListener(new AccountEditClickListener(listAccount, accountItem));
                return;
            }
            case 4: {
                // Case 4 fills the same eight fields as case 3 with the same conversions.
                AccountEntryViewHolder accountEntryViewHolder = (AccountEntryViewHolder) holder;
                ActivityListAccountJ listAccountJ = (ActivityListAccountJ) obj;
                AccountItem accountItem2 = (AccountItem) listAccountJ.accounts.get(i);
                TextView textView6 = accountEntryViewHolder.titleText;
                textView6.setText(ApiDateUtils.toPersianDigits(accountItem2.name));
                TextView textView7 = accountEntryViewHolder.subtitleText;
                textView7.setText(ApiDateUtils.toPersianDigits(accountItem2.bank));
                TextView textView8 = accountEntryViewHolder.dateText;
                textView8.setText(accountItem2.scName);
                TextView textView9 = accountEntryViewHolder.statusText;
                textView9.setText(ApiDateUtils.toPersianDigits(accountItem2.number));
                TextView textView10 = accountEntryViewHolder.amountText;
                textView10.setText(ApiDateUtils.toPersianDigits(accountItem2.balance));
                TextView textView11 = accountEntryViewHolder.detailText;
                textView11.setText(ApiDateUtils.toPersianDigits(accountItem2.code));
                TextView textView12 = accountEntryViewHolder.noteText;
                textView12.setText(ApiDateUtils.toPersianDigits(accountItem2.key));
                TextView textView13 = accountEntryViewHolder.countText;
                textView13.setText(ApiDateUtils.toPersianDigits(accountItem2.futureBalance));
                TextView textView14 = accountEntryViewHolder.extraText;
                // The listeners receive this adapter rather than the activity, with codes 0 for
                // extraText and 1 for priceText.
                textView14.setOnClickListener(new AccountEntryClickListener(this, accountItem2, 0));
                TextView textView15 = accountEntryViewHolder.priceText;
                textView15.setOnClickListener(new AccountEntryClickListener(this, accountItem2, 1));
                return;
            }
            case 5: {
                ItemViewHolder2 itemViewHolder2 = (ItemViewHolder2) holder;
                ActivityDashboardUser dashboardUser = (ActivityDashboardUser) obj;
                ImageItem imageItem = (ImageItem) dashboardUser.items.get(i);
                // Tiles are square: width and height both take itemWidth from the owner, so an
                // itemWidth of 300 gives a 300 by 300 container. No requestLayout follows the
                // change.
                itemViewHolder2.container.getLayoutParams().width = dashboardUser.itemWidth;
                View container = itemViewHolder2.container;
                container.getLayoutParams().height = dashboardUser.itemWidth;
                TextView textView16 = itemViewHolder2.titleView;
                textView16.setText(imageItem.title);
                ImageView imageView = itemViewHolder2.iconView;
                // The image is a Bitmap already held on the item. It is set directly, with no
                // decoding here.
                imageView.setImageBitmap(imageItem.image);
                // The dashboard tiles use ActionClickListener code 7; the tiles in case 6 use 8.
                container.setOnClickListener(new ActionClickListener(this, imageItem, 7));
                return;
            }
            case 6: {
                ListItemHolder listItemHolder = (ListItemHolder) holder;
                ActivityGetAdmission getAdmission = (ActivityGetAdmission) obj;
                ImageItem imageItem2 = (ImageItem) getAdmission.items.get(i);
                // Same square sizing as case 5, using the get-admission screen's own itemWidth.
                listItemHolder.container.getLayoutParams().width = getAdmission.itemWidth;
                View container2 = listItemHolder.container;
                container2.getLayoutParams().height = getAdmission.itemWidth;
                TextView textView17 = listItemHolder.titleView;
                textView17.setText(imageItem2.title);
                ImageView imageView2 = listItemHolder.iconView;
                imageView2.setImageBitmap(imageItem2.image);
                container2.setOnClickListener(new ActionClickListener(this, imageItem2, 8));
                return;
            }
            case 7: {
                FavoriteViewHolder favoriteViewHolder = (FavoriteViewHolder) holder;
                AdmissionInfo admissionInfo = (AdmissionInfo) ((ActivityLisMyFavorites) obj).items.get(i);
                // Favorites show fullName, expertises and cityAddress as they are, without digit
                // conversion.
                favoriteViewHolder.txtTitle.setText(admissionInfo.fullName);
                favoriteViewHolder.txtSubtitle.setText(admissionInfo.expertises);
                favoriteViewHolder.txtStatus.setText(admissionInfo.cityAddress);
                // imageBase64 must be non-null because equals is called on it. The literal
                // four-character string "null" counts as absent, just like the empty string, and
                // an absent image clears the image view.
                if (!admissionInfo.imageBase64.equals("null") && !admissionInfo.imageBase64.equals("")) {
                    favoriteViewHolder.imgIcon.setImageBitmap(admissionInfo.image);
                } else {
                    favoriteViewHolder.imgIcon.setImageDrawable(null);
                }
                // ExpandToggleClickListener takes the adapter, bind position, holder, item and a
                // code: 0 here, 1 in case 10 and 2 in case 12.
                favoriteViewHolder.layoutTop.setOnClickListener(new ExpandToggleClickListener(this, i, favoriteViewHolder, admissionInfo, 0));
                // These app.ui2 listeners pass code 0 for txtExtra and 1 for txtMore, with the
                // adapter and the favorite item.
                favoriteViewHolder.txtExtra.setOnClickListener(new app.ui2.ActionClickListener(this, admissionInfo, 0));
                favoriteViewHolder.txtMore.setOnClickListener(new app.ui2.ActionClickListener(this, admissionInfo, 1));
                return;
            }
            case 8: {
                InfoViewHolder infoViewHolder2 = (InfoViewHolder) holder;
                ViewGroup.LayoutParams layoutParams = infoViewHolder2.layoutRoot.getLayoutParams();
                ActivityListAdmSp listAdmSp = (ActivityListAdmSp) obj;
                // The root becomes a square of tabWidth on each side. This is the one branch that
                // calls requestLayout after changing the params.
                layoutParams.width = listAdmSp.tabWidth;
                View layoutRoot = infoViewHolder2.layoutRoot;
                layoutRoot.getLayoutParams().height = listAdmSp.tabWidth;
                layoutRoot.requestLayout();
                // filteredItems yields an AdmissionItem without a cast. Its date and time fill the
                // label and value views.
                AdmissionItem admissionSlot = listAdmSp.filteredItems.get(i);
                infoViewHolder2.txtLabel.setText(admissionSlot.date);
                infoViewHolder2.txtValue.setText(admissionSlot.time);
                // The tile's listener gets the adapter, the slot item and code 9.
                layoutRoot.setOnClickListener(new ActionClickListener(this, admissionSlot, 9));
                return;
            }
            case 9: {
                SummaryViewHolder summaryViewHolder = (SummaryViewHolder) holder;
                ActivityListSelectVisitFee selectVisitFee = (ActivityListSelectVisitFee) obj;
                VisitFeeItem visitFeeItem = (VisitFeeItem) selectVisitFee.items.get(i);
                // The separator is a string resource followed by two spaces, placed between each
                // label and its value. The description line is filled first and then hidden when
                // the description is empty or the text "null"; it must not be null since equals is
                // called on it.
                String str2 = selectVisitFee.getString(2131755180) + "  ";
                // For example, a feeText of 200 gives the fee label, the separator string, two
                // spaces, then 200. The description line is built the same way.
                summaryViewHolder.txtDate.setText(selectVisitFee.getString(2131755903) + str2 + visitFeeItem.feeText);
                summaryViewHolder.txtAmount.setText(selectVisitFee.getString(2131755249) + str2 + visitFeeItem.description);
                summaryViewHolder.txtName.setText(visitFeeItem.title);
                if (!visitFeeItem.description.equals("") && !visitFeeItem.description.equals("null")) {
                    TextView textView18 = summaryViewHolder.txtAmount;
                    textView18.setVisibility(0);
                } else {
                    TextView textView19 = summaryViewHolder.txtAmount;
                    textView19.setVisibility(8);
                }
                View layoutRoot2 = summaryViewHolder.layoutRoot;
                // ClickDispatcher takes this adapter, the position, the fee item and code 9.
                layoutRoot2.setOnClickListener(new ClickDispatcher(this, i, visitFeeItem, 9));
                return;
            }
            case 10: {
                SpViewHolder spViewHolder = (SpViewHolder) holder;
                ActivityListSp listSp = (ActivityListSp) obj;
                AdmissionInfo admissionInfo2 = (AdmissionInfo) listSp.items.get(i);
                spViewHolder.txtTitle.setText(admissionInfo2.fullName);
                spViewHolder.txtStatus.setText(admissionInfo2.cityAddress);
                // primaryType 38 puts expertises in the subtitle; any other value puts description
                // there.
                if (listSp.primaryType == 38) {
                    spViewHolder.txtSubtitle.setText(admissionInfo2.expertises);
                } else {
                    spViewHolder.txtSubtitle.setText(admissionInfo2.description);
                }
                // An absent image path shows the fixed placeholder resource, so every bind sets
                // the icon one way or the other. imageBase64 must be non-null here as well.
                if (admissionInfo2.imageBase64.equals("null") || admissionInfo2.imageBase64.equals("")) {
                    spViewHolder.imgIcon.setImageResource(2131623952);
                } else {
                    spViewHolder.imgIcon.setImageBitmap(admissionInfo2.image);
                }
                // txtMore gets a different string only when primaryType is 39. For other types it
                // keeps the layout's text.
                if (listSp.primaryType == 39) {
                    spViewHolder.txtMore.setText(2131755484);
                }
                spViewHolder.layoutTop.setOnClickListener(new ExpandToggleClickListener(this, i, spViewHolder, admissionInfo2, 1));
                // ListSpNavClickListener takes the adapter, the item and code 0 for txtExtra or 1
                // for txtMore.
                spViewHolder.txtExtra.setOnClickListener(new ListSpNavClickListener(this, admissionInfo2, 0));
                spViewHolder.txtMore.setOnClickListener(new ListSpNavClickListener(this, admissionInfo2, 1));
                return;
            }
            case 11: {
                SingleTextViewHolder singleTextViewHolder = (SingleTextViewHolder) holder;
                // sections is cast to ArrayList and each entry to SectionItem. Only its name is
                // shown, on the title, which also takes the click.
                SectionItem sectionItem = (SectionItem) ((ArrayList) ((ActivityScListSections) obj).sectionList.sections).get(i);
                singleTextViewHolder.title.setText(sectionItem.name);
                // The section title's listener gets the adapter, the section and code 10.
                singleTextViewHolder.title.setOnClickListener(new ActionClickListener(this, sectionItem, 10));
                return;
            }
            case 12: {
                ItemViewHolder itemViewHolder2 = (ItemViewHolder) holder;
                ServiceProviderItem serviceProviderItem = (ServiceProviderItem) ((ActivityScListSp) obj).filteredSections.get(i);
                // The icon is always set to the same fixed resource that case 10 uses for a
                // missing image. No image field of the item is read.
                itemViewHolder2.icon.setImageResource(2131623952);
                itemViewHolder2.titleText.setText(serviceProviderItem.fullName);
                itemViewHolder2.subtitleText.setText(serviceProviderItem.expertise);
                // The row toggles through ExpandToggleClickListener with code 2. priceText uses
                // ActionClickListener code 11.
                itemViewHolder2.container.setOnClickListener(new ExpandToggleClickListener(this, i, itemViewHolder2, serviceProviderItem, 2));
                itemViewHolder2.priceText.setOnClickListener(new ActionClickListener(this, serviceProviderItem, 11));
                return;
            }
            case 13: {
                AdmissionViewHolder admissionViewHolder2 = (AdmissionViewHolder) holder;
                SearchAdmissionsActivity searchAdmissionsActivity = (SearchAdmissionsActivity) obj;
                Object obj4 = searchAdmissionsActivity.admissions.get(i);
                // Each entry of admissions is cast to TimeSlot. Unlike cases 1 and 2, none of its
                // fields go through toPersianDigits here.
                TimeSlot timeSlot = (TimeSlot) obj4;
                admissionViewHolder2.textName.setText(timeSlot.fullName);
                admissionViewHolder2.textTime.setText(timeSlot.time);
                admissionViewHolder2.textStatus.setText(timeSlot.date);
                admissionViewHolder2.textFee.setText(timeSlot.feeText);
                // Rows with status 7 or above show an empty room; lower statuses show the slot's
                // room.
                if (timeSlot.status >= 7) {
                    admissionViewHolder2.textRoom.setText("");
                } else {
                    admissionViewHolder2.textRoom.setText(timeSlot.room);
                }
                // Uses the same label array as cases 1 and 2, shown in textDate. status must be a
                // valid index into it.
                String[] stringArray = searchAdmissionsActivity.getResources().getStringArray(2130903060);
                admissionViewHolder2.textDate.setText(stringArray[timeSlot.status]);
                // The colour grouping differs from cases 1 and 2: 0 and 1 share one pair, 3, 7 and
                // 8 share another, and 2, 4, 5 and 6 each get their own.
                switch (timeSlot.status) {
                    case 0:
                    case 1:
                        admissionViewHolder2.textDate.setTextColor(searchAdmissionsActivity.getColor(2131099738));
                        admissionViewHolder2.textName.setBackgroundResource(2131230905);
                        break;
                    case 2:
                        admissionViewHolder2.textDate.setTextColor(searchAdmissionsActivity.getColor(2131099739));
                        admissionViewHolder2.textName.setBackgroundResource(2131230906);
                        break;
                    case 3:
                    case 7:
                    case 8:
                        admissionViewHolder2.textDate.setTextColor(searchAdmissionsActivity.getColor(2131099740));
                        admissionViewHolder2.textName.setBackgroundResource(2131230907);
                        break;
                    case 4:
                        admissionViewHolder2.textDate.setTextColor(searchAdmissionsActivity.getColor(2131099741));
                        admissionViewHolder2.textName.setBackgroundResource(2131230908);
                        break;
                    case 5:
                        admissionViewHolder2.textDate.setTextColor(searchAdmissionsActivity.getColor(2131099742));
                        admissionViewHolder2.textName.setBackgroundResource(2131230909);
                        break;
                    case 6:
                        admissionViewHolder2.textDate.setTextColor(searchAdmissionsActivity.getColor(2131099743));
                        admissionViewHolder2.textName.setBackgroundResource(2131230910);
                        break;
                }

                // Call, visit and cancel buttons and layoutActions are hidden first, so the status
                // checks below only have to show views.
                admissionViewHolder2.buttonCall.setVisibility(8);
                admissionViewHolder2.layoutActions.setVisibility(8);
                admissionViewHolder2.buttonVisit.setVisibility(8);
                admissionViewHolder2.buttonCancel.setVisibility(8);
                // Worked through: status 1 hides the doctor, date and note sections and shows
                // visit and cancel. Status 6 hides the same sections and shows no button. Status 4
                // or 5 shows the sections and no button. Status 3 with kind 1 shows the sections,
                // call, cancel and layoutActions.
                if (timeSlot.status == 0 || timeSlot.status == 1 || timeSlot.status == 2 || timeSlot.status == 6) {
                    admissionViewHolder2.layoutDoctor.setVisibility(8);
                    admissionViewHolder2.layoutDate.setVisibility(8);
                    admissionViewHolder2.textNote.setVisibility(8);
                    if (timeSlot.status != 6) {
                        admissionViewHolder2.buttonVisit.setVisibility(0);
                        admissionViewHolder2.buttonCancel.setVisibility(0);
                    }
                } else {
                    if (timeSlot.status == 3 || timeSlot.status == 7 || timeSlot.status == 8) {
                        admissionViewHolder2.buttonCall.setVisibility(0);
                        admissionViewHolder2.buttonCancel.setVisibility(0);
                        if (timeSlot.kind == 1 && timeSlot.status == 3) {
                            admissionViewHolder2.layoutActions.setVisibility(0);
                        }
                    }
                    // Only a status 3 slot with flag 0 gets the background colour and gravity
                    // change on textId.
                    if (timeSlot.status == 3 && timeSlot.flag == 0) {
                        admissionViewHolder2.textId.setBackgroundColor(searchAdmissionsActivity.getColor(2131100498));
                        admissionViewHolder2.textId.setGravity(5);
                    }
                    admissionViewHolder2.layoutDoctor.setVisibility(0);
                    admissionViewHolder2.layoutDate.setVisibility(0);
                    admissionViewHolder2.textNote.setVisibility(0);
                    TextView textView20 = admissionViewHolder2.textNote;
                    // The visit fee and id lines are a label resource, one space, then the value,
                    // so a fee titled "ECG" gives the label followed by " ECG". Arrays.copyOf only
                    // copies the two-element argument array.
                    textView20.setText(String.format("%s %s", Arrays.copyOf(new Object[]{searchAdmissionsActivity.getString(2131755908), timeSlot.visitFeeTitle}, 2)));
                }
                TextView textView21 = admissionViewHolder2.textId;
                // The id line is built for every status: a label resource, one space, then the
                // slot's id.
                textView21.setText(String.format("%s %s", Arrays.copyOf(new Object[]{searchAdmissionsActivity.getString(2131755383), timeSlot.id}, 2)));
                // The patient area uses ClickHandler code 14 with the holder.
                admissionViewHolder2.layoutPatient.setOnClickListener(new ClickHandler(14, admissionViewHolder2));
                // The two ReserveClickListener constructors are chosen by argument order: slot
                // then activity on textId, activity then slot on buttonVisit. The listeners in
                // this branch get the activity, not this adapter.
                admissionViewHolder2.textId.setOnClickListener(new ReserveClickListener(timeSlot, searchAdmissionsActivity));
                admissionViewHolder2.buttonCancel.setOnClickListener(new ClickDispatcher(searchAdmissionsActivity, i, timeSlot, 10));
                admissionViewHolder2.buttonVisit.setOnClickListener(new ReserveClickListener(searchAdmissionsActivity, timeSlot));
                // AdmissionStatusClickListener takes the activity and position, with code 0 for
                // the call button and 1 for layoutActions.
                admissionViewHolder2.buttonCall.setOnClickListener(new AdmissionStatusClickListener(searchAdmissionsActivity, i, 0));
                View layoutActions = admissionViewHolder2.layoutActions;
                layoutActions.setOnClickListener(new AdmissionStatusClickListener(searchAdmissionsActivity, i, 1));
                return;
            }
            case 14: {
                ListDialog listDialog = (ListDialog) obj;
                // The item is fetched before the holder check, so an out-of-range i throws either
                // way. The check passes for holders made by this adapter, since viewType 14 only
                // creates TitleViewHolder; any other holder is left unbound.
                Object obj5 = ((ArrayList) listDialog.itemsData).get(i);
                PublicItemModel publicItemModel = (PublicItemModel) obj5;
                if (holder instanceof TitleViewHolder) {
                    TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                    titleViewHolder.title.setText(publicItemModel.name);
                    // The argument order here is item, dialog, code: 16 for this list and 17 for
                    // case 15.
                    titleViewHolder.title.setOnClickListener(new ActionClickListener(publicItemModel, listDialog, 16));
                    return;
                }
                return;
            }
            case 15: {
                ListDialog listDialog2 = (ListDialog) obj;
                // Reads the dialog's items list rather than itemsData, matching what getItemCount
                // counts for viewType 15.
                Object obj6 = listDialog2.items.get(i);
                PublicItemModel publicItemModel2 = (PublicItemModel) obj6;
                if (holder instanceof SubtitleViewHolder) {
                    SubtitleViewHolder subtitleViewHolder = (SubtitleViewHolder) holder;
                    subtitleViewHolder.title.setText(publicItemModel2.name);
                    subtitleViewHolder.title.setOnClickListener(new ActionClickListener(publicItemModel2, listDialog2, 17));
                    return;
                }
                return;
            }
            case 16: {
                ProvinceDialog provinceDialog = (ProvinceDialog) obj;
                Object obj7 = provinceDialog.filteredItems.get(i);
                SearchItem searchItem = (SearchItem) obj7;
                if (holder instanceof OptionViewHolder) {
                    OptionViewHolder optionViewHolder = (OptionViewHolder) holder;
                    optionViewHolder.title.setText(searchItem.title);
                    // ClickDispatcher takes the dialog, the search item, the position and code 18.
                    optionViewHolder.title.setOnClickListener(new ClickDispatcher(provinceDialog, searchItem, i, 18));
                    return;
                }
                return;
            }
            case 17: {
                ReservationViewHolder reservationViewHolder = (ReservationViewHolder) holder;
                DashboardActivity dashboardActivity = (DashboardActivity) obj;
                AdmissionItem admissionItem2 = (AdmissionItem) ((ArrayList) dashboardActivity.itemList.items).get(i);
                reservationViewHolder.titleText.setText(admissionItem2.name);
                reservationViewHolder.subtitleText.setText(admissionItem2.city);
                // The number is written after a hash sign, so number 12 shows as "#12".
                String format = String.format("#%s", Arrays.copyOf(new Object[]{Integer.valueOf(admissionItem2.number)}, 1));
                reservationViewHolder.statusText.setText(format);
                // state indexes a different array from the admission screens and must be a valid
                // index into it.
                String[] stringArray2 = dashboardActivity.getResources().getStringArray(2130903045);
                String str3 = stringArray2[admissionItem2.state];
                reservationViewHolder.dateText.setText(str3);
                // The number line is hidden first and shown again only in the branch where neither
                // action label applies.
                reservationViewHolder.statusText.setVisibility(8);

                // Worked through: state 2 shows detailText with one label and background, and the
                // number stays hidden. State 3 with actionEnabled shows the other label and
                // background. State 3 without actionEnabled, or any other state, hides detailText
                // and shows the number.
                if (admissionItem2.state == 2) {
                    reservationViewHolder.detailText.setVisibility(0);
                    reservationViewHolder.detailText.setText(dashboardActivity.getString(2131755665));
                    reservationViewHolder.detailText.setBackground(dashboardActivity.getDrawable(2131231086));
                } else if (admissionItem2.state != 3 || !admissionItem2.actionEnabled) {
                    reservationViewHolder.detailText.setVisibility(8);
                    reservationViewHolder.statusText.setVisibility(0);
                } else {
                    reservationViewHolder.detailText.setVisibility(0);
                    reservationViewHolder.detailText.setText(dashboardActivity.getString(2131755154));
                    reservationViewHolder.detailText.setBackground(dashboardActivity.getDrawable(2131231090));
                }
                // The listener is attached even when detailText is hidden. It gets the item, the
                // activity, the position and code 19.
                reservationViewHolder.detailText.setOnClickListener(new ClickDispatcher(admissionItem2, dashboardActivity, i, 19));
                return;
            }
            default: {
                AccountViewHolder accountViewHolder = (AccountViewHolder) holder;
                MyAdmissionsActivity myAdmissionsActivity = (MyAdmissionsActivity) obj;
                // Follows case 17's outline, but statusText is never hidden here, so the number
                // shows for every state. Two fields are added: a second label and a photo.
                AdmissionItem admissionItem3 = (AdmissionItem) myAdmissionsActivity.admissions.get(i);
                accountViewHolder.nameText.setText(admissionItem3.name);
                accountViewHolder.cityText.setText(admissionItem3.city);
                String format2 = String.format("#%s", Arrays.copyOf(new Object[]{Integer.valueOf(admissionItem3.number)}, 1));
                accountViewHolder.statusText.setText(format2);
                String[] stringArray3 = myAdmissionsActivity.getResources().getStringArray(2130903045);
                accountViewHolder.dateText.setText(stringArray3[admissionItem3.state]);
                String[] stringArray4 = myAdmissionsActivity.getResources().getStringArray(2130903062);
                // secondaryState indexes a third string array and must be a valid index into it.
                accountViewHolder.priceText.setText(stringArray4[admissionItem3.secondaryState]);
                // The photo is set only when hasImage is true; otherwise this bind clears
                // photoView.
                if (admissionItem3.hasImage) {
                    accountViewHolder.photoView.setImageBitmap(admissionItem3.image);
                } else {
                    accountViewHolder.photoView.setImageDrawable(null);
                }
                int i3 = admissionItem3.state;
                TextView textView22 = accountViewHolder.detailText;
                if (i3 == 2) {
                    textView22.setVisibility(0);
                    textView22.setText(myAdmissionsActivity.getString(2131755665));
                    textView22.setBackground(myAdmissionsActivity.getDrawable(2131231086));
                } else if (i3 != 3 || !admissionItem3.actionEnabled) {
                    textView22.setVisibility(8);
                } else {
                    textView22.setVisibility(0);
                    textView22.setText(myAdmissionsActivity.getString(2131755154));
                    textView22.setBackground(myAdmissionsActivity.getDrawable(2131231090));
                }
                // Same listener shape as case 17, with code 20.
                textView22.setOnClickListener(new ClickDispatcher(admissionItem3, myAdmissionsActivity, i, 20));
                return;
            }
        }
    }
}
