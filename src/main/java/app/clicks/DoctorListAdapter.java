/*
 * Shows one of four row kinds, picked once by the viewType given to the constructor, not per row.
 * onCreateViewHolder uses that value to choose the layout and holder class, and onBindViewHolder
 * uses it again to cast both the holder and the item. So the two switches must stay in step, and
 * every item in the list must be the model type for that viewType. The caller's list is stored
 * directly, not copied. Each bound row gets click listeners built from the row's model, this
 * adapter and a numeric code.
 */
package app.clicks;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import common.SimpleClickListener;

import switcher.CenterViewHolder;

import actions.IndexedClickListener;

import B2.ClinicSearchOutputModel;
import B2.DoctorSearchOutputModel;

import models.ServiceCenterModel;

import entries.ImageTextModel;

import app.ui.holder.LinkClickListener;
import app.ui.listeners.DigitsFormatter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import net.fensalix.fensalix.R;

/**
 * Adapter that binds one of several item kinds, chosen by the view type.
 *
 */
public final class DoctorListAdapter extends RecyclerView.Adapter {

    /**
     * The list of items
     */
    public final ArrayList items;

    /**
     * The activity
     */
    public final Activity activity;

    /**
     * The view type
	 *
     */
    public final int viewType;


    /**
     * The list adapter
     *
     * @param arrayList
     * @param activity
     * @param type
     */
    public DoctorListAdapter(final ArrayList arrayList, final Activity activity, final int type) {
		
		// The view type is fixed for the adapter's lifetime and decides both layout and item
		// model. Type 0 binds ClinicSearchOutputModel, type 1 DoctorSearchOutputModel, type 2
		// ServiceCenterModel, and any other value binds ImageTextModel. Every item must match, or the
		// cast in onBindViewHolder throws.
		this.viewType = type;
		
		// Every branch stores the same list and activity, and each checks that the list is
		// non-null.
		switch (this.viewType) {
			case 1: {
				Intrinsics.checkNotNullParameter(arrayList, "arrayList");
				Intrinsics.checkNotNullParameter(activity, "activity");
				this.items = arrayList;
				this.activity = activity;
				break;
			} case 2: {
				Intrinsics.checkNotNullParameter(arrayList, "arrayList");
				this.items = arrayList;
				this.activity = activity;
				break;
			} case 3: {
				Intrinsics.checkNotNullParameter(arrayList, "arrayList");
				Intrinsics.checkNotNullParameter(activity, "activity");
				this.items = arrayList;
				this.activity = activity;
				break;
			} default: {
				Intrinsics.checkNotNullParameter(arrayList, "arrayList");
				Intrinsics.checkNotNullParameter(activity, "activity");
				this.items = arrayList;
				this.activity = activity;
			}
		}
    }

    /**
     * return the size of the list
     *
     */
    @Override
    public final int getItemCount() {
		
        // Every branch returns the full list size, so there are no extra header or footer rows,
        // and adapter positions are plain list indices.
        switch (this.viewType) {
			case 0: 
				return this.items.size();   
			case 1: 
				return this.items.size();
			case 2: 
				return this.items.size();
			default: 
				return this.items.size();  
		}

    }

