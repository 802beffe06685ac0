/*
 * Runs one dashboard request for an ActivityDashboardSecretary off the UI thread, then updates
 * that activity's admission list and views. doInBackground picks the call from
 * secretary.requestCode, finds the chosen row through items and pendingCount, and reads the list
 * filter from secretary.state. onPostExecute picks its UI branch from ActivationStatusUtil.toIndex
 * of the same code and judges the outcome by Global.selectedPlaceId. A caller must set
 * requestCode, and pendingCount for row actions, before execute. onPreExecute must run first
 * because it sets progressBar, which onPostExecute hides. Some branches set a new requestCode and
 * start a fresh task on the same activity, which chains loads one after another.
 */
package admission;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.internal.clearcut.a0_2;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import app.background.tasks.MultiTypeAdapter;
import app.text2.ApiDateUtils;
import dates.DateConverter;
import http.HttpMethod;
import loaders.InfoLoader;
import net.fensalix.fensalix.R;
import net.fensalix.fensalix.general.ActivityListPublicJ;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.service_provider.ActivityDashboardSecretary;
import org.json.JSONArray;
import org.json.JSONObject;
import app.settings.FormData;
import status.ActivationStatusUtil;
import ui.ToastHelper;

public final class AdmissionActionTask extends AsyncTask<Void, Void, Void> {
    public final ActivityDashboardSecretary secretary;
    /**
     * Null until onPreExecute looks it up; onPostExecute hides it before anything else.
     */
    public ProgressBar progressBar;
    /**
     * Holds the raw service-center response text when that call gets 200, and stays null
     * otherwise; onPostExecute hands it to parseJson.
     */
    public String serviceCenters;
    /**
     * Starts as a new FormData and is replaced by InfoLoader(1).load() only when requestCode is
     * 24.
     */
    public FormData info = new FormData();

    public AdmissionActionTask(ActivityDashboardSecretary context) {
        this.secretary = context;
    }

