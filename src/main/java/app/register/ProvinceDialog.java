/*
 * Shows a searchable pick list in a dialog, up to three levels deep, and writes the chosen entry
 * into Global.selectedItem. onCreate builds the views, titles the dialog by list type and starts a
 * background task. showLevel lists the sections of the current level, selectItem lists the entries
 * of the chosen section, and both end in refreshSearchResults, which copies items into
 * filteredItems and reattaches the adapter. Whenever a level holds exactly one choice, that choice
 * is taken without asking and the dialog is closed by clicking txtDismiss. The list methods throw
 * unless onCreate has assigned the views first.
 */
package app.register;

import app.background.tasks.ActionRunnable;
import app.background.tasks.MultiTypeAdapter;
import app.dialogs.SelectionCallback;
import app.dialogs.SelectionClickListener;
import app.menu.CallbackHandler;

import paging.Paginator;

import core.result.InvalidStateException;

import kotlin.jvm.internal.Intrinsics;

import lists.ItemEntry;
import lists.ListItem;
import lists.ListSection;
import types.ListType;
import search.SearchItem;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.fensalix.fensalix.general.Global;

public final class ProvinceDialog extends Dialog {
    public final Context context;
    /**
     * Search-ready copies of items built by refreshSearchResults: each SearchItem keeps its index
     * in items as position, plus that item's id, name and title.
     */
    public final ArrayList filteredItems;
    public final Paginator helper;
    /**
     * The view references here are assigned in onCreate; before that they are null, and the
     * methods below throw UninitializedPropertyAccessException when they reach one.
     */
    public RecyclerView rvList;
    public SearchView searchView;
    public TextView txtDismiss;
    public ProgressBar progressBar;
    public LinearLayoutCompat llhMessage;
    public TextView txtMessage;
    /**
     * Created in the constructor and again in onCreate; the onCreate instance is the one attached
     * to rvList.
     */
    public MultiTypeAdapter adapter;
    public final ListType listType;
    public final SelectionCallback callback;
    /**
     * Level-3 data: each ItemEntry holds its own list of sections, and groupIndex picks the group.
     */
    public ArrayList groups = null;
    /**
     * Level-2 data: childIndex picks the section, and each ListSection's entries are the final
     * choices.
     */
    public ArrayList sections = null;
    /**
     * Rows currently shown; showLevel and selectItem rebuild this list at levels 2 and 3.
     */
    public ArrayList items = null;
    /**
     * Set to 3 in the constructor and in selectItem and to 2 in showLevel, so it records whether
     * entries or sections were listed last.
     */
    public int searchMode = 0;
    /**
     * Depth of the data: level 1 uses items as given, level 2 uses sections, and level 3 uses
     * groups and then their sections; the constructor starts at 1.
     */
    public int level = 0;
    /**
     * Indices into groups and sections; an out-of-range value makes the ArrayList.get calls below
     * throw IndexOutOfBoundsException.
     */
    public int groupIndex = 0;
    public int childIndex = 0;

