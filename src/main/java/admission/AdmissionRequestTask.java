/*
 * Runs the admission-management network calls off the UI thread for ActivityManageAdmission and
 * applies their results to its list. The activity's requestCode picks the call: 6 fetches one page
 * of admissions, 14, 2 and 5 post or put an action for the admission at items[pendingCount], and
 * 41 calls CallAdm. Callers must set requestCode and pendingCount on the activity before execute,
 * because doInBackground reads them there. onPreExecute shows the progress bar; onPostExecute
 * hides it, appends any fetched rows, then turns the result status into toasts and list updates.
 */
package admission;

import android.os.AsyncTask;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.internal.clearcut.a0_2;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import net.fensalix.fensalix.R;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.service_provider.ActivityManageAdmission;

import org.json.JSONArray;
import org.json.JSONObject;

import app.background.tasks.MultiTypeAdapter;
import api.ApiMode;
import http.HttpMethod;
import dates.DateConverter;
import app.ui.listeners.DigitsFormatter;
import app.text2.ApiDateUtils;
import status.ActivationStatusUtil;
import app.util.AppUtils;

public final class AdmissionRequestTask extends AsyncTask<Void, Void, Void> {
    public ProgressBar progressBar;
    public final ActivityManageAdmission activity;
    /**
     * Holds the status of the CallAdm request (request code 41). It stays 0 for every other
     * request code, and only the case 40 branch of onPostExecute reads it.
     */
    public int responseCode = 0;
    /**
     * Holds the rows parsed by a page fetch. It is set only for request code 6 and left null
     * otherwise, so onPostExecute appends nothing after an action request.
     */
    private ArrayList<Admission> loadedItems;

    public AdmissionRequestTask(ActivityManageAdmission activity) {
        this.activity = activity;
    }

