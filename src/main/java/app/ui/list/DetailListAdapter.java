/*
 * Shows DetailItem rows at a fixed width: onCreateViewHolder builds a DetailHolder, and
 * onBindViewHolder copies one item's fields into it, formatting rating and price and taking the
 * category label from a string array. The list is stored without copying, so later changes to it
 * show up in getItemCount and in binds.
 */
package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.model.DetailItem;
import app.ui.listeners.DigitsFormatter;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;

public final class DetailListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList items;
    public final int itemWidth;

    public DetailListAdapter(ArrayList arrayList, int i, Context context) {
        Intrinsics.checkNotNullParameter(arrayList, "arrayList");
        Intrinsics.checkNotNullParameter(context, "context");
        this.items = arrayList;
        this.itemWidth = i;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DetailHolder detailHolder = (DetailHolder) viewHolder;
        Object obj = this.items.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        DetailItem detailItem = (DetailItem) obj;
        // The width is applied on every bind without checking its value.
        detailHolder.container.getLayoutParams().width = this.itemWidth;
        String str = detailItem.rating;
        // The rating follows a fixed prefix, so a rating of "4" shows as "5/4".
        detailHolder.ratingText.setText(String.format("5/%s", Arrays.copyOf(new Object[]{str}, 1)));
        String str2 = detailItem.name;
        detailHolder.nameText.setText(str2);
        String str3 = detailItem.detail;
        detailHolder.detailText.setText(str3);
        Context context = this.context;
        String string = context.getString(2131755550);
        String str4 = detailItem.extra;
        String str5 = detailItem.price;
        // The price comes first and the resource string second, joined by one space: price "120"
        // with resource text T gives "120 T".
        detailHolder.priceText.setText(String.format("%s %s", Arrays.copyOf(new Object[]{str5, string}, 2)));
        detailHolder.extraText.setText(str4);
        String str6 = detailItem.note;
        // An empty note or exactly "Text" makes the view invisible but keeps its space; the else
        // branch restores visibility on recycled holders that an earlier item left hidden.
        if (str6.length() == 0 || str6.equals("Text")) {
            detailHolder.noteText.setVisibility(4);
        } else {
            detailHolder.noteText.setVisibility(0);
            detailHolder.noteText.setText(str6);
        }
        String[] stringArray = context.getResources().getStringArray(2130903041);
        Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
        // categoryIndex must parse as an int inside the array's bounds, or parseInt or the array
        // index throws and the bind fails.
        detailHolder.categoryText.setText(stringArray[Integer.parseInt(detailItem.categoryIndex)]);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View viewG = DigitsFormatter.inflate(parent, "parent", 2131493051, parent, false);
        Intrinsics.checkNotNull(viewG);
        return new DetailHolder(viewG);
    }
}