    /**
     * Only stores the arguments and allocates empty lists; no view is touched until onCreate.
     * context and the list type are null-checked, but callback is not.
     */
    public ProvinceDialog(final Context context, final ListType requestListOnline, final SelectionCallback callback) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(requestListOnline, "requestListOnline");
        this.context = context;
        this.listType = requestListOnline;
        this.callback = callback;
        this.adapter = new MultiTypeAdapter(16, this);
        this.groups = new ArrayList();
        this.sections = new ArrayList();
        this.items = new ArrayList();
        this.filteredItems = new ArrayList();
        this.helper = new Paginator(2);
        this.searchMode = 3;
        this.level = 1;
    }

    /**
     * Resets the search box without submitting it (the false argument) and drops its focus, then
     * rebuilds filteredItems one to one from items. For example, items [A, B] give SearchItems at
     * positions 0 and 1 with the id, name and title of A and B. Setting the same adapter again
     * makes the RecyclerView drop and rebind all rows. A null name or title in any item throws
     * partway through the loop and leaves filteredItems partly filled.
     */
    public final void refreshSearchResults() {
        final SearchView searchView = this.searchView;
        if (searchView != null) {
            searchView.setQuery("", false);
            final SearchView searchView2 = this.searchView;
            if (searchView2 != null) {
                searchView2.clearFocus();
                this.filteredItems.clear();
                for (int i = 0; i < this.items.size(); ++i) {
                    final SearchItem element;
                    (element = new SearchItem()).position = i;
                    element.id = ((ListItem)this.items.get(i)).id;
                    final String searchKey = ((ListItem)this.items.get(i)).name;
                    Intrinsics.checkNotNullParameter(searchKey, "<set-?>");
                    element.name = searchKey;
                    final String searchText = ((ListItem)this.items.get(i)).title;
                    Intrinsics.checkNotNullParameter(searchText, "<set-?>");
                    element.title = searchText;
                    this.filteredItems.add(element);
                }
                final RecyclerView rvList = this.rvList;
                if (rvList != null) {
                    rvList.setAdapter(this.adapter);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("rvList");
                throw null;
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("searchView");
                throw null;
            }
        }
        else {
            Intrinsics.throwUninitializedPropertyAccessException("searchView");
            throw null;
        }
    }

    /**
     * Lists the entries of the section at childIndex (level 2) or of
     * groups[groupIndex].sections[childIndex] (level 3). If that section has exactly one entry, it
     * selects that entry at once. Callers must set childIndex, and for level 3 also groupIndex,
     * before calling.
     */
    public final void selectItem() {
        this.searchMode = 3;
        // Level 1 keeps items as they are, so its single-choice test below sees the list that is
        // already loaded.
        if (this.level == 2 || this.level == 3) {
            this.items.clear();
        }
        // A single choice at the current level is taken right away and the dialog is dismissed
        dismiss: {
            // At level 1 the only item's id and name become the selection, and clicking txtDismiss
            // runs the listener set in onCreate. A null txtDismiss breaks out of the block to the
            // throw at its end.
            if (this.level == 1 && this.items.size() == 1) {
                Global.selectedItem.code = ((ListItem)this.items.get(0)).id;
                Global.selectedItem.message = ((ListItem)this.items.get(0)).name;
                final TextView txtDismiss2 = this.txtDismiss;
                if (txtDismiss2 != null) {
                    txtDismiss2.performClick();
                    return;
                }
                break dismiss;
            }
            else {
                if (this.level == 2 && ((ListSection)this.sections.get(this.childIndex)).entries.size() == 1) {
                    // For the Section list type the message joins the section and entry names with
                    // " /" and a newline, so section "North" and entry "Alpha" give "North
                    // /\nAlpha"; other types keep only the entry name.
                    if (this.listType == ListType.Section) {
                        Global.selectedItem.code = ((ListItem)((ListSection)this.sections.get(this.childIndex)).entries.get(0)).id;
                        Global.selectedItem.message = String.format("%s /\n%s", Arrays.copyOf(new Object[]{((ListSection)this.sections.get(this.childIndex)).name, ((ListItem)((ListSection)this.sections.get(this.childIndex)).entries.get(0)).name}, 2));
                        final TextView txtDismiss3 = this.txtDismiss;
                        if (txtDismiss3 != null) {
                            txtDismiss3.performClick();
                            return;
                        }
                        break dismiss;
                    }
                    else {
                        Global.selectedItem.code = ((ListItem)((ListSection)this.sections.get(this.childIndex)).entries.get(0)).id;
                        Global.selectedItem.message = ((ListItem)((ListSection)this.sections.get(this.childIndex)).entries.get(0)).name;
                        final TextView txtDismiss4 = this.txtDismiss;
                        if (txtDismiss4 != null) {
                            txtDismiss4.performClick();
                            return;
                        }
                        break dismiss;
                    }
                }
                else {
                    if (this.level == 3 && ((ListSection)((ItemEntry)this.groups.get(this.groupIndex)).sections.get(this.childIndex)).entries.size() == 1) {
                        // For ServiceProvider the code comes from the section's id, not the
                        // entry's, and the entry's title is copied. The message holds all three
                        // names, as in "G /\nS /\nE". Other types take the entry's id and name, as
                        // at level 2.
                        if (this.listType == ListType.ServiceProvider) {
                            Global.selectedItem.title = ((ListItem)((ListSection)((ItemEntry)this.groups.get(this.groupIndex)).sections.get(this.childIndex)).entries.get(0)).title;
                            Global.selectedItem.code = ((ListSection)((ItemEntry)this.groups.get(this.groupIndex)).sections.get(this.childIndex)).id;
                            Global.selectedItem.message = String.format("%s /\n%s /\n%s", Arrays.copyOf(new Object[]{((ItemEntry)this.groups.get(this.groupIndex)).name, ((ListSection)((ItemEntry)this.groups.get(this.groupIndex)).sections.get(this.childIndex)).name, ((ListItem)((ListSection)((ItemEntry)this.groups.get(this.groupIndex)).sections.get(this.childIndex)).entries.get(0)).name}, 3));
                            final TextView txtDismiss5 = this.txtDismiss;
                            if (txtDismiss5 != null) {
                                txtDismiss5.performClick();
                                return;
                            }
                            break dismiss;
                        }
                        else {
                            Global.selectedItem.code = ((ListItem)((ListSection)((ItemEntry)this.groups.get(this.groupIndex)).sections.get(this.childIndex)).entries.get(0)).id;
                            Global.selectedItem.message = ((ListItem)((ListSection)((ItemEntry)this.groups.get(this.groupIndex)).sections.get(this.childIndex)).entries.get(0)).name;
                            final TextView txtDismiss6 = this.txtDismiss;
                            if (txtDismiss6 != null) {
                                txtDismiss6.performClick();
                                return;
                            }
                            break dismiss;
                        }
                    }
                    else {
                        // With zero or several entries, each entry's id and name are copied into
                        // items; at level 1 nothing is added and items stays as it was.
                        if (this.level == 2) {
                            for (int i = 0; i < ((ListSection)this.sections.get(this.childIndex)).entries.size(); ++i) {
                                final ListItem element;
                                (element = new ListItem()).id = ((ListItem)((ListSection)this.sections.get(this.childIndex)).entries.get(i)).id;
                                element.setName(((ListItem)((ListSection)this.sections.get(this.childIndex)).entries.get(i)).name);
                                this.items.add(element);
                            }
                        }
                        else if (this.level == 3) {
                            for (int i = 0; i < ((ListSection)((ItemEntry)this.groups.get(this.groupIndex)).sections.get(this.childIndex)).entries.size(); ++i) {
                                final ListItem element2;
                                (element2 = new ListItem()).id = ((ListItem)((ListSection)((ItemEntry)this.groups.get(this.groupIndex)).sections.get(this.childIndex)).entries.get(i)).id;
                                element2.setName(((ListItem)((ListSection)((ItemEntry)this.groups.get(this.groupIndex)).sections.get(this.childIndex)).entries.get(i)).name);
                                // Only ServiceProvider rows get a title copied here.
                                if (this.listType == ListType.ServiceProvider) {
                                    final String title = ((ListItem)((ListSection)((ItemEntry)this.groups.get(this.groupIndex)).sections.get(this.childIndex)).entries.get(i)).title;
                                    Intrinsics.checkNotNullParameter(title, "<set-?>");
                                    element2.title = title;
                                }
                                this.items.add(element2);
                            }
                        }
                        // An empty ServiceProvider list hides the search box (8 is View.GONE) and
                        // shows the message panel (0 is View.VISIBLE), leaving filteredItems
                        // untouched. Any other result, empty or not, goes through
                        // refreshSearchResults.
                        if (this.items.isEmpty() && this.listType == ListType.ServiceProvider) {
                            final SearchView searchView = this.searchView;
                            if (searchView != null) {
                                searchView.setVisibility(8);
                                final LinearLayoutCompat llhMessage = this.llhMessage;
                                if (llhMessage != null) {
                                    llhMessage.setVisibility(0);
                                    final TextView textMessage = this.txtMessage;
                                    if (textMessage != null) {
                                        textMessage.setText(this.context.getString(2131755336));
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("txtMessage");
                                    throw null;
                                }
                                else {
                                    Intrinsics.throwUninitializedPropertyAccessException("llhMessage");
                                    throw null;
                                }
                            }
                            else {
                                Intrinsics.throwUninitializedPropertyAccessException("searchView");
                                throw null;
                            }
                        }
                        else {
                            this.refreshSearchResults();
                        }
                    }
                }
            }
            // Reached after the listing branch; the single-choice branches either return early or
            // break to the throw below.
            return;
        }
        // Reached only through break dismiss, when a single choice was recorded but txtDismiss was
        // never assigned.
        Intrinsics.throwUninitializedPropertyAccessException("txtDismiss");
        throw null;
    }

    /**
     * Lists the sections of the current level as ListItems carrying only id and name. If there is
     * just one section, it sets childIndex to 0 and goes straight to selectItem, so a one-row
     * section list is never shown, and a one-entry section can then close the dialog as well. At
     * level 1 items ends empty, and refreshSearchResults shows an empty list.
     */
    public final void showLevel() {
        this.searchMode = 2;
        this.items.clear();
        // The level-3 test reads groups at groupIndex, so groupIndex must already point at a valid
        // group.
        if ((this.level == 2 && this.sections.size() == 1) || (this.level == 3 && ((ItemEntry)this.groups.get(this.groupIndex)).sections.size() == 1)) {
            this.childIndex = 0;
            this.selectItem();
            return;
        }
        if (this.level == 2) {
            for (int i = 0; i < this.sections.size(); ++i) {
                final ListItem element;
                (element = new ListItem()).id = ((ListSection)this.sections.get(i)).id;
                element.setName(((ListSection)this.sections.get(i)).name);
                this.items.add(element);
            }
        }
        else if (this.level == 3) {
            for (int j = 0; j < ((ItemEntry)this.groups.get(this.groupIndex)).sections.size(); ++j) {
                final ListItem element2;
                (element2 = new ListItem()).id = ((ListSection)((ItemEntry)this.groups.get(this.groupIndex)).sections.get(j)).id;
                element2.setName(((ListSection)((ItemEntry)this.groups.get(this.groupIndex)).sections.get(j)).name);
                this.items.add(element2);
            }
        }
        this.refreshSearchResults();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // A null saved state is replaced by an empty Bundle before it reaches the superclass.
        super.onCreate((savedInstanceState == null) ? new Bundle() : savedInstanceState);
        // Inflated with no parent, so the root view gets no layout parameters from a container.
        final View view = LayoutInflater.from(this.context).inflate(2131492967, null);
        this.setContentView(view);
        // Touching outside the dialog or pressing back cancels it.
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        final RecyclerView rvList = (RecyclerView)view.findViewById(2131296991);
        this.rvList = rvList;
        if (rvList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvList");
            throw null;
        }
        // 1 selects vertical orientation and false keeps the order unreversed.
        rvList.setLayoutManager(new LinearLayoutManager(context, 1, false));
        // The adapter is built again here, after the views exist, and this instance is the one
        // attached.
        this.adapter = new MultiTypeAdapter(16, this);
        final RecyclerView rvList2 = this.rvList;
        if (rvList2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvList");
            throw null;
        }
        rvList2.setAdapter(this.adapter);
        // The title and the close icon are required: checkNotNullExpressionValue throws at once if
        // the layout lacks them. The views below are stored as found and checked only when they
        // are used.
        final View viewById = this.findViewById(2131297364);
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
        final TextView textView = (TextView)viewById;
        final View viewById2 = this.findViewById(2131296631);
        Intrinsics.checkNotNullExpressionValue(viewById2, "findViewById(...)");
        final ImageView imageView = (ImageView)viewById2;
        this.txtDismiss = (TextView)this.findViewById(2131297177);
        this.txtMessage = (TextView)this.findViewById(2131297264);
        this.llhMessage = (LinearLayoutCompat)this.findViewById(2131296707);
        this.searchView = (SearchView)this.findViewById(2131297007);
        this.progressBar = (ProgressBar)this.findViewById(2131296952);
        // The title string is chosen by the list type's ordinal. Ordinals 1 to 3 share one string,
        // and any ordinal outside 0 to 8 throws InvalidStateException.
        switch (this.listType.ordinal()) {
            default: {
                throw new InvalidStateException(0);
            }
            case 8: {
                textView.setText(this.context.getString(2131755915));
                break;
            }
            case 7: {
                textView.setText(this.context.getString(2131755914));
                break;
            }
            case 6: {
                textView.setText(this.context.getString(2131755913));
                break;
            }
            case 5: {
                textView.setText(this.context.getString(2131755912));
                break;
            }
            case 4: {
                textView.setText(this.context.getString(2131755910));
                break;
            }
            case 1:
            case 2:
            case 3: {
                final String string = this.context.getString(2131755802);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                textView.setText(string);
                break;
            }
            case 0: {
                textView.setText(this.context.getString(2131755909));
                break;
            }
        }
        // The progress bar is shown before the background task starts. shutdown accepts no further
        // tasks but lets the task already submitted run to completion, after which the thread
        // ends. The Handler on the main looper is passed to the task, giving it a way to run code
        // on the UI thread.
        final ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        final Handler handler = new Handler(Looper.getMainLooper());
        final ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(0);
            newSingleThreadExecutor.execute(new ActionRunnable(this, handler, 25));
            newSingleThreadExecutor.shutdown();
            // Listeners are attached after the task has started. The icon and txtDismiss each get
            // a SelectionClickListener, created with 0 and 1 respectively, and query text changes
            // go to a CallbackHandler holding this dialog.
            imageView.setOnClickListener(new SelectionClickListener(this, 0));
            final TextView txtDismiss = this.txtDismiss;
            if (txtDismiss != null) {
                txtDismiss.setOnClickListener(new SelectionClickListener(this, 1));
                final SearchView searchView = this.searchView;
                if (searchView != null) {
                    searchView.setOnQueryTextListener(new CallbackHandler(9, this));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("searchView");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("txtDismiss");
            throw null;
        }
        else {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
            throw null;
        }
    }
}
