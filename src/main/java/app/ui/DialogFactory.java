/*
 * Stores one builder object and an int whose meaning depends on the constructor: dialog parameters
 * with a theme, a bottom-sheet behavior with a target state, or a list. create() builds a
 * ThemedDialog from DialogParams by copying title, icon and list settings onto the dialog's
 * controller. Because builder is cast on use, create() works only on an instance made from a
 * Context, and expand() only on one made from a BottomSheetBehavior.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.Collections;

import accessibility.ViewCommand;
import app.menu.DialogKeyListener;
import app.text2.CameraHelper;
import app.util.ParcelableAccount;
import dialog.DialogController;
import dialog.DialogParams;
import dialog.ItemClickListener;
import dialog.ListItemAdapter;
import dialog.ThemedDialog;

public final class DialogFactory
implements ViewCommand {
    public final Object builder;
    public final int state;

    public DialogFactory(ParcelableAccount parcelableAccount, int state) {
        CameraHelper.requireNonNull(parcelableAccount);
        this.builder = parcelableAccount;
        this.state = state;
    }

    public ThemedDialog create() {
        DialogParams params = (DialogParams)this.builder;
        ThemedDialog themedDialog = new ThemedDialog(params.context, this.state);
        View customTitleView = params.customTitleView;
        DialogController controller = themedDialog.controller;
        // A custom title view takes the place of both title text and icon; when it is set,
        // params.title and params.icon are not copied.
        if (customTitleView != null) {
            controller.customTitleView = customTitleView;
        } else {
            CharSequence title = params.title;
            if (title != null) {
                controller.title = title;
                // When the title view does not exist yet, only the controller's title field is
                // updated.
                TextView titleView = controller.titleView;
                if (titleView != null) {
                    titleView.setText(title);
                }
            }
            Drawable icon = params.icon;
            if (icon != null) {
                controller.icon = icon;
                ImageView iconView = controller.iconView;
                if (iconView != null) {
                    iconView.setVisibility(0);
                    controller.iconView.setImageDrawable(icon);
                }
            }
        }
        if (params.adapter != null) {
            int listLayout = controller.listLayout;
            // The list view is inflated from the controller's list layout with no parent and
            // stored as controller.listView at the end of this block.
            AlertController$RecycleListView listView = (AlertController$RecycleListView)params.inflater.inflate(listLayout, null);
            // Single-choice lists use the controller's single-choice row layout; all others use
            // the plain item layout.
            int itemLayout = params.isSingleChoice ? controller.singleChoiceItemLayout : controller.listItemLayout;
            Object adapter = params.adapter;
            controller.adapter = adapter == null ? new ListItemAdapter(params.context, itemLayout, android.R.id.text1, null) : (ListAdapter)adapter;
            controller.checkedItem = params.checkedItem;
            if (params.onClickListener != null) {
                // Item clicks are wired only when params carries a click listener.
                listView.setOnItemClickListener(new ItemClickListener(params, controller));
            }
            if (params.isSingleChoice) {
                // 1 is ListView.CHOICE_MODE_SINGLE, so only one row at a time stays checked.
                listView.setChoiceMode(1);
            }
            controller.listView = listView;
        }
        // Every dialog from this method is cancelable, also by touching outside, and starts with
        // no cancel or dismiss listener.
        themedDialog.setCancelable(true);
        themedDialog.setCanceledOnTouchOutside(true);
        themedDialog.setOnCancelListener(null);
        themedDialog.setOnDismissListener(null);
        DialogKeyListener keyListener = params.onKeyListener;
        if (keyListener != null) {
            themedDialog.setOnKeyListener(keyListener);
        }
        return themedDialog;
    }

    @Override
    public boolean expand(View view) {
        ((BottomSheetBehavior)this.builder).G(this.state);
        return true;
    }

    public DialogFactory(Context context) {
        // The theme resolved from 0 is kept in state for create(), and resolved once more to wrap
        // the context.
        int theme = ThemedDialog.resolveDialogTheme(context, 0);
        this.builder = new DialogParams(new ContextThemeWrapper(context, ThemedDialog.resolveDialogTheme(context, theme)));
        this.state = theme;
    }

    public DialogFactory() {
        this.state = 1;
        this.builder = Collections.singletonList(null);
    }

    public DialogFactory(ArrayList arrayList) {
        this.state = 0;
        this.builder = arrayList;
    }

    public DialogFactory(BottomSheetBehavior behavior, int state) {
        this.builder = behavior;
        this.state = state;
    }
}
