/*
 * Builds one of eight list kinds from a kind number fixed at construction. The constructors map
 * their argument types to that number, getItemViewType reports it for every row,
 * onCreateViewHolder inflates the matching row layout, and onBindViewHolder casts the row to its
 * item class and fills the views. Rows are read through rows(), which unwraps a plain List or a
 * holder on each call, so the adapter never copies them. Row actions go out through
 * ClickDispatcher or ActionClickListener objects created afresh on every bind, each tagged with
 * one action number per list kind.
 */
package app.clicklisteners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import admission.ClickDispatcher;
import app.clicks.ActionClickListener;
import app.common.ResultHolder;
import app.patient.items.DoctorItem;
import app.recent.RecentVisitsData;
import app.settings.PublicItemModel;
import app.ui.holder.DetailViewHolder;
import app.ui.holder.DualButtonViewHolder;
import app.ui.holder.ImageDetailViewHolder;
import app.ui.holder.ImageItemViewHolder;
import app.ui.holder.ItemViewHolder;
import app.ui.holder.SimpleViewHolder;
import model.PermitItem;
import model.VisitFeeItem;
import models.ExpertiseItem;
import models.SecretaryItem;
import net.fensalix.fensalix.R;
import providersettings.JobGroupItem;
import text.ActionHandler;

/**
 * RecyclerView adapter of the provider's settings lists and the patient's recent-doctor cards. The
 * constructor picks the list: (items, JobGroupItemClick) job groups, (items, ActionHandler)
 * expertises, (items, other) recent doctors of the home screen, and with a marker argument
 * (items, ActionHandler, byte) permits, (.., char) secretaries, (.., short) service providers,
 * (.., int) sections, (.., byte, boolean) visit fees. A row's action button hands the row and its
 * position to ClickDispatcher, which passes them on to {@link #listener}.
 */