    /**
     * On binding the view holder
     *
     * @param n position of the item
     */
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder baseViewHolder, final int n) {
		
		// The switch is on the adapter's fixed viewType field, so the incoming holder must be the
		// class that onCreateViewHolder built for that same value.
		switch (this.viewType) {
			case 0: {
				final DetailViewHolder detailViewHolder = (DetailViewHolder)baseViewHolder;
                final Object value = this.items.get(n);
                // Throws if the list holds null at position n, before the cast below.
                Intrinsics.checkNotNullExpressionValue(value, "get(...)");
                final ClinicSearchOutputModel clinicSearchOutputModel = (ClinicSearchOutputModel)value;
                detailViewHolder.titleView.setText(clinicSearchOutputModel.fullName);
                detailViewHolder.subtitleView.setText(clinicSearchOutputModel.expertiseName);
                detailViewHolder.dateView.setText(clinicSearchOutputModel.address);

                // Both branches set an image because holders are recycled. Without the else, a
                // reused row would keep the previous row's bitmap instead of showing the
                // placeholder.
                if (clinicSearchOutputModel.image != null) {
                    detailViewHolder.imageView.setImageBitmap(clinicSearchOutputModel.image);
                }
                else {
                    detailViewHolder.imageView.setImageResource(R.drawable.baseline_add_24);
                }

                // The third argument is the code that travels with the listener: 1 for clinic
                // rows, 2 for doctor rows and 19 for image-text rows.
                detailViewHolder.actionView.setOnClickListener(new ActionClickListener(clinicSearchOutputModel, this, 1));
                break;
			
			} case 1: {
				// Uses the same item_search layout as case 0, but ContentViewHolder also looks up
				// llContent, so that id must exist in item_search.
				final ContentViewHolder contentViewHolder = (ContentViewHolder)baseViewHolder;
                final Object value2 = this.items.get(n);
                Intrinsics.checkNotNullExpressionValue(value2, "get(...)");
                final DoctorSearchOutputModel doctorSearchOutputModel = (DoctorSearchOutputModel)value2;
                contentViewHolder.titleView.setText(doctorSearchOutputModel.spName);
                contentViewHolder.subtitleView.setText(doctorSearchOutputModel.subExpertiseName);
                contentViewHolder.dateView.setText(doctorSearchOutputModel.address);

                // The address must be non-null here or length() throws. The container is set in
                // both branches so a recycled row does not stay hidden.
                if (doctorSearchOutputModel.address.length() == 0) contentViewHolder.container.setVisibility(View.GONE);
                else contentViewHolder.container.setVisibility(View.VISIBLE);
                if (doctorSearchOutputModel.image != null) {
                    contentViewHolder.imageView.setImageBitmap(doctorSearchOutputModel.image);
                }
                else {
                    contentViewHolder.imageView.setImageResource(R.drawable.baseline_add_24);
                }

                contentViewHolder.actionView.setOnClickListener(new ActionClickListener(doctorSearchOutputModel, this, 2));
                break;
			
			} case 2: {
				// The holder comes from item_hc_switcher in onCreateViewHolder.
				final CenterViewHolder centerViewHolder = (CenterViewHolder)baseViewHolder;
                final Object value3 = this.items.get(n);
                Intrinsics.checkNotNullExpressionValue(value3, "get(...)");
                final ServiceCenterModel center = (ServiceCenterModel)value3;
                // The activity is used as the Context for the label strings, so it must be
                // non-null for this row kind.
                Context context = this.activity;
                // Each line is label, space, value. For example, a label "Name:" and name "X" give
                // "Name: X", and a null value prints as "null".
                String format = String.format("%s %s", Arrays.copyOf(new Object[]{context.getString(R.string.erx_hospitalCenter), center.name}, 2));
                centerViewHolder.nameView.setText(format);
                String format2 = String.format("%s %s", Arrays.copyOf(new Object[]{context.getString(R.string.my_appointments_title_phone_no), center.phone1}, 2));
                centerViewHolder.phoneView.setText(format2);

                String format4 = String.format("%s %s", Arrays.copyOf(new Object[]{context.getString(R.string.cost_components_title_address), center.fullAddress}, 2));
                 centerViewHolder.addressView.setText(format4);

                // The website line shows only for a non-empty siteAddress. The constant 8 is
                // View.GONE, so the line takes no space when hidden.
                if (center.siteAddress.length() > 0) {
                    String format6 = String.format("%s %s", Arrays.copyOf(new Object[]{context.getString(R.string.note_txt_website), center.siteAddress}, 2));
                    centerViewHolder.websiteView.setText(format6);
                    centerViewHolder.websiteView.setVisibility(View.VISIBLE);
                }
                else {
                    centerViewHolder.websiteView.setVisibility(8);
                }

                // Same rule as the website line: the email line shows only when email is
                // non-empty.
                if (center.email.length() > 0) {
                    String format8 = String.format("%s %s", Arrays.copyOf(new Object[]{context.getString(R.string.emails_title), center.email}, 2));
                    centerViewHolder.emailView.setText(format8);
                    centerViewHolder.emailView.setVisibility(View.VISIBLE);
                }
                else {
                    centerViewHolder.emailView.setVisibility(8);
                }

                // handleView is shown or hidden only by whether telegramId is empty, and the "@"
                // check below does not change that.
                if (center.telegramId.length() == 0) {
                    centerViewHolder.handleView.setVisibility(8);
                }
                else {
                    centerViewHolder.handleView.setVisibility(View.VISIBLE);
                    String str5 = center.telegramId;
                    Intrinsics.checkNotNullParameter(str5, "<this>");
                    if (str5.startsWith("@")) {
                        String str6 = center.telegramId;
                        Intrinsics.checkNotNullParameter(str6, "<this>");
                        // The bound keeps the start index at or below the length, so "@" alone
                        // (length 1) gives substring(1), which is "".
                        int length3 = str6.length();
                        Intrinsics.checkNotNullExpressionValue(str6.substring(1 <= length3 ? 1 : length3), "substring(...)");
                    }
                }

                // Each link view's visibility follows its own field: siteAddress for the first
                // link and instagramId for the second.
                if (center.siteAddress.length() == 0) {
                    centerViewHolder.firstLinkView.setVisibility(8);
                }
                else centerViewHolder.firstLinkView.setVisibility(View.VISIBLE);
                if (center.instagramId.length() == 0) {
                    centerViewHolder.secondLinkView.setVisibility(8);
                }
                else centerViewHolder.secondLinkView.setVisibility(View.VISIBLE);
                // Three LinkClickListener instances share one class and tell the link views apart
                // by argument order and the codes 1, 2 and 3.
                centerViewHolder.firstLinkView.setOnClickListener(new LinkClickListener(this, center));
                centerViewHolder.secondLinkView.setOnClickListener(new LinkClickListener(center, this, 1));
                centerViewHolder.handleView.setOnClickListener(new LinkClickListener(center, this, 2));
                // This listener is built from a number alone and gets no reference to the center
                // or the adapter.
                final SimpleClickListener simpleClickListener = new SimpleClickListener(3);
                centerViewHolder.fixedActionView.setOnClickListener(simpleClickListener);
                final LinkClickListener centerClickListener = new LinkClickListener(center, this, 3);
                centerViewHolder.centerActionView.setOnClickListener(centerClickListener);
                // The center is attached to adapterActionView as its tag, the only place this
                // row's model is stored on that view. Its listener gets just the code 22 and the
                // adapter.
                final IndexedClickListener indexedClickListener = new IndexedClickListener(22, this);
                centerViewHolder.adapterActionView.setOnClickListener(indexedClickListener);
                centerViewHolder.adapterActionView.setTag(center);
                break;
			
			} default: {
				// item_stage must contain all six ids ContentViewHolder looks up, including tvDate
				// and tvAction, or its constructor's checks throw.
				final ContentViewHolder stageViewHolder = (ContentViewHolder)baseViewHolder;
                final Object value4 = this.items.get(n);
                Intrinsics.checkNotNullExpressionValue(value4, "get(...)");
                final ImageTextModel imageTextModel = (ImageTextModel)value4;
                stageViewHolder.titleView.setText(imageTextModel.title);
                stageViewHolder.subtitleView.setText(imageTextModel.subtitle);
                if (imageTextModel.image != null) {
                    stageViewHolder.imageView.setImageBitmap(imageTextModel.image);
                }
                else {
                    // The image is cleared to null rather than set to a placeholder, so a recycled
                    // row shows no image instead of the old bitmap.
                    stageViewHolder.imageView.setImageDrawable(null);
                }
                // Here the whole container is clickable, not just the action view as in cases 0
                // and 1.
                stageViewHolder.container.setOnClickListener(new ActionClickListener(imageTextModel, this, 19));
			
			}
		
		}
		
    }

    /**
     * The on create the view holder
     *
     * @param viewGroup parent view group
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        // The n argument (RecyclerView's own view type) is ignored, and the layout comes from the
        // adapter's fixed viewType field.
        View view;
		
		switch (this.viewType) {
			case 0: {
				view = DigitsFormatter.inflate(viewGroup, "parent", R.layout.item_search, viewGroup, false);
                // Throws if inflation returned null, before a holder is built.
                Intrinsics.checkNotNull(view);
                return new DetailViewHolder(view);
			
			} case 1: {
				view = DigitsFormatter.inflate(viewGroup, "parent", R.layout.item_search, viewGroup, false);
                Intrinsics.checkNotNull(view);
                return new ContentViewHolder(view);
			
			} case 2: {
				view = DigitsFormatter.inflate(viewGroup, "parent", R.layout.item_hc_switcher, viewGroup, false);
                Intrinsics.checkNotNull(view);
                return new CenterViewHolder(view);
			
			} default: {
				view = DigitsFormatter.inflate(viewGroup, "parent", R.layout.item_stage, viewGroup, false);
                Intrinsics.checkNotNull(view);
                return new ContentViewHolder(view);
			
			}
		}
		
    }

}
