/*
 * Runs one of two admission requests in the background, chosen by the hosting activity's
 * lastRequestCode, then reacts to the outcome on the UI thread. Code 12 posts the date-time range
 * to the count endpoint. If Global.selectedPlaceId is then 200 and the count is zero,
 * onPostExecute switches the code to 30 and starts a fresh task that posts the full admission.
 * Input comes from the activity's admissionData and from the provider and section selected in
 * Global. The task writes lastRequestCode, lastResultCode and helper back onto the activity.
 */
package admission;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.internal.clearcut.a0_2;

import dates.DateConverter;
import http.HttpMethod;
import app.settings.ErrorDialog;
import app.text2.ApiDateUtils;
import net.fensalix.fensalix.R;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.service_provider.ActivityManageAdmission;
import net.fensalix.fensalix.service_provider.ActivityRecordAdmission;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdmissionCountTask extends AsyncTask<Void, Void, Void> {

    /**
     * Set by the range check in doInBackground and read by onPostExecute; a new task starts at 0,
     * so a reply that fails JSON parsing leaves it at 0.
     */
    public int admissionCount;
    public final ActivityRecordAdmission admission;

    public AdmissionCountTask(ActivityRecordAdmission admission) {
        this.admission = admission;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        // onPreExecute runs on the UI thread before the background work starts, so the bar stays
        // visible for the whole request.
        admission.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
    }

    @Override
    public final Void doInBackground(Void... voids) {

        DateConverter converter = new DateConverter();
        // 12: count the admissions in the range first; 30: save the new admission
        if (admission.lastRequestCode == 12) {

            JSONObject jsObjServiceProvier = new JSONObject();
            String service_provier_JSONData = null;
            try {
                jsObjServiceProvier.put("ServiceProviderID", Global.selectedProviderId);
                jsObjServiceProvier.put("SectionID", Global.selectedSectionId);
                jsObjServiceProvier.put("Status", 0);
                // The converted date and the time are joined with a literal T, so a converted date
                // <date> and a start time of 08:30 become "<date>T08:30". The end value below is
                // built the same way.
                String startDateTime = converter.toApiDate(ApiDateUtils.toLatinDigits(admission.admissionData.startDate)) + "T"
                        + ApiDateUtils.toLatinDigits(admission.admissionData.startTime);
                jsObjServiceProvier.put("StartDate", startDateTime);
                String endDateTime = converter.toApiDate(ApiDateUtils.toLatinDigits(admission.admissionData.endDate)) + "T"
                        + ApiDateUtils.toLatinDigits(admission.admissionData.endTime);
                jsObjServiceProvier.put("EndDate", endDateTime);
                service_provier_JSONData = jsObjServiceProvier.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // sendRequest is called inside doInBackground, which AsyncTask runs on a worker
            // thread, so the request is kept off the UI thread.
            a0_2 response = ApiDateUtils.sendRequest(HttpMethod.POST, "api/Admissions/Count", service_provier_JSONData);
            // The count is parsed only when response.b is non-null and response.a equals 200;
            // every other reply sets it to 0.
            if (response.b != null && response.a == 200) {
                try {
                    JSONObject responseJson = new JSONObject(response.b);
                    // getString also coerces a numeric JSON value to text, so Count is accepted
                    // whether the reply sends it as a string or as a number.
                    admissionCount = Integer.parseInt(responseJson.getString("Count"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                admissionCount = 0;
            }
        } else if (admission.lastRequestCode == 30) {

            JSONObject jsObjServiceProvier = new JSONObject();
            String serviceProviderJSONData = null;

            try {
                // AdmType is sent only when positive; zero or a negative value leaves the key out
                // of the payload.
                if (admission.admissionData.admType > 0)
                    jsObjServiceProvier.put("AdmType", admission.admissionData.admType);
                jsObjServiceProvier.put("AdmStatus", 0);
                jsObjServiceProvier.put("HijriHolidays", admission.admissionData.hijriHolidays);
                jsObjServiceProvier.put("NationalHoliDays", admission.admissionData.nationalHolidays);
                jsObjServiceProvier.put("StartTime", ApiDateUtils.toLatinDigits(admission.admissionData.startTime));
                jsObjServiceProvier.put("EndTime", ApiDateUtils.toLatinDigits(admission.admissionData.endTime));
                jsObjServiceProvier.put("StartDate", converter.toApiDate(ApiDateUtils.toLatinDigits(admission.admissionData.startDate)));
                jsObjServiceProvier.put("EndDate", converter.toApiDate(ApiDateUtils.toLatinDigits(admission.admissionData.endDate)));
                jsObjServiceProvier.put("AdmNo", admission.admissionData.admNo);
                jsObjServiceProvier.put("ServiceProviderID", Global.selectedProviderId);
                jsObjServiceProvier.put("SectionID", Global.selectedSectionId);
                // The work-days list is wrapped in a JSONArray, so each entry of the list becomes
                // one element of the array.
                jsObjServiceProvier.put("WorkDays", new JSONArray(admission.admissionData.workDays));
                serviceProviderJSONData = jsObjServiceProvier.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The reply is not read here. onPostExecute decides success or failure from
            // Global.selectedPlaceId alone.
            ApiDateUtils.sendRequest(HttpMethod.POST, "api/Admissions", serviceProviderJSONData);
        }
        return null;
    }

    @Override
    public final void onPostExecute(Void aVoid) {
        // The bar is hidden before any branching, so it disappears on every outcome. The chained
        // save task shows it again in its own onPreExecute.
        admission.findViewById(R.id.progressBar).setVisibility(View.GONE);
        if (admission.lastRequestCode == 12) {
            // Both branches test Global.selectedPlaceId, not the reply fields read in
            // doInBackground. The value 200 takes the normal path, and every other value only
            // picks a toast message.
            if (Global.selectedPlaceId == 200) {
                if (admissionCount > 0) {
                    // A positive count stops the save: lastResultCode becomes -6, and the dialog
                    // built from it reports the number found. For example, a count of 3 puts " 3 "
                    // between the two string resources.
                    admission.lastResultCode = -6;
                    String _message = admission.getString(R.string.count_reserve) + " " + admissionCount + " " + admission.getString(R.string.load_reserve);
                    admission.helper = new ErrorDialog(admission, admission.dialogHelper, null, _message, admission.lastResultCode,
                            5, 19);
                    admission.helper.show();
                } else {
                    // The code must change to 30 before the new task runs, because its
                    // doInBackground and onPostExecute both read lastRequestCode. A new instance
                    // is needed because an AsyncTask can be executed only once.
                    admission.lastRequestCode = 30;
                    new AdmissionCountTask(admission).execute();
                }
            } else {
                if (Global.selectedPlaceId == -1) {
                    // The literal duration 1 equals Toast.LENGTH_LONG.
                    Toast.makeText(Global.appContext, Global.appContext.getString(R.string.home_wifi), 1).show();
                } else if (Global.selectedPlaceId == 400) {
                    Toast.makeText(Global.appContext, Global.appContext.getString(R.string.server_call_400_error), 1).show();
                } else if (Global.selectedPlaceId == 401) {
                    Toast.makeText(Global.appContext, Global.appContext.getString(R.string.server_call_401_error), 1).show();
                } else if (Global.selectedPlaceId == 403) {
                    Toast.makeText(Global.appContext, Global.appContext.getString(R.string.server_call_403_error), 1).show();
                } else if (Global.selectedPlaceId == 404) {
                    Toast.makeText(Global.appContext, Global.appContext.getString(R.string.server_call_404_error), 1).show();
                } else if (Global.selectedPlaceId == 500) {
                    Toast.makeText(Global.appContext, Global.appContext.getString(R.string.server_call_500_error), 1).show();
                } else if (Global.selectedPlaceId == 504) {
                    Toast.makeText(Global.appContext, Global.appContext.getString(R.string.server_call_504_error), 1).show();
                } else {
                    // Any value not listed falls back to the 500 message.
                    Toast.makeText(Global.appContext, Global.appContext.getString(R.string.server_call_500_error), 1).show();
                }
            }
        } else if (admission.lastRequestCode == 30) {
            if (Global.selectedPlaceId == 200) {
                // On success, the earlier manage screen held in ActivityManageAdmission.current is
                // finished and the Global selection is reset. A new manage screen is then started
                // before this activity finishes.
                Toast.makeText(admission.getApplicationContext(), admission.getString(R.string.add_success), Toast.LENGTH_LONG).show();
                if (ActivityManageAdmission.current != null) {
                    // A failure while finishing the old screen is only logged, so the new screen
                    // is still started.
                    try {
                        ActivityManageAdmission.current.finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Global.resetSelection();
                admission.startActivity(new Intent(admission, ActivityManageAdmission.class));
                admission.finish();
            } else {

                // The save outcome checks 402, 404, 406 and 410 first, with messages from the
                // call_error strings. Any other value falls through to the same messages the count
                // check uses.
                if (Global.selectedPlaceId == 402) {
                    Toast.makeText(admission.getApplicationContext(), admission.getString(R.string.call_error_402), Toast.LENGTH_LONG).show();
                } else if (Global.selectedPlaceId == 404) {
                    Toast.makeText(admission.getApplicationContext(), admission.getString(R.string.call_error_404), Toast.LENGTH_LONG).show();
                } else if (Global.selectedPlaceId == 406) {
                    Toast.makeText(admission.getApplicationContext(), admission.getString(R.string.call_error_406), Toast.LENGTH_LONG).show();
                } else if (Global.selectedPlaceId == 410) {
                    Toast.makeText(admission.getApplicationContext(), admission.getString(R.string.call_error_410), Toast.LENGTH_LONG).show();
                } else if (Global.selectedPlaceId == -1) {
                    Toast.makeText(Global.appContext, Global.appContext.getString(R.string.home_wifi), 1).show();
                } else if (Global.selectedPlaceId == 400) {
                    Toast.makeText(Global.appContext, Global.appContext.getString(R.string.server_call_400_error), 1).show();
                } else if (Global.selectedPlaceId == 401) {
                    Toast.makeText(Global.appContext, Global.appContext.getString(R.string.server_call_401_error), 1).show();
                } else if (Global.selectedPlaceId == 403) {
                    Toast.makeText(Global.appContext, Global.appContext.getString(R.string.server_call_403_error), 1).show();
                } else if (Global.selectedPlaceId == 404) {
                    Toast.makeText(Global.appContext, Global.appContext.getString(R.string.server_call_404_error), 1).show();
                } else if (Global.selectedPlaceId == 500) {
                    Toast.makeText(Global.appContext, Global.appContext.getString(R.string.server_call_500_error), 1).show();
                } else if (Global.selectedPlaceId == 504) {
                    Toast.makeText(Global.appContext, Global.appContext.getString(R.string.server_call_504_error), 1).show();
                } else {
                    Toast.makeText(Global.appContext, Global.appContext.getString(R.string.server_call_500_error), 1).show();
                }

            }
        }
    }
}
