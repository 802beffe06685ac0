package app.clicklisteners;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.model.AccountItem2;

/**
 * List of the job groups (people of a section) on the job-group screen, one ResultViewHolder row
 * each: first name, last name and a summary line with the phone number.
 */
public final class FunctionsListAdapterJ extends RecyclerView.Adapter {
    public final ArrayList groups;
    public final Activity activity;

    public FunctionsListAdapterJ(ArrayList groups, Activity activity) {
        this.groups = groups;
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        return groups.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ResultViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(2131493106, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ResultViewHolder holder = (ResultViewHolder) viewHolder;
        AccountItem2 item = (AccountItem2) groups.get(position);
        holder.titleView.setText(item.firstName);
        holder.subtitleView.setText(item.lastName);
        holder.detailView.setText(item.phone);
    }
}
