/*
 * Loads the clinic dashboard for an ActivityDashboardSpClinic through a chain of background
 * requests and shows the results on that activity. doInBackground acts on clinic.requestCode: 24
 * loads info, 36 fetches the provider status into clinic.spStatus and preferences, and 35 fetches
 * service centers. onPostExecute maps the code through ActivationStatusUtil.toIndex. Its info
 * branch starts a new task with code 35 or 36, so one info load leads to the next fetch. Results
 * are judged by Global.selectedPlaceId and passed on through serviceCenters, info and the clinic's
 * fields.
 */
package admission;

import android.os.AsyncTask;
import android.view.View;

import com.google.android.gms.internal.clearcut.a0_2;

import app.text2.ApiDateUtils;
import http.HttpMethod;
import loaders.InfoLoader;
import net.fensalix.fensalix.R;
import net.fensalix.fensalix.general.ActivityListPublicJ;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.service_provider.ActivityDashboardSpClinic;
import org.json.JSONException;
import org.json.JSONObject;
import app.settings.FormData;
import status.ActivationStatusUtil;

public final class ClinicLoadTask extends AsyncTask<Void, Void, Void> {
    public final ActivityDashboardSpClinic clinic;
    /**
     * Holds the raw response text when the service-center call gets 200, and null otherwise.
     */
    public String serviceCenters;
    public FormData info = new FormData();

    public ClinicLoadTask(final ActivityDashboardSpClinic context) {
        this.clinic = context;
    }

    @Override
    public final Void doInBackground(Void... params) {
        a0_2 response;
        JSONObject object;
        byte value;
        switch (clinic.requestCode) {
            case 35:
                response = ApiDateUtils.sendRequest(HttpMethod.GET, "api/ServiceCenters/Array", null);
                int code = response.a;
                if (code == 200) {
                    serviceCenters = response.b;
                } else {
                    serviceCenters = null;
                }
                break;
            case 24:
                InfoLoader info = new InfoLoader(1);
                this.info = info.load();
                break;
            case 36:
                response = ApiDateUtils.sendRequest(HttpMethod.GET, "api/User/SPStatus", null);
                // spStatus falls back to -1 when the call fails or Status is missing or
                // unparsable. A value of -1 is below every threshold that MenuClickListener
                // checks.
                value = -1;
                if ((response.b != null) && (response.a == 200)) {
                    try {
                        object = new JSONObject(response.b);
                        value = Byte.parseByte(object.getString("Status"));
                        // Only a parsed status is saved as SpStatus, so a failed call leaves the
                        // stored value unchanged.
                        Global.preferencesEditor.putInt("SpStatus", value);
                        Global.preferencesEditor.apply();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } 
                // Written straight into the activity from the background thread; the onPostExecute
                // branches read it afterwards.
                clinic.spStatus = value;
            default:
                return null;
        }
        return null;
    }

    @Override
    public final void onPostExecute(Void result) {
        clinic.findViewById(R.id.PROGRESS_panel).setVisibility(View.GONE);
        switch (ActivationStatusUtil.toIndex(clinic.requestCode)) {
            // success/error status messages for each form submission operation
            case 35:
                if (Global.selectedPlaceId == 200) {
                    clinic.showStatus();
                }
                else {
                    // showMessage gets an empty text along with the failing status code.
                    clinic.showMessage("", Global.selectedPlaceId);
                }
                break;
            case 23:
                if (Global.selectedPlaceId == 200) {
                    clinic.titleTxt.setText(info.name);
                    clinic.statusTxt.setText(info.status);
                    clinic.subTxt.setText(info.subtitle);
                    if (!info.photoUrl.equals("null") && !info.photoUrl.equals("")) {
                        clinic.logoImg.setImageBitmap(info.photo);
                    }
                    else clinic.logoImg.setImageResource(R.drawable.face_icon);
                }
                // A session code of 2, or a spStatus of 8 or more, skips the status fetch and goes
                // straight to service centers. Otherwise the status is fetched first; for example,
                // spStatus -1 leads to code 36.
                if ((Global.sessionState.code == 2) || (clinic.spStatus >= 8)) clinic.requestCode = 35;
                else clinic.requestCode = 36;
                AsyncTask<Void, Void, Void> task = new ClinicLoadTask(clinic);
                task.execute();
                break;
            case 34:
                // The status layout is shown for session code 2, or for spStatus above 5 outside
                // that session. For example, spStatus 6 shows it and 5 does not.
                if (Global.sessionState.code == 2) {
                    final View inflatedView = clinic.findViewById(R.id.LAYOUT_status);
                    inflatedView.setVisibility(View.VISIBLE);
                }
                if ((clinic.spStatus > 5) && (Global.sessionState.code != 2)) {
                    final View inflatedView = clinic.findViewById(R.id.LAYOUT_status);
                    inflatedView.setVisibility(View.VISIBLE);
                }
                if (Global.selectedPlaceId == 200) {
                    new ActivityListPublicJ().parseJson(serviceCenters);
                    // updateAvailable is set before showStatus, so for spStatus 3 to 5 the
                    // status is shown only the first time while the flag stays set.
                    if ((Global.sessionState.code != 2) && !clinic.updateAvailable) {
                        if ((clinic.spStatus >= 3) && (clinic.spStatus <= 5)) {
                            clinic.updateAvailable = true;
                            clinic.showStatus();
                        }
                    }
                }
                else {
                    // A 404 also sets Global.selectionStep to 1 before the message is shown.
                    if (Global.selectedPlaceId == 404) Global.selectionStep = 1;
                    clinic.showMessage("", Global.selectedPlaceId);
                }
        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        clinic.findViewById(R.id.PROGRESS_panel).setVisibility(View.VISIBLE);
    }
}