public final class MainListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These numbers are also the view types, so they must stay distinct; both switches below key
     * on them.
     */
    private static final int JOB_GROUPS = 0;
    private static final int EXPERTISES = 1;
    private static final int RECENT_DOCTORS = 2;
    private static final int PERMITS = 3;
    private static final int SECRETARIES = 4;
    private static final int PROVIDERS = 5;
    private static final int SECTIONS = 6;
    private static final int VISIT_FEES = 7;

    /** The rows: a List, or a holder of one (ResultHolder / RecentVisitsData). */
    public final Object items;
    /** Who handles a row action (ActionHandler, JobGroupItemClick or the host activity). */
    public final Object listener;
    private final int kind;

    /**
     * ActionHandler is tested first, so a listener that is also a JobGroupItemClick gets the
     * expertise list. A null or any other listener gives the recent-doctor cards.
     */
    public MainListAdapter(Object items, Object listener) {
        this.items = items;
        this.listener = listener;
        if (listener instanceof ActionHandler) {
            this.kind = EXPERTISES;
        } else if (listener instanceof JobGroupItemClick) {
            this.kind = JOB_GROUPS;
        } else {
            this.kind = RECENT_DOCTORS;
        }
    }

    /**
     * The marker is only there for overload resolution by its static type. For example, new
     * MainListAdapter(list, handler, (byte) 0) picks permits, while a plain 0 is an int and picks
     * sections.
     */
    public MainListAdapter(Object items, ActionHandler listener, byte marker) {
        this(PERMITS, items, listener);
    }

    /**
     * Chosen by a char argument such as 'x'.
     */
    public MainListAdapter(Object items, ActionHandler listener, char marker) {
        this(SECRETARIES, items, listener);
    }

    /**
     * A short marker needs a cast, for example (short) 0, or the call resolves to the int
     * constructor.
     */
    public MainListAdapter(Object items, ActionHandler listener, short marker) {
        this(PROVIDERS, items, listener);
    }

    /**
     * Any int expression, including a bare literal, lands here and gives sections.
     */
    public MainListAdapter(Object items, ActionHandler listener, int marker) {
        this(SECTIONS, items, listener);
    }

    /**
     * Neither the byte nor the boolean is read; the extra parameter alone selects visit fees.
     */
    public MainListAdapter(Object items, ActionHandler listener, byte marker, boolean unused) {
        this(VISIT_FEES, items, listener);
    }

    /**
     * All marker constructors funnel here with their kind number first, so the kind never depends
     * on the listener's class.
     */
    private MainListAdapter(int kind, Object items, Object listener) {
        this.items = items;
        this.listener = listener;
        this.kind = kind;
    }

    /** The row list behind {@link #items}. */
    private List rows() {
        // Checked in order: a List itself, then a ResultHolder whose items is a List, then
        // RecentVisitsData.
        if (items instanceof List) {
            return (List) items;
        }
        if (items instanceof ResultHolder && ((ResultHolder) items).items instanceof List) {
            return (List) ((ResultHolder) items).items;
        }
        if (items instanceof RecentVisitsData) {
            return ((RecentVisitsData) items).items;
        }
        // Null items, or a holder whose items is not a List, show as an empty list. The fallback
        // is a new list on each call, so nothing added to it is kept.
        return new ArrayList();
    }

    @Override
    public int getItemCount() {
        // Re-resolved on every call, so changes to the holder's list show after the next notify.
        return rows().size();
    }

    @Override
    public int getItemViewType(int position) {
        // The same type for every position, so a RecyclerView sees one holder type per adapter.
        return kind;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case PERMITS:
                return new DetailViewHolder(this, inflater.inflate(R.layout.item_detail_view_holder, parent, false));
            case SECRETARIES:
            // Secretaries share the recent-doctor card layout, which is why their bind sets the
            // button text itself.
            case RECENT_DOCTORS:
                return new ImageItemViewHolder(this, inflater.inflate(R.layout.item_image_item_view_holder, parent, false));
            case PROVIDERS:
                return new ImageDetailViewHolder(this, inflater.inflate(R.layout.item_image_detail_view_holder, parent, false));
            case SECTIONS:
                return new DualButtonViewHolder(this, inflater.inflate(R.layout.item_dual_button_view_holder, parent, false));
            case VISIT_FEES:
                return new SimpleViewHolder(this, inflater.inflate(R.layout.item_simple_view_holder, parent, false));
            default:
                // Job groups and expertises both use the plain item row.
                return new ItemViewHolder(this, inflater.inflate(R.layout.item_item_view_holder, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The row is fetched once before the cast; a row of the wrong class for this kind throws
        // ClassCastException.
        Object row = rows().get(position);
        switch (kind) {
            case JOB_GROUPS: {
                ItemViewHolder h = (ItemViewHolder) holder;
                JobGroupItem item = (JobGroupItem) row;
                h.titleView.setText(item.title);
                h.subtitleView.setText(item.name);
                h.detailView.setText(item.code);
                // The position is captured at bind time, so after a removal the adapter must be
                // notified for later taps to carry the current index.
                h.actionButton.setOnClickListener(new ClickDispatcher(this, position, item, 7));
                break;
            }
            case EXPERTISES: {
                ItemViewHolder h = (ItemViewHolder) holder;
                ExpertiseItem item = (ExpertiseItem) row;
                h.titleView.setText(item.groupName);
                h.subtitleView.setText(item.expertiseName);
                h.detailView.setText(item.subExpertiseName);
                h.actionButton.setOnClickListener(new ClickDispatcher(this, position, item, 11));
                break;
            }
            case RECENT_DOCTORS: {
                ImageItemViewHolder h = (ImageItemViewHolder) holder;
                DoctorItem item = (DoctorItem) row;
                h.titleView.setText(item.spName);
                h.subtitleView.setText(item.subExpertiseName);
                h.detailView.setText(item.averageStar);
                // The image is shown only if the flag is set and a bitmap is loaded; otherwise the
                // view is cleared so a recycled card does not keep the previous doctor's photo.
                if (item.hasImage && item.image != null) {
                    h.imageView.setImageBitmap(item.image);
                } else {
                    h.imageView.setImageDrawable(null);
                }
                // An action number no case of ActionClickListener handles opens the doctor's profile.
                View.OnClickListener open = new ActionClickListener(item, this, -1);
                // One listener serves both the whole card and its button, so either tap does the
                // same thing.
                h.itemView.setOnClickListener(open);
                h.actionButton.setText(R.string.action_open_doctor_profile);
                h.actionButton.setOnClickListener(open);
                break;
            }
            case PERMITS: {
                DetailViewHolder h = (DetailViewHolder) holder;
                PermitItem item = (PermitItem) row;
                h.titleView.setText(item.organizationName);
                h.subtitleView.setText(item.issue);
                h.valueView.setText(item.expire);
                h.extraView.setText(item.permitCode);
                h.labelView.setText(item.description);
                // Cleared when there is no bitmap, for the same reason as on recycled cards.
                if (item.image != null) {
                    h.iconView.setImageBitmap(item.image);
                } else {
                    h.iconView.setImageDrawable(null);
                }
                h.actionButton.setOnClickListener(new ClickDispatcher(this, position, item, 12));
                break;
            }
            case SECRETARIES: {
                ImageItemViewHolder h = (ImageItemViewHolder) holder;
                SecretaryItem item = (SecretaryItem) row;
                h.titleView.setText(item.fullName);
                h.subtitleView.setText(item.mobile);
                h.detailView.setText(item.idCode);
                if (item.image != null) {
                    h.imageView.setImageBitmap(item.image);
                } else {
                    h.imageView.setImageDrawable(null);
                }
                h.actionButton.setText(R.string.dk_remove); // the row layout is shared with the patient's recent doctors
                h.actionButton.setOnClickListener(new ClickDispatcher(this, position, item, 13));
                break;
            }
            case PROVIDERS: {
                ImageDetailViewHolder h = (ImageDetailViewHolder) holder;
                // Providers reuse the secretary item class, adding its expertise line.
                SecretaryItem item = (SecretaryItem) row;
                h.titleView.setText(item.fullName);
                h.subtitleView.setText(item.mobile);
                h.detailView.setText(item.idCode);
                h.valueView.setText(item.expertise);
                if (item.image != null) {
                    h.imageView.setImageBitmap(item.image);
                } else {
                    h.imageView.setImageDrawable(null);
                }
                h.actionButton.setOnClickListener(new ClickDispatcher(this, position, item, 15));
                break;
            }
            case SECTIONS: {
                DualButtonViewHolder h = (DualButtonViewHolder) holder;
                PublicItemModel item = (PublicItemModel) row;
                h.titleView.setText(item.name);
                // The id is converted to a String because setText(int) would look up a resource
                // id.
                h.subtitleView.setText(String.valueOf(item.id));
                // Edit opens the section editor to rename it; the other button asks to delete it.
                h.primaryButton.setOnClickListener(new ActionClickListener(item, h.itemView.getContext(), 14));
                h.secondaryButton.setOnClickListener(new ClickDispatcher(this, position, item, 14));
                break;
            }
            // Visit fees, and any kind number not matched above.
            default: {
                SimpleViewHolder h = (SimpleViewHolder) holder;
                VisitFeeItem item = (VisitFeeItem) row;
                h.titleView.setText(item.title);
                h.subtitleView.setText(item.fee);
                h.detailView.setText(item.description);
                h.actionButton.setOnClickListener(new ClickDispatcher(this, position, item, 16));
                break;
            }
        }
    }
}