    @Override
    public final Void doInBackground(Void... params) {
        DateConverter dateConverter = new DateConverter();
        ActivityManageAdmission activityManageAdmission = this.activity;
        // Read once here. A request code other than 6, 14, 2, 5 or 41 sends nothing.
        int reqCode = activityManageAdmission.requestCode;
        
        if (reqCode == 6) {
            TranslationAnimator translationAnimator = activityManageAdmission.state;
            // This list is local to the background run and reaches the activity only through
            // loadedItems, so the append to items happens in onPostExecute on the UI thread.
            ArrayList<Admission> arrayList = new ArrayList<>();
            JSONObject jSONObject = new JSONObject();
            String str = null;
            try {
                // The body carries the page number, the selected provider and section, and a date
                // range. The range comes from the shared state object, whose view and listener
                // fields hold the start and end dates as strings.
                jSONObject.put("Page", translationAnimator.startIndex);
                jSONObject.put("ServiceProviderID", Global.selectedProviderId);
                jSONObject.put("SectionID", Global.selectedSectionId);
                String converted = dateConverter.toApiDate((String) translationAnimator.view);
                StringBuilder sb = new StringBuilder(converted);
                // StartDate is pinned to the start of its day and EndDate to its last second, so a
                // range whose start and end are the same date still covers that whole day.
                sb.append("T00:00:00");
                jSONObject.put("StartDate", sb.toString());
                jSONObject.put("EndDate", dateConverter.toApiDate((String) translationAnimator.listener) + "T23:59:59");
                int i = translationAnimator.startValue;
                // A startValue of 0 sends no Status, so every status is listed. A higher value is
                // shifted down by one, so startValue 3 sends Status 2.
                if (i > 0) {
                    jSONObject.put("Status", i - 1);
                }
                str = jSONObject.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            
            a0_2 sendRequest = ApiDateUtils.sendRequest(HttpMethod.POST, "api/Admissions/SPList-V1", str);
            // Rows are parsed only when the result's a field is 200 and its b field is non-null.
            // Any other outcome leaves the list empty.
            if (sendRequest.b != null && sendRequest.a == 200) {
                try {
                    // One try wraps the whole loop, so a parse failure on any row stops the loop
                    // but keeps the rows added before it.
                    JSONArray jSONArray = new JSONArray(sendRequest.b);
                    for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                        JSONObject jSONObject2 = jSONArray.getJSONObject(i2);
                        Admission admission = new Admission();
                        // ID and AdmStatus arrive as strings and go through parseInt. A
                        // non-numeric value ends the loop through the outer catch.
                        admission.id = Integer.parseInt(jSONObject2.getString("ID"));
                        admission.status = Integer.parseInt(jSONObject2.getString("AdmStatus"));
                        admission.idCode = jSONObject2.getString("IdCode");
                        admission.fullName = jSONObject2.getString("FullName");
                        admission.mobile = jSONObject2.getString("Mobile");
                        String string = jSONObject2.getString("AdmType");
                        // AdmType may arrive empty or as the text null. Both become type 0 instead
                        // of failing parseInt.
                        if (string.isEmpty() || string.equals("null")) {
                            admission.type = 0;
                        } else {
                            admission.type = Integer.parseInt(string);
                        }
                        // The first two parts returned by splitDateTime become the row's date and
                        // time.
                        String[] dateTime = dateConverter.splitDateTime(jSONObject2.getString("Date"));
                        admission.date = dateTime[0];
                        admission.time = dateTime[1];
                        admission.totalFee = 0;
                        int status = admission.status;
                        // Fees are read only for statuses 3 and above, excluding 6. Every other
                        // row keeps totalFee 0.
                        if (status >= 3 && status != 6) {
                            try {
                                JSONArray jSONArray2 = new JSONArray(jSONObject2.getString("VisitFees"));
                                // The fees are summed, and feeTitle is overwritten on each entry,
                                // so it ends with the last entry's title. A bad entry stops the
                                // sum at what was added so far but keeps the row. For example,
                                // fees 1000 and 2500 give totalFee 3500.
                                for (int i4 = 0; i4 < jSONArray2.length(); i4++) {
                                    JSONObject jSONObject3 = jSONArray2.getJSONObject(i4);
                                    int parseInt = Integer.parseInt(jSONObject3.getString("Fee"));
                                    admission.totalFee += parseInt;
                                    admission.feeTitle = "" + jSONObject3.getString("Title");
                                }
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                        admission.feeText = "" + admission.totalFee;
                        // The total is formatted with US digit grouping and followed by a string
                        // resource, so 3500 becomes 3,500 followed by that text.
                        admission.feeText = NumberFormat.getNumberInstance(Locale.US).format(admission.totalFee) + " " + Global.appContext.getString(2131755731);
                        arrayList.add(admission);
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
            // Assigned even when the request failed, so loadedItems is non-null after every fetch.
            this.loadedItems = arrayList;
        } else if (reqCode == 14) {
            // pendingCount holds the list position set by the row's click listener. A position
            // outside items makes get throw here.
            int admissionId = activityManageAdmission.items.get(activityManageAdmission.pendingCount).id;
            JSONArray jSONArray3 = new JSONArray();
            JSONObject jSONObject4 = new JSONObject();
            try {
                // The endpoint takes an array, so the single admission is wrapped in a one-element
                // array.
                jSONObject4.put("AdmissionID", admissionId);
                jSONArray3.put(jSONObject4);
            } catch (Exception e4) {
                e4.printStackTrace();
            }
            ApiDateUtils.sendRequest(HttpMethod.POST, "api/Admissions/byID/Post", jSONArray3.toString());
        } else if (reqCode == 2) {
            int admissionId = activityManageAdmission.items.get(activityManageAdmission.pendingCount).id;
            // The admission id goes in the path and no body is sent. Request code 5 below does the
            // same against the cancel endpoint.
            ApiDateUtils.sendRequest(HttpMethod.PUT, "api/Admissions/Done/" + admissionId, null);
        } else if (reqCode == 5) {
            int admissionId = activityManageAdmission.items.get(activityManageAdmission.pendingCount).id;
            ApiDateUtils.sendRequest(HttpMethod.PUT, "api/Admissions/Cancel/byID/" + admissionId, null);
        } else if (reqCode == 41) {
            // Only this branch keeps the status code. onPostExecute checks it under case 40, where
            // the other cases read the global status instead.
            this.responseCode = AppUtils.sendRequestWithBody(HttpMethod.POST, DigitsFormatter.concat("api/serviceProviders/CallAdm?admId=", activityManageAdmission.items.get(activityManageAdmission.pendingCount).id), "", ApiMode.Api).a;
        }
        return null;
    }

    @Override
    public final void onPostExecute(Void result) {
        // 8 is View.GONE, which hides the bar that onPreExecute showed.
        this.progressBar.setVisibility(8);
        ActivityManageAdmission activityManageAdmission = this.activity;
        // Fetched rows are appended, not swapped in, so successive pages build one list. A full
        // reload must clear items first, as case 13 does.
        if (this.loadedItems != null) {
            activityManageAdmission.items.addAll(this.loadedItems);
        }
        // The request code is mapped to its position before being dispatched
        switch (ActivationStatusUtil.ordinal(activityManageAdmission.requestCode)) {
            case 1:
                // Action results are judged by Global.selectedPlaceId, not by a value this task
                // stored.
                int i = Global.selectedPlaceId;
                if (i == 200) {
                    Toast.makeText(activityManageAdmission.getApplicationContext(), activityManageAdmission.getString(2131755022), 1).show();
                    // A startValue of 0 means the list was fetched without a Status filter, so the
                    // row is kept with its status set to 5. Under a filter the row is removed
                    // instead.
                    if (activityManageAdmission.state.startValue == 0) {
                        activityManageAdmission.items.get(activityManageAdmission.pendingCount).status = 5;
                    } else {
                        activityManageAdmission.items.remove(activityManageAdmission.pendingCount);
                    }
                    // A new adapter is built over the changed list so the edit becomes visible.
                    activityManageAdmission.rv.setAdapter(new MultiTypeAdapter(2, activityManageAdmission));
                    return;
                }
                // Only this case gives 410 its own toast.
                if (i == 410) {
                    Toast.makeText(activityManageAdmission.getApplicationContext(), activityManageAdmission.getString(2131755048), 1).show();
                    return;
                }
                // -1 and the listed HTTP codes each get their own message. Any status not listed
                // falls through to the same message as 500.
                if (i == -1) {
                    DigitsFormatter.toast(Global.appContext, 2131755368, Global.appContext, 1);
                    return;
                }
                if (i == 400) {
                    DigitsFormatter.toast(Global.appContext, 2131755023, Global.appContext, 1);
                    return;
                }
                if (i == 401) {
                    DigitsFormatter.toast(Global.appContext, 2131755348, Global.appContext, 1);
                    return;
                }
                if (i == 403) {
                    DigitsFormatter.toast(Global.appContext, 2131755351, Global.appContext, 1);
                    return;
                }
                if (i == 404) {
                    DigitsFormatter.toast(Global.appContext, 2131755353, Global.appContext, 1);
                    return;
                }
                if (i == 404) {
                    DigitsFormatter.toast(Global.appContext, 2131755034, Global.appContext, 1);
                    return;
                }
                if (i == 500) {
                    DigitsFormatter.toast(Global.appContext, 2131755366, Global.appContext, 1);
                    return;
                }
                if (i == 504) {
                    DigitsFormatter.toast(Global.appContext, 2131755050, Global.appContext, 1);
                    return;
                }
                DigitsFormatter.toast(Global.appContext, 2131755366, Global.appContext, 1);
                return;
            case 4:
                int i3 = Global.selectedPlaceId;
                if (i3 == 200) {
                    Toast.makeText(activityManageAdmission.getApplicationContext(), activityManageAdmission.getString(2131755738), 1).show();
                    // Without a status filter the row stays, but it is reset to status 0 with an
                    // empty name. With a filter the row is removed.
                    if (activityManageAdmission.state.startValue == 0) {
                        activityManageAdmission.items.get(activityManageAdmission.pendingCount).status = 0;
                        activityManageAdmission.items.get(activityManageAdmission.pendingCount).fullName = "";
                    } else {
                        activityManageAdmission.items.remove(activityManageAdmission.pendingCount);
                    }
                    activityManageAdmission.rv.setAdapter(new MultiTypeAdapter(2, activityManageAdmission));
                    return;
                }
                if (i3 == -1) {
                    DigitsFormatter.toast(Global.appContext, 2131755368, Global.appContext, 1);
                    return;
                }
                if (i3 == 400) {
                    DigitsFormatter.toast(Global.appContext, 2131755023, Global.appContext, 1);
                    return;
                }
                if (i3 == 401) {
                    DigitsFormatter.toast(Global.appContext, 2131755348, Global.appContext, 1);
                    return;
                }
                if (i3 == 403) {
                    DigitsFormatter.toast(Global.appContext, 2131755351, Global.appContext, 1);
                    return;
                }
                if (i3 == 404) {
                    DigitsFormatter.toast(Global.appContext, 2131755353, Global.appContext, 1);
                    return;
                }
                if (i3 == 404) {
                    DigitsFormatter.toast(Global.appContext, 2131755034, Global.appContext, 1);
                    return;
                }
                if (i3 == 500) {
                    DigitsFormatter.toast(Global.appContext, 2131755366, Global.appContext, 1);
                    return;
                } else if (i3 == 504) {
                    DigitsFormatter.toast(Global.appContext, 2131755050, Global.appContext, 1);
                    return;
                } else {
                    DigitsFormatter.toast(Global.appContext, 2131755366, Global.appContext, 1);
                    return;
                }
            case 5:
                int i4 = Global.selectedPlaceId;
                if (i4 == 200) {
                    // A 200 advances to the next page and swaps in a fresh adapter to show the
                    // appended rows, keeping the list where it was scrolled to.
                    activityManageAdmission.state.startIndex++;
                    activityManageAdmission.rv.swapAdapter(new MultiTypeAdapter(2, activityManageAdmission), false);
                    return;
                }
                // Failures other than 404 are reported at once. A 404 drops to the block below.
                if (i4 != 404) {
                    if (i4 == -1) {
                        DigitsFormatter.toast(Global.appContext, 2131755368, Global.appContext, 1);
                        return;
                    }
                    if (i4 == 400) {
                        DigitsFormatter.toast(Global.appContext, 2131755023, Global.appContext, 1);
                        return;
                    }
                    if (i4 == 401) {
                        DigitsFormatter.toast(Global.appContext, 2131755348, Global.appContext, 1);
                        return;
                    }
                    if (i4 == 403) {
                        DigitsFormatter.toast(Global.appContext, 2131755351, Global.appContext, 1);
                        return;
                    } else if (i4 == 404) {
                        DigitsFormatter.toast(Global.appContext, 2131755034, Global.appContext, 1);
                        return;
                    } else if (i4 == 500) {
                        DigitsFormatter.toast(Global.appContext, 2131755366, Global.appContext, 1);
                        return;
                    } else if (i4 == 504) {
                        DigitsFormatter.toast(Global.appContext, 2131755050, Global.appContext, 1);
                        return;
                    } else {
                        DigitsFormatter.toast(Global.appContext, 2131755366, Global.appContext, 1);
                        return;
                    }
                }
                // No further pages is only an error when the first page is empty
                if (activityManageAdmission.state.startIndex == 1) {
                    int i5 = Global.selectedPlaceId;
                    if (i5 == -1) {
                        DigitsFormatter.toast(Global.appContext, 2131755368, Global.appContext, 1);
                        return;
                    }
                    if (i5 == 400) {
                        DigitsFormatter.toast(Global.appContext, 2131755023, Global.appContext, 1);
                        return;
                    }
                    if (i5 == 401) {
                        DigitsFormatter.toast(Global.appContext, 2131755348, Global.appContext, 1);
                        return;
                    }
                    if (i5 == 403) {
                        DigitsFormatter.toast(Global.appContext, 2131755351, Global.appContext, 1);
                        return;
                    }
                    if (i5 == 404) {
                        DigitsFormatter.toast(Global.appContext, 2131755355, Global.appContext, 1);
                        return;
                    }
                    if (i5 == 404) {
                        DigitsFormatter.toast(Global.appContext, 2131755034, Global.appContext, 1);
                        return;
                    }
                    if (i5 == 500) {
                        DigitsFormatter.toast(Global.appContext, 2131755366, Global.appContext, 1);
                        return;
                    } else if (i5 == 504) {
                        DigitsFormatter.toast(Global.appContext, 2131755050, Global.appContext, 1);
                        return;
                    } else {
                        DigitsFormatter.toast(Global.appContext, 2131755366, Global.appContext, 1);
                        return;
                    }
                }
                // Reached for a 404 when startIndex is above 1. The page counter is not advanced
                // here, so the next fetch asks for the same page again.
                return;
            case 13:
                int i6 = Global.selectedPlaceId;
                if (i6 == 200) {
                    Toast.makeText(activityManageAdmission.getApplicationContext(), activityManageAdmission.getString(R.string.SUCCESS_to_start_service), 1).show();
                    // A success reloads from scratch: items are cleared and the page is reset to
                    // 1. requestCode is then set to 6, which must happen before execute because
                    // the new task reads it in doInBackground.
                    activityManageAdmission.items.clear();
                    activityManageAdmission.state.startIndex = 1;
                    activityManageAdmission.requestCode = 6;
                    // A new task instance is created because an AsyncTask can be executed only
                    // once.
                    new AdmissionRequestTask(activityManageAdmission).execute(new Void[0]);
                    return;
                }
                if (i6 == -1) {
                    DigitsFormatter.toast(Global.appContext, 2131755368, Global.appContext, 1);
                    return;
                }
                if (i6 == 400) {
                    DigitsFormatter.toast(Global.appContext, 2131755023, Global.appContext, 1);
                    return;
                }
                if (i6 == 401) {
                    DigitsFormatter.toast(Global.appContext, 2131755348, Global.appContext, 1);
                    return;
                }
                if (i6 == 403) {
                    DigitsFormatter.toast(Global.appContext, 2131755351, Global.appContext, 1);
                    return;
                }
                if (i6 == 404) {
                    DigitsFormatter.toast(Global.appContext, 2131755353, Global.appContext, 1);
                    return;
                }
                if (i6 == 404) {
                    DigitsFormatter.toast(Global.appContext, 2131755034, Global.appContext, 1);
                    return;
                }
                if (i6 == 500) {
                    DigitsFormatter.toast(Global.appContext, 2131755366, Global.appContext, 1);
                    return;
                }
                if (i6 == 504) {
                    DigitsFormatter.toast(Global.appContext, 2131755050, Global.appContext, 1);
                    return;
                }
                DigitsFormatter.toast(Global.appContext, 2131755366, Global.appContext, 1);
                return;
            case 40:
                // Reads the code stored by the request-code-41 branch. Statuses other than 200,
                // 400 and 404 show nothing.
                int i7 = this.responseCode;
                if (i7 == 200) {
                    Toast.makeText(activityManageAdmission.getApplicationContext(), activityManageAdmission.getString(2131755021), 1).show();
                    return;
                } else if (i7 == 400) {
                    Toast.makeText(activityManageAdmission.getApplicationContext(), activityManageAdmission.getString(2131755026), 1).show();
                    return;
                } else {
                    if (i7 == 404) {
                        Toast.makeText(activityManageAdmission.getApplicationContext(), activityManageAdmission.getString(2131755039), 1).show();
                        return;
                    }
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        // The bar is looked up on each run and kept in the field so onPostExecute can hide it. 0
        // is View.VISIBLE.
        ProgressBar progressBar = (ProgressBar) this.activity.findViewById(R.id.progress_bar);
        this.progressBar = progressBar;
        progressBar.setVisibility(0);
    }
}
