/*
 * Shows a titled, searchable list in a RecyclerView, built from a list of PublicItemModel objects
 * in mode 0 or from a String array in mode 1. Each constructor fixes the mode, the listener type
 * and which of items and itemsData holds the input; onCreate fills the other one, inflates the
 * shared layout and wires the close icon, the dismiss text and the SearchView. The close icon only
 * dismisses. The dismiss text dismisses and then calls the listener's onConfirm, through the click
 * listener class that matches that mode's listener type.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.background.tasks.MultiTypeAdapter;
import app.menu.CallbackHandler;
import app.settings.PublicItemModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ListDialog extends Dialog {
    public final Context context;
    public final String title;
    /**
     * In mode 0 this is the caller's list; in mode 1 it is a new list that onCreate fills with one
     * PublicItemModel per string.
     */
    public final ArrayList items;
    /**
     * An ItemListCallback in mode 0 or a ListDialogCallback in mode 1; each mode's click listener
     * casts it to its own type, so the pairing must not be swapped.
     */
    public final Object listener;
    /**
     * In mode 0 a new list that onCreate copies the items into; in mode 1 the caller's String
     * array.
     */
    public final Object itemsData;
    public RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;
    public TextView dismissText;
    public final int mode;

    public ListDialog(Context context, String title, ArrayList itemList, ItemListCallback listener) {
        super(context);
        this.mode = 0;
        Intrinsics.checkNotNullParameter(context, "context");
        // A null list is rejected here, before any field is set; title and listener are not
        // checked.
        Intrinsics.checkNotNullParameter(itemList, "arrayList");

        this.context = context;
        this.title = title;
        this.items = itemList;
        this.listener = listener;
        this.itemsData = new ArrayList();
    }

    public ListDialog(Context context, String title, String[] itemList, ListDialogCallback listener) {
        super(context);
        this.mode = 1;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(itemList, "arrayList");

        this.context = context;
        this.title = title;
        this.itemsData = itemList;
        this.listener = listener;
        // Mode 1 creates its adapter here, while mode 0 creates it in onCreate; both pass this
        // dialog to MultiTypeAdapter, each with a different first argument.
        this.adapter = new MultiTypeAdapter(15, this);
        this.items = new ArrayList();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        switch (this.mode) {
            case 0:
                if (savedInstanceState == null) {
                    savedInstanceState = new Bundle();
                }
                super.onCreate(savedInstanceState);

                View view = LayoutInflater.from(this.context).inflate(2131492966, null);
                setContentView(view);
                setCanceledOnTouchOutside(true);
                setCancelable(true);

                RecyclerView recyclerView1 = view.findViewById(2131296969);
                recyclerView = recyclerView1;
                // throwUninitializedPropertyAccessException always throws, so a layout without the
                // RecyclerView ends onCreate here and the throw null after it is never reached.
                if (recyclerView1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                    throw null;
                }
                recyclerView1.setLayoutManager(new LinearLayoutManager(context, 1, false));

                adapter = new MultiTypeAdapter(14, this);

                RecyclerView recycler = this.recyclerView;
                if (recycler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                    throw null;
                }
                recycler.setAdapter((MultiTypeAdapter) this.adapter);

                // Each element is copied by reference into itemsData, a list separate from the
                // caller's; a null element fails the check and an element that is not a
                // PublicItemModel fails the cast.
                Iterator iterator = items.iterator();
                Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    Intrinsics.checkNotNullExpressionValue(next, "next(...)");

                    PublicItemModel publicItemModel = (PublicItemModel) next;
                    ((ArrayList) itemsData).add(publicItemModel);
                }

                TextView txtTitle = findViewById(2131297364);
                Intrinsics.checkNotNullExpressionValue(txtTitle, "findViewById(...)");

                ImageView imgClose = findViewById(2131296631);
                Intrinsics.checkNotNullExpressionValue(imgClose, "findViewById(...)");

                SearchView searchView = findViewById(2131297007);
                Intrinsics.checkNotNullExpressionValue(searchView, "findViewById(...)");

                // dismissText is not checked on lookup; the null test below throws only after the
                // title is set and the close icon is wired.
                dismissText = findViewById(2131297177);
                txtTitle.setText(title);

                // Mode 0 uses ListDialogClickListener, whose cast expects an ItemListCallback.
                imgClose.setOnClickListener(new ListDialogClickListener(this, 0));

                TextView txtDismiss = this.dismissText;
                if (txtDismiss != null) {
                    txtDismiss.setOnClickListener(new ListDialogClickListener(this, 1));
                    // The search listener is attached only once the dismiss text is known to
                    // exist.
                    searchView.setOnQueryTextListener(new CallbackHandler(7, this));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("txtDismiss");
                }
                return;
            case 1:
                if (savedInstanceState == null) {
                    savedInstanceState = new Bundle();
                }
                super.onCreate(savedInstanceState);

                View view1 = LayoutInflater.from(this.context).inflate(2131492966, null);
                setContentView(view1);
                setCanceledOnTouchOutside(true);
                setCancelable(true);

                RecyclerView recyclerView2 = view1.findViewById(2131296969);
                recyclerView = recyclerView2;

                if (recyclerView != null) {
                    recyclerView2.setLayoutManager(new LinearLayoutManager(context, 1, false));

                    RecyclerView recyclerView3 = this.recyclerView;
                    if (recyclerView3 != null) {
                        recyclerView3.setAdapter((MultiTypeAdapter) this.adapter);

                        String[] items1 = (String[]) this.itemsData;
                        int i = 0;
                        int itemSize = items1.length;

                        // Each string is wrapped with its array index, so {"A", "B"} yields ("A",
                        // 0) and ("B", 1); an empty array leaves items empty.
                        while (i < itemSize) {
                            String item = items1[i];

                            String type = item;
                            PublicItemModel publicItemModel1 = new PublicItemModel(type, i);
                            items.add(publicItemModel1);
                            i++;
                        }

                        View txtTitle1 = findViewById(2131297364);
                        Intrinsics.checkNotNullExpressionValue(txtTitle1, "findViewById(...)");
                        TextView textTitle = (TextView) txtTitle1;

                        View imgClose1 = findViewById(2131296631);
                        Intrinsics.checkNotNullExpressionValue(imgClose1, "findViewById(...)");
                        ImageView closeImage = (ImageView) imgClose1;

                        View searchView1 = findViewById(2131297007);
                        Intrinsics.checkNotNullExpressionValue(searchView1, "findViewById(...)");
                        SearchView querySearchView = (SearchView) searchView1;

                        dismissText = (TextView) findViewById(2131297177);
                        textTitle.setText(title);
                        // Mode 1 uses ListDialogButtonListener, which casts the listener to
                        // ListDialogCallback to match this mode's constructor.
                        closeImage.setOnClickListener(new ListDialogButtonListener(this, 0));

                        TextView dismissView = dismissText;
                        if (dismissView != null) {
                            dismissView.setOnClickListener(new ListDialogButtonListener(this, 1));

                            querySearchView.setOnQueryTextListener(new CallbackHandler(8, this));
                            return;
                        }

                        // Reached only when the dismiss text is missing; the two throws below
                        // cover a null recyclerView.
                        Intrinsics.throwUninitializedPropertyAccessException("txtDismiss");
                    }

                    Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                }

                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");

            default:
                break;
        }
    }
}
