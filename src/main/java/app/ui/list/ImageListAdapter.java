/*
 * Shows PhotoItem entries as titled thumbnails: onCreateViewHolder makes a ThumbHolder, and
 * onBindViewHolder fills it from the item at that position and attaches a click listener carrying
 * the item.
 */
package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.clicks.ActionClickListener;
import app.patient.items.PhotoItem;
import app.ui.listeners.DigitsFormatter;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ImageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final ArrayList items;
    public final String label;
    public final int spanCount;

    public ImageListAdapter(ArrayList arrayList, int i, String str, Activity activity) {
        Intrinsics.checkNotNullParameter(arrayList, "arrayList");
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.items = arrayList;
        this.spanCount = i;
        this.label = str;
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ThumbHolder thumbHolder = (ThumbHolder) viewHolder;
        Object obj = this.items.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        PhotoItem photoItem = (PhotoItem) obj;
        thumbHolder.title.setText(photoItem.title);
        Bitmap bitmap = photoItem.bitmap;
        ImageView imageView = thumbHolder.image;
        // Without a bitmap a fixed drawable is shown; setting it explicitly matters because a
        // recycled ImageView would otherwise keep the previous item's picture.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageResource(2131231050);
        }
        // A new listener with the item, this adapter and the code 20 replaces the holder's old
        // one, so a click reports the item currently bound.
        thumbHolder.container.setOnClickListener(new ActionClickListener(photoItem, this, 20));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The inflated row must be non-null, or Intrinsics throws; it is wrapped in the
        // ThumbHolder that onBindViewHolder casts back.
        View viewG = DigitsFormatter.inflate(parent, "parent", 2131493050, parent, false);
        Intrinsics.checkNotNull(viewG);
        return new ThumbHolder(viewG);
    }
}