    @Override
    public final Void doInBackground(Void... params) {
        String dateText;
        String data;
        a0_2 response;
        DateConverter converter = new DateConverter();
        // Codes 2 and 5 send a PUT for the row at pendingCount and return at once. Code 6 fetches
        // a page of the list, 14 posts the row's ID, 24 loads info and 35 fetches service centers.
        // Any other code sends nothing.
        switch (secretary.requestCode) {
            case 2:
                // The admission ID goes in the path and no body is sent. The returned value is
                // dropped, so onPostExecute sees only Global.selectedPlaceId.
                ApiDateUtils.sendRequest(HttpMethod.PUT, "api/Admissions/Done/" + secretary.items.get(secretary.pendingCount).id, null);
                return null;
            case 5:
                ApiDateUtils.sendRequest(HttpMethod.PUT, "api/Admissions/Cancel/byID/" + secretary.items.get(secretary.pendingCount).id, null);
                return null;
            case 6:
                // The filter comes from state: startIndex is sent as Page, view and listener are
                // cast to String as the start and end date text, and startValue drives Status.
                TranslationAnimator menu = secretary.state;
                ArrayList<Admission> items = secretary.items;
                JSONObject object = new JSONObject();
                try {
                    object.put("Page", menu.startIndex);
                    object.put("ServiceProviderID", Global.selectedProviderId);
                    object.put("SectionID", Global.selectedSectionId);
                    // Both dates go through toIsoDate and are padded to cover whole days, so a
                    // one-day range runs from 00:00:00 to 23:59:59 on that day.
                    dateText = converter.toIsoDate((String) menu.view) + "T00:00:00";
                    object.put("StartDate", dateText);
                    dateText = converter.toIsoDate((String) menu.listener) + "T23:59:59";
                    object.put("EndDate", dateText);
                    // A startValue of 0 sends no Status field. Any other value is sent one
                    // lower, so filter 3 asks for Status 2.
                    if (menu.startValue > 0) {
                        object.put("Status", menu.startValue - 1);
                    }
                    data = object.toString();
                }
                catch (Exception e) {
                    // If building the JSON fails, the POST below still goes out with a null body.
                    data = null;
                    e.printStackTrace();
                }
                response = ApiDateUtils.sendRequest(HttpMethod.POST, "api/Admissions/SPList", data);
                // Parsed rows are appended to the existing list, not put in its place. To reload
                // from the start, callers clear items and set startIndex back to 1.
                if ((response.b != null) && (response.a == 200)) {
                    try {
                        JSONArray containerList = new JSONArray(response.b);
                        for (int item = 0; item < containerList.length(); item++) {
                            JSONObject containerObject = containerList.getJSONObject(item);
                            Admission person = new Admission();
                            // ID, AdmStatus and AdmType arrive as strings and go through
                            // Integer.parseInt. A bad value throws to the outer catch, which ends
                            // the loop but keeps the rows already added.
                            person.id = Integer.parseInt(containerObject.getString("ID"));
                            person.status = Integer.parseInt(containerObject.getString("AdmStatus"));
                            person.type = Integer.parseInt(containerObject.getString("AdmType"));
                            person.idCode = containerObject.getString("IdCode");
                            person.fullName = containerObject.getString("FullName");
                            person.mobile = containerObject.getString("Mobile");
                            // splitDateTime returns the date at index 0 and the time at index 1.
                            String[] dateTime = converter.splitDateTime(containerObject.getString("Date"));
                            person.date = dateTime[0];
                            person.time = dateTime[1];
                            person.fee = 0;
                            // Fees are summed only for status 3 or higher, except 6. For example,
                            // status 2 or 6 keeps fee at 0, while status 4 with VisitFees of
                            // 150000 and 50000 gives 200000.
                            if ((person.status >= 3) && (person.status != 6)) {
                                try {
                                    JSONArray secondList = new JSONArray(containerObject.getString("VisitFees"));
                                    for (int secondIndex = 0; secondIndex < secondList.length(); secondIndex++) {
                                        JSONObject secondObject = secondList.getJSONObject(secondIndex);
                                        person.fee += Integer.parseInt(secondObject.getString("Fee"));
                                        // Each pass overwrites feeTitle, so the title of the last
                                        // fee entry wins.
                                        person.feeTitle = "" + secondObject.getString("Title");
                                    }
                                }
                                catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            person.feeText = "" + person.fee;
                            // Replaces the plain text set just above with a US-grouped number plus
                            // the toman_unit string, so a fee of 200000 becomes "200,000" followed
                            // by a space and the unit.
                            person.feeText = NumberFormat.getNumberInstance(Locale.US).format(person.fee) + " " + Global.appContext.getString(R.string.toman_unit);
                            items.add(person);
                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                secretary.items = items;
                break;
            case 14:
                // The body is a one-element JSON array, such as [{"AdmissionID":42}] for row ID
                // 42.
                final int identifier = secretary.items.get(secretary.pendingCount).id;
                JSONArray liste = new JSONArray();
                JSONObject secondObject = new JSONObject();
                try {
                    secondObject.put("AdmissionID", identifier);
                    liste.put(secondObject);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                // The reply is dropped here; onPostExecute reads only Global.selectedPlaceId.
                ApiDateUtils.sendRequest(HttpMethod.POST, "api/Admissions/byID/Post", liste.toString());
                break;
            case 24:
                InfoLoader info = new InfoLoader(1);
                this.info = info.load();
                break;
            case 35:
                // Any code other than 200 leaves serviceCenters null, and onPostExecute then
                // passes null to parseJson only when selectedPlaceId is 200.
                response = ApiDateUtils.sendRequest(HttpMethod.GET, "api/ServiceCenters/Array", null);
                int code = response.a;
                if (code == 200) {
                    serviceCenters = response.b;
                } else {
                    serviceCenters = null;
                }
                break;
            default:
                return null;
        }
        return null;
    }

    /**
     * The outcome is judged from Global.selectedPlaceId, not from doInBackground. The branch is
     * picked by ActivationStatusUtil.toIndex(requestCode) rather than by the raw code.
     */
    @Override
    public final void onPostExecute(Void reply) {
        // The panel is hidden before the switch, so it also clears when toIndex matches no case.
        progressBar.setVisibility(View.GONE);
        TranslationAnimator menu = secretary.state;
        switch (ActivationStatusUtil.toIndex(secretary.requestCode)) {
            // success/error status messages for each form submission operation
            case 4: {
                // On success with startValue 0, the row is kept but set to status 0 with an empty
                // name. With any status filter set, the row is removed instead.
                if (Global.selectedPlaceId == 200) {
                    Toast.makeText(secretary.getApplicationContext(), secretary.getString(R.string.SUCCESS_to_save_new_info), Toast.LENGTH_LONG).show();
                    if (menu.startValue == 0) {
                        secretary.items.get(secretary.pendingCount).status = 0;
                        secretary.items.get(secretary.pendingCount).fullName = "";
                    }
                    else secretary.items.remove(secretary.pendingCount);
                    // A fresh adapter built from secretary makes the list redraw from the changed
                    // items.
                    MultiTypeAdapter adapter = new MultiTypeAdapter(1, secretary);
                    secretary.recyclerView.setAdapter(adapter);
                }
                else {
                    // For a 404, showError shows the resource passed as its second argument; it
                    // maps every other code itself.
                    showError(Global.selectedPlaceId, 2131755353);
                }
                break;
            }
            // After the service-center result is handled, control runs into the list branch below,
            // so a 200 also advances startIndex and rebuilds the adapter.
            case 34:
                if (Global.selectedPlaceId == 200) {
                    final View inflatedView = secretary.findViewById(R.id.LAYOUT_status);
                    inflatedView.setVisibility(View.VISIBLE);
                    // parseJson gets the text saved by the service-center fetch, and performClick
                    // then runs nameTxt's own click handler.
                    new ActivityListPublicJ().parseJson(serviceCenters);
                    secretary.nameTxt.performClick();
                }
                else if (Global.selectedPlaceId == 404){
                    // A 404 here sets Global.selectionStep to 1 before showing the
                    // empty-service-center message.
                    Global.selectionStep = 1;
                    ToastHelper.showToast(Global.appContext, R.string.ERROR_empty_service_center, Global.appContext, 1);
                }
                else {
                    ToastHelper.showToast(Global.appContext, 2131755366, Global.appContext, 1);
                }
                // falls through to the list result handling
            case 5: {
                if (Global.selectedPlaceId == 200) {
                    // Each page answered with 200 moves startIndex on, so the next code-6 run asks
                    // for the following page. For example, after page 1 loads, startIndex is 2.
                    menu.startIndex ++;
                    MultiTypeAdapter adapter = new MultiTypeAdapter(1, secretary);
                    // swapped in, not set, so the list stays where it was scrolled to
                    secretary.recyclerView.swapAdapter(adapter, false);
                }
                else if ((Global.selectedPlaceId == 404) && (menu.startIndex == 1)) {
                    showError(Global.selectedPlaceId, 2131755355);
                }
                else if ((Global.selectedPlaceId != 0) && (Global.selectedPlaceId != 404)) {
                    showError(Global.selectedPlaceId, 2131755034);
                }
                break;
            }
            case 1: {
                if (Global.selectedPlaceId == 200) {
                    Toast.makeText(secretary.getApplicationContext(), secretary.getString(R.string.SUCCESS_to_update_status), Toast.LENGTH_LONG).show();
                    // Status 5 is written locally only in the unfiltered view; under a filter the
                    // row is removed.
                    if (menu.startValue == 0) secretary.items.get(secretary.pendingCount).status = 5;
                    else secretary.items.remove(secretary.pendingCount);
                    MultiTypeAdapter adapter = new MultiTypeAdapter(1, secretary);
                    secretary.recyclerView.setAdapter(adapter);
                }
                else if (Global.selectedPlaceId == 410) {
                    Toast.makeText(secretary.getApplicationContext(), secretary.getString(R.string.ERROR_to_finish_old_admission), Toast.LENGTH_LONG).show();
                }
                else {
                    showError(Global.selectedPlaceId, 2131755353);
                }
                break;
            }
            case 23: {
                if (Global.selectedPlaceId == 200) {
                    final TextView titleView = (TextView) secretary.findViewById(R.id.TEXT_center_name);
                    final TextView statusView = (TextView) secretary.findViewById(R.id.TEXT_center_status);
                    final ImageView ivPhoto = (ImageView) secretary.findViewById(R.id.SERVER_picture);
                    titleView.setText(info.name);
                    statusView.setText(info.subtitle);
                    // photoUrl is checked against both the literal text "null" and the empty
                    // string, and either one shows face_icon instead of the loaded bitmap.
                    if (!info.photoUrl.equals("null") && !info.photoUrl.equals("")) {
                        ivPhoto.setImageBitmap(info.photo);
                    }
                    else ivPhoto.setImageResource(R.drawable.face_icon);
                }
                // Whatever the info result, this chains straight into the service-center fetch by
                // setting code 35 and starting a new task on the same activity.
                secretary.requestCode = 35;
                AsyncTask<Void, Void, Void> task = new AdmissionActionTask(secretary);
                task.execute();
                break;
            }
            case 13: {
                if (Global.selectedPlaceId == 200) {
                    Toast.makeText(secretary.getApplicationContext(), secretary.getString(R.string.SUCCESS_to_start_service), Toast.LENGTH_LONG).show();
                    // The list reloads from page 1: items are cleared, startIndex is reset and a
                    // code-6 task starts.
                    secretary.items.clear();
                    menu.startIndex = 1;
                    secretary.requestCode = 6;
                    final AsyncTask<Void, Void, Void> task = new AdmissionActionTask(secretary);
                    task.execute();
                }
                else {
                    showError(Global.selectedPlaceId, 2131755353);
                }
                break;
            }
        }
    }

    // shows the message for a failed request's status code
    private static void showError(int statusCode, int notFoundMessage) {
        // Codes -1, 400, 401, 403, 500 and 504 each have a fixed message, and 404 uses
        // notFoundMessage. Any other code, such as 502, gets the same message as 500.
        Context context = Global.appContext;
        if (statusCode == -1) {
            ToastHelper.showToast(context, 2131755368, context, 1);
        }
        else if (statusCode == 400) {
            ToastHelper.showToast(context, 2131755023, context, 1);
        }
        else if (statusCode == 401) {
            ToastHelper.showToast(context, 2131755348, context, 1);
        }
        else if (statusCode == 403) {
            ToastHelper.showToast(context, 2131755351, context, 1);
        }
        else if (statusCode == 404) {
            ToastHelper.showToast(context, notFoundMessage, context, 1);
        }
        else if (statusCode == 404) {
            ToastHelper.showToast(context, 2131755034, context, 1);
        }
        else if (statusCode == 500) {
            ToastHelper.showToast(context, 2131755366, context, 1);
        }
        else if (statusCode == 504) {
            ToastHelper.showToast(context, 2131755050, context, 1);
        }
        else {
            ToastHelper.showToast(context, 2131755366, context, 1);
        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread before doInBackground, so the panel shows for the whole request
        // and progressBar is set before onPostExecute uses it.
        progressBar = secretary.findViewById(R.id.PROGRESS_panel);
        progressBar.setVisibility(View.VISIBLE);
    }
}
