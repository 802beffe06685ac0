/*
 * Shows CityItem entries as captioned thumbnails: onCreateViewHolder makes a ThumbCaptionHolder,
 * and onBindViewHolder sets its width when one was given, then its caption, picture and a click
 * listener carrying the item. The width, count and city name are fixed at construction, and the
 * city name must be non-null.
 */
package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.clicks.ActionClickListener;
import app.patient.items.CityItem;
import app.ui.listeners.DigitsFormatter;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ThumbListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final ArrayList items;
    public final String cityName;
    public final int width;
    public final int count;

    public ThumbListAdapter(ArrayList arrayList, int i, int i2, String str, Activity activity) {
        Intrinsics.checkNotNullParameter(arrayList, "arrayList");
        Intrinsics.checkNotNullParameter(str, "cityName");
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.items = arrayList;
        this.width = i;
        this.count = i2;
        this.cityName = str;
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ThumbCaptionHolder thumbCaptionHolder = (ThumbCaptionHolder) viewHolder;
        Object obj = this.items.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        // The cast assumes every list entry is a CityItem; anything else throws ClassCastException
        // during binding.
        CityItem cityItem = (CityItem) obj;
        View view = thumbCaptionHolder.container;
        int i2 = this.width;
        // A non-positive width keeps the layout's own width
        if (i2 > 0) {
            view.getLayoutParams().width = i2;
        }
        thumbCaptionHolder.title.setText(cityItem.name);
        Bitmap bitmap = cityItem.bitmap;
        ImageView imageView = thumbCaptionHolder.image;
        // The fallback drawable is set explicitly so a recycled holder does not keep the previous
        // city's bitmap.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageResource(2131231050);
        }
        // The listener goes on the container and is rebuilt on every bind with code 21, so a click
        // reports the city now shown.
        view.setOnClickListener(new ActionClickListener(cityItem, this, 21));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The inflated row is null-checked before it becomes the ThumbCaptionHolder that
        // onBindViewHolder casts back.
        View viewG = DigitsFormatter.inflate(parent, "parent", 2131493052, parent, false);
        Intrinsics.checkNotNull(viewG);
        return new ThumbCaptionHolder(viewG);
    }
}
