/*
 * Lets the user pick one entry from a list and hands the pick back through Global.selectedItem
 * before finishing. The list is either a fixed string-array resource or a place → section →
 * provider tree parsed from JSON. mode selects the source and depth, level tracks which list is on
 * screen, and options holds the rows being shown, refilled by showPlaces, showSections or
 * refreshList. Levels with a single entry are skipped automatically. The multiplePlaces and
 * multipleSections flags remember whether a level was really shown, so onBackPressed only returns
 * to screens the user saw.
 */
package net.fensalix.fensalix.general;

import admission.ActivityListAdapter;
import admission.ServerTask;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import app.settings.ItemList;
import app.settings.NamedList;
import app.settings.StatusInfo;
import app.text2.ApiDateUtils;

import app.host.ActivityHost;

import java.util.ArrayList;

import net.fensalix.fensalix.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityListPublicJ extends ActivityHost {

    /**
     * Root of the tree built by parseJson: each place's items are its sections, and each section's
     * items are its providers. parseJson appends, so entries from an earlier call are kept.
     */
    public ArrayList<ItemList> places = new ArrayList<ItemList>();
    /**
     * Sections read by the mode 2 paths, indexed by sectionIndex.
     */
    public ArrayList<NamedList> sections = new ArrayList<NamedList>();
    /**
     * Rows on screen. What code holds depends on the level: a place ID at level 1, a section ID at
     * level 2, and at level 3 a provider's position (category 7 also carries the provider ID in
     * title) or a resource-array index.
     */
    public ArrayList<StatusInfo> options = new ArrayList<StatusInfo>();
    public ListView listView;
    public final ApiDateUtils formatter = new ApiDateUtils(0);

    public byte level = 3;                // 1:place, 2:section, 3:option
    public byte mode = 1;                // 1:option, 2:section, 3:place + section
    public int sectionIndex;                // selected item index in 'sections'
    public int placeIndex;                // selected item index in 'places'
    /**
     * Set by showPlaces and showSections when a level had more than one entry and was displayed;
     * onBackPressed reads them so it never steps back to a level that was skipped.
     */
    public boolean multiplePlaces;
    public boolean multipleSections;

    @Override
    public final void onBackPressed() {
        // For category 2, every back press at any level overwrites title with "Not" before
        // navigating.
        if (Global.category == 2) Global.selectedItem.title = "Not";
        // Example: mode 3 with one section but several places, at level 3. multipleSections is
        // false and multiplePlaces is true, so back goes to level 1 and redisplays the places
        // instead of the skipped section list.
        switch (level) {
            case 3:        // options
                if (mode == 2 && multipleSections) {
                    level = 2;
                    showSections();
                } else if (mode == 3) {
                    if (multipleSections) {
                        level = 2;
                        showSections();
                    } else if (multiplePlaces) {
                        level = 1;
                        showPlaces();
                    } else finish();
                } else finish();
                break;
            case 2:        // sections
                if (mode == 3 && multiplePlaces) {
                    level = 1;
                    showPlaces();
                } else finish();
                break;
            case 1:        // places
                finish();
                break;
            default:
                finish();
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_public);
        if (getSupportActionBar() != null) getSupportActionBar().hide();

        listView = (ListView) findViewById(R.id.app_inner);

        // Categories 11, 12 and 18 use a fixed local list and never touch the place tree; every
        // other category starts a ServerTask with code 10 instead of building options here.
        if (Global.category != 11 && Global.category != 12 && Global.category != 18) {

            new ServerTask(10, this).execute();
        } else {
            String[] status = new String[0];
            if (Global.category == 11) status = getResources().getStringArray(R.array.order_types);
            else if (Global.category == 12) status = getResources().getStringArray(R.array.order_status);
            else if (Global.category == 18) status = getResources().getStringArray(R.array.OnlineTicket_RequestSt);
            for (int i = 0; i < status.length; i++) {
                StatusInfo info = new StatusInfo();
                // code is the array index, so the chosen code maps back to the position in the
                // resource array.
                info.code = i;
                info.message = status[i];
                options.add(info);
            }
            // mode is still 1 here, so a resource array with exactly one entry is selected
            // immediately and the activity finishes without showing a list.
            refreshList();
        }
    }

    /**
     * Builds places from a JSON array of places, each with a Sections JSON string whose entries
     * carry a ServiceProviders JSON string. Each nesting level has its own catch: a bad provider
     * list keeps the section with the providers read so far, a bad section list keeps the place
     * likewise, and a bad place stops the remaining places. Null data does nothing and leaves
     * Global.selectionStep unchanged.
     */
    public final void parseJson(String data) {
        if (data != null) {
            try {
                JSONArray jArray = new JSONArray(data);

                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject json = jArray.getJSONObject(i);

                    ItemList place = new ItemList();
                    place.count = Integer.parseInt(json.getString("ID"));
                    place.label = json.getString("Name");
                    try {
                        JSONArray jArr = new JSONArray(json.getString("Sections"));

                        for (int j = 0; j < jArr.length(); j++) {
                            JSONObject js = jArr.getJSONObject(j);

                            NamedList section = new NamedList();
                            section.count = Integer.parseInt(js.getString("ID"));
                            section.label = js.getString("Name");
                            try {
                                JSONArray ja = new JSONArray(js.getString("ServiceProviders"));

                                for (int m = 0; m < ja.length(); m++) {
                                    JSONObject ob = ja.getJSONObject(m);

                                    StatusInfo option = new StatusInfo();
                                    // code is the provider's position within its section. The
                                    // provider ID goes into title.
                                    option.code = m;
                                    option.title = ob.getString("ID");
                                    option.message = ob.getString("FullName");
                                    section.items.add(option);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            place.items.add(section);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    places.add(place);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Decides Global.selectionStep from the tree shape. Example: 1 place, 1 section and 1
            // provider gives step 2 with both the section ID and the provider ID stored. 1 place,
            // 1 section and 3 providers gives step 3, but selectedSectionId is still set. 2 places
            // gives step 3 with no IDs stored.
            if (places.size() == 1) {
                if (places.get(0).items.size() == 1) {
                    Global.selectedSectionId = places.get(0).items.get(0).count;
                    if (places.get(0).items.get(0).items.size() == 1) {
                        Global.selectionStep = 2;
                        Global.selectedProviderId = places.get(0).items.get(0).items.get(0).title;
                    } else Global.selectionStep = 3;
                } else Global.selectionStep = 3;
            } else Global.selectionStep = 3;
        }
    }

    /**
     * Shows level 3 for the current mode, or, when there is exactly one candidate, writes it to
     * Global.selectedItem and finishes instead. Callers must set sectionIndex (and placeIndex in
     * mode 3) first; an out-of-range index throws IndexOutOfBoundsException.
     */
    public final void refreshList() {
        level = 3;
        // Mode 1 keeps the options built in onCreate; modes 2 and 3 rebuild them from the tree
        // below.
        if (mode == 2 || mode == 3) options.clear();

        if (mode == 1 && options.size() == 1) {        //----------------------------- single option selected
            Global.selectedItem.code = options.get(0).code;
            Global.selectedItem.message = formatter.toPersianDigits(options.get(0).message);
            finish();
            return;
        } else if (mode == 2 && sections.get(sectionIndex).items.size() == 1) {    //--- section item selected
            // Category 6 prefixes the section label. Category 7 below stores the provider ID in
            // title and the section ID in code, and joins the labels as "Place /\nSection
            // /\nProvider".
            if (Global.category == 6) {
                Global.selectedItem.code = sections.get(sectionIndex).items.get(0).code;
                Global.selectedItem.message = formatter.toPersianDigits(sections.get(sectionIndex).label + " /\n" + sections.get(sectionIndex).items.get(0).message);
            } else {
                Global.selectedItem.code = sections.get(sectionIndex).items.get(0).code;
                Global.selectedItem.message = formatter.toPersianDigits(sections.get(sectionIndex).items.get(0).message);
            }
            finish();
            return;
        } else if (mode == 3 && places.get(placeIndex).items.get(sectionIndex).items.size() == 1) {        //----  option item selected
            if (Global.category == 7) {
                Global.selectedItem.title = places.get(placeIndex).items.get(sectionIndex).items.get(0).title;
                Global.selectedItem.code = places.get(placeIndex).items.get(sectionIndex).count;
                Global.selectedItem.message = formatter.toPersianDigits(places.get(placeIndex).label + " /\n" + places.get(placeIndex).items.get(sectionIndex).label + " /\n" + places.get(placeIndex).items.get(sectionIndex).items.get(0).message);
            } else {
                // Outside category 7, code is the provider's position within its section as set by
                // parseJson, so with one provider it is 0.
                Global.selectedItem.code = places.get(placeIndex).items.get(sectionIndex).items.get(0).code;
                Global.selectedItem.message = formatter.toPersianDigits(places.get(placeIndex).items.get(sectionIndex).items.get(0).message);
            }
            finish();
            return;
        } else if (mode == 2) {    //-------------------------------------------------- show options of the selected section
            for (int i = 0; i < sections.get(sectionIndex).items.size(); i++) {
                StatusInfo option = new StatusInfo();
                option.code = sections.get(sectionIndex).items.get(i).code;
                option.message = sections.get(sectionIndex).items.get(i).message;
                options.add(option);
            }
        } else if (mode == 3) {                    //-------------------------------------------------- show 'items' options
            for (int i = 0; i < places.get(placeIndex).items.get(sectionIndex).items.size(); i++) {
                StatusInfo option = new StatusInfo();
                option.code = places.get(placeIndex).items.get(sectionIndex).items.get(i).code;
                option.message = places.get(placeIndex).items.get(sectionIndex).items.get(i).message;
                if (Global.category == 7)
                    option.title = places.get(placeIndex).items.get(sectionIndex).items.get(i).title;            //--- provider ID
                options.add(option);
            }
        }
        // An empty list only produces a toast in category 7; other categories just show an empty
        // list.
        if (options.size() == 0) {
            if (Global.category == 7) Toast.makeText(getApplicationContext(), getString(R.string.no_item), Toast.LENGTH_SHORT).show();
        }
        // A new adapter is set on each refresh, after options has been refilled.
        listView.setAdapter(new ActivityListAdapter(ActivityListPublicJ.this));
    }

    /**
     * Lists the sections of sections (mode 2) or of the place at placeIndex (mode 3); in mode 3,
     * placeIndex must already point at a place.
     */
    public final void showSections() {
        level = 2;
        options.clear();
        // A single section is skipped: index 0 is chosen and its options are shown directly, which
        // may finish the activity. Here option code holds the section ID, while sectionIndex is a
        // position.
        if ((mode == 2 && sections.size() == 1) || (mode == 3 && places.get(placeIndex).items.size() == 1)) {
            // Cleared so that a back press from the options will not return to this skipped level.
            multipleSections = false;
            sectionIndex = 0;
            refreshList();
        } else {
            multipleSections = true;
            if (mode == 2) {        //---------------------- show sections of just 1 place
                for (int i = 0; i < sections.size(); i++) {
                    StatusInfo option = new StatusInfo();
                    option.code = sections.get(i).count;
                    option.message = sections.get(i).label;
                    options.add(option);
                }
            } else if (mode == 3) {    //-------------------- show sections of selected place
                for (int i = 0; i < places.get(placeIndex).items.size(); i++) {
                    StatusInfo option = new StatusInfo();
                    option.code = places.get(placeIndex).items.get(i).count;
                    option.message = places.get(placeIndex).items.get(i).label;
                    options.add(option);
                }
            }
            listView.setAdapter(new ActivityListAdapter(ActivityListPublicJ.this));
        }
    }

    /**
     * Level 1, used in mode 3. Example: one place whose only section has two providers. placeIndex
     * and sectionIndex both become 0 and level ends at 3 with the two providers shown; back then
     * finishes because neither flag is set.
     */
    public final void showPlaces() {
        level = 1;
        if (places.size() == 1) {
            multiplePlaces = false;
            placeIndex = 0;
            showSections();
        } else {
            multiplePlaces = true;
            options.clear();
            for (int i = 0; i < places.size(); i++) {
                StatusInfo option = new StatusInfo();
                option.code = places.get(i).count;
                option.message = places.get(i).label;
                options.add(option);
            }
            listView.setAdapter(new ActivityListAdapter(ActivityListPublicJ.this));
        }
    }

}
