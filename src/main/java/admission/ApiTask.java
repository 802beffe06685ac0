/*
 * Sends the app's server requests for many screens through one AsyncTask whose taskType picks both
 * the screen and the request. The three stages share state only through fields of the host
 * activity and through Global. onPreExecute sets view state. doInBackground reads inputs from the
 * activity and Global, calls ApiDateUtils.sendRequest once or twice, and writes parsed lists or
 * strings back onto the activity. onPostExecute reads those fields to rebuild adapters, start
 * activities or show messages. JSON payloads that throw while being built become null, and the
 * request is still sent.
 */
package admission;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.clearcut.a0_2;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import app.background.tasks.MultiTypeAdapter;
import anim.ListItemAnimator;
import app.text2.ApiDateUtils;
import app.host.ActivityHost;
import app.settings.AccountTransactionItem;
import app.settings.ErrorDialog;
import app.settings.SpacingItemDecoration;
import app.settings.StatusInfo;
import model.AdmissionInfo;
import admission.data.AdmissionItem;
import dates.DateConverter;
import data.SearchFilter;
import app.site.SectionItem;
import model.VisitFeeItem;
import data.WalletItem;
import http.HttpMethod;
import model.AccountItem;
import app.model.AccountItem2;
import app.settings.FormData;
import model.PermitItem;
import models.SecretaryItem;
import model.ServiceCenterItem;
import ui.animation.AdmissionQuery;
import app.ui.listeners.DigitsFormatter;
import net.fensalix.fensalix.R;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.register_login.ActivityActivation;
import net.fensalix.fensalix.service_provider.ActivityDeleteAdmByDate;
import net.fensalix.fensalix.service_provider.ActivityManageAdmission;
import net.fensalix.fensalix.service_provider.ActivityReservationInPerson;
import net.fensalix.fensalix.setting_service_provider.ActivityListAccountTransactions;
import net.fensalix.fensalix.setting_service_provider.ActivityListJobGroupJ;
import net.fensalix.fensalix.setting_service_provider.ActivityListPermit;
import net.fensalix.fensalix.setting_service_provider.ActivityListSecretary;
import net.fensalix.fensalix.setting_service_provider.ActivityListSection;
import net.fensalix.fensalix.setting_service_provider.ActivityListServiceCenter;
import net.fensalix.fensalix.setting_service_provider.ActivityListServiceProvider;
import net.fensalix.fensalix.setting_service_provider.ActivityListVisitFee;
import net.fensalix.fensalix.setting_service_provider.ActivityRecordEditAccount;
import net.fensalix.fensalix.setting_service_provider.ActivityRecordEditPermit;
import net.fensalix.fensalix.setting_service_provider.ActivityRecordEditSection;
import net.fensalix.fensalix.setting_service_provider.ActivityRecordEditServiceCenter;
import net.fensalix.fensalix.setting_service_provider.ActivityRecordSecretaryInquirySp;
import net.fensalix.fensalix.setting_service_provider.ActivityResultInquirySp;
import net.fensalix.fensalix.user.ActivityEditInfoJ;
import net.fensalix.fensalix.user.ActivityGetAdmission;
import net.fensalix.fensalix.user.ActivityInventoryWithdrawalJ;
import net.fensalix.fensalix.user.ActivityLisMyFavorites;
import net.fensalix.fensalix.user.ActivityListAdmSp;
import net.fensalix.fensalix.user.ActivityListSelectVisitFee;
import net.fensalix.fensalix.user.ActivityListSp;
import net.fensalix.fensalix.user.ActivityQrCodeResult;
import net.fensalix.fensalix.user.ActivityResultPayment;
import net.fensalix.fensalix.user.ActivityScListSections;
import net.fensalix.fensalix.user.ActivityScListSp;
import net.fensalix.fensalix.user.ActivityWallet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one of 27 request flows, chosen by taskType, against the activity in host. onPreExecute
 * shows that screen's loader and disables its action control. doInBackground builds and sends the
 * request and stores parsed results on fields of the activity. onPostExecute hides the loader,
 * re-enables the control and reacts to Global.selectedPlaceId.
 */
public final class ApiTask extends AsyncTask<Void, Void, Void> {

    /**
     * Picks the branch in all three stages. Values 0 to 26 have their own cases, and any other
     * value falls to the default case, which drives ActivityWallet in every stage. A change to one
     * type's case usually needs matching changes in the other two stages.
     */
    public final int taskType;

    /**
     * Activity that every stage reads inputs from and writes results into. Each case casts it to
     * the class its taskType expects, so a mismatched pair throws ClassCastException in
     * onPreExecute, before any request is sent.
     */
    public final ActivityHost host;

    /**
     * Only stores the pair. Nothing runs until execute() is called, after which AsyncTask calls
     * onPreExecute, doInBackground and onPostExecute in that order, and the later stages read
     * fields the earlier ones set.
     */
    public ApiTask(ActivityHost activityHost, int type) {
        super();
        taskType = type;
        host = activityHost;
    }

    /**
     * Runs on the UI thread before doInBackground. Each case calls super.onPreExecute, makes its
     * screen's loader view visible and, where the screen has one, disables the control that
     * started the request. That control can't be tapped again until the matching case of
     * onPostExecute enables it.
     */
    @Override
    public final void onPreExecute() {
        // The loader id shown here must be the same id the matching onPostExecute case hides.
        // Types 17, 19, 20, 22, 25 and 26 use listLoaderBottom. Types 3 to 9, 24 and the default
        // use listLoaderMain. The rest use listLoader.
        switch (taskType) {
            case 0: {
                super.onPreExecute();
                ActivityDeleteAdmByDate activity = (ActivityDeleteAdmByDate) host;
                (activity.findViewById(R.id.listLoader)).setVisibility(View.VISIBLE);
                // deleteTxt stays disabled until case 0 of onPostExecute enables it again, which
                // happens before a result toast or message appears.
                activity.deleteTxt.setEnabled(false);
                break;
            }
            case 1: {
                super.onPreExecute();
                ActivityReservationInPerson activity = (ActivityReservationInPerson) host;
                (activity.findViewById(R.id.listLoader)).setVisibility(View.VISIBLE);
                // proceedView is enabled again in onPostExecute before this screen may be replaced
                // by a new ActivityManageAdmission.
                activity.proceedView.setEnabled(false);
                break;
            }
            case 2: {
                super.onPreExecute();
                ActivityListAccountTransactions activity = (ActivityListAccountTransactions) host;
                (activity.findViewById(R.id.listLoader)).setVisibility(View.VISIBLE);
                // filterButton stays disabled while the payments request runs. Case 2 of
                // onPostExecute enables it before it installs the new adapter and shows any
                // message.
                activity.filterButton.setEnabled(false);
                break;
            }
            case 3: {
                super.onPreExecute();
                ActivityListJobGroupJ activity = (ActivityListJobGroupJ) host;
                (activity.findViewById(R.id.listLoaderMain)).setVisibility(View.VISIBLE);
                break;
            }
            case 4: {
                super.onPreExecute();
                ActivityListPermit activity = (ActivityListPermit) host;
                (activity.findViewById(R.id.listLoaderMain)).setVisibility(View.VISIBLE);
                break;
            }
            case 5: {
                super.onPreExecute();
                ActivityListSecretary activity = (ActivityListSecretary) host;
                (activity.findViewById(R.id.listLoaderMain)).setVisibility(View.VISIBLE);
                break;
            }
            case 6: {
                super.onPreExecute();
                ActivityListSection activity = (ActivityListSection) host;
                (activity.findViewById(R.id.listLoaderMain)).setVisibility(View.VISIBLE);
                break;
            }
            case 7: {
                super.onPreExecute();
                ActivityListServiceCenter activity = (ActivityListServiceCenter) host;
                (activity.findViewById(R.id.listLoaderMain)).setVisibility(View.VISIBLE);
                break;
            }
            case 8: {
                super.onPreExecute();
                ActivityListServiceProvider activity = (ActivityListServiceProvider) host;
                (activity.findViewById(R.id.listLoaderMain)).setVisibility(View.VISIBLE);
                break;
            }
            case 9: {
                super.onPreExecute();
                ActivityListVisitFee activity = (ActivityListVisitFee) host;
                (activity.findViewById(R.id.listLoaderMain)).setVisibility(View.VISIBLE);
                break;
            }
            case 10: {
                super.onPreExecute();
                ActivityRecordEditAccount activity = (ActivityRecordEditAccount) host;
                (activity.findViewById(R.id.listLoader)).setVisibility(View.VISIBLE);
                // submitText is enabled again in case 10 of onPostExecute just before the result
                // dialog is created and shown.
                activity.submitText.setEnabled(false);
                break;
            }
            case 11: {
                super.onPreExecute();
                ActivityRecordEditPermit activity = (ActivityRecordEditPermit) host;
                (activity.findViewById(R.id.listLoader)).setVisibility(View.VISIBLE);
                // For the permit form the disabled view is pickImageText. Case 11 of onPostExecute
                // enables the same view, so the two stages must name the same field.
                activity.pickImageText.setEnabled(false);
                break;
            }
            case 12: {
                super.onPreExecute();
                ActivityRecordEditSection activity = (ActivityRecordEditSection) host;
                (activity.findViewById(R.id.listLoader)).setVisibility(View.VISIBLE);
                // saveText is disabled for the section form here and enabled again in case 12 of
                // onPostExecute before its dialog appears.
                activity.saveText.setEnabled(false);
                break;
            }
            case 13: {
                super.onPreExecute();
                ActivityRecordEditServiceCenter activity = (ActivityRecordEditServiceCenter) host;
                (activity.findViewById(R.id.listLoader)).setVisibility(View.VISIBLE);
                // The service center form also uses a field named saveText, on its own activity
                // class. Case 13 of onPostExecute enables it again.
                activity.saveText.setEnabled(false);
                break;
            }
            case 14: {
                super.onPreExecute();
                ActivityRecordSecretaryInquirySp activity = (ActivityRecordSecretaryInquirySp) host;
                (activity.findViewById(R.id.listLoader)).setVisibility(View.VISIBLE);
                // submitText stays disabled for every mode that Global.cacheVersion selects in
                // doInBackground, since onPreExecute does not look at the mode.
                activity.submitText.setEnabled(false);
                break;
            }
            case 15: {
                super.onPreExecute();
                ActivityResultInquirySp activity = (ActivityResultInquirySp) host;
                (activity.findViewById(R.id.listLoader)).setVisibility(View.VISIBLE);
                // detailButton is enabled again in case 15 of onPostExecute, before that case may
                // start ActivityActivation and finish this screen.
                activity.detailButton.setEnabled(false);
                break;
            }
            case 16: {
                super.onPreExecute();
                ActivityEditInfoJ activity = (ActivityEditInfoJ) host;
                (activity.findViewById(R.id.listLoader)).setVisibility(View.VISIBLE);
                // saveButton covers all three dialogCode requests of type 16. onPostExecute
                // enables it again whichever request ran.
                activity.saveButton.setEnabled(false);
                break;
            }
            case 17: {
                super.onPreExecute();
                ActivityGetAdmission activity = (ActivityGetAdmission) host;
                (activity.findViewById(R.id.listLoaderBottom)).setVisibility(View.VISIBLE);
                break;
            }
            case 18: {
                super.onPreExecute();
                ActivityInventoryWithdrawalJ activity = (ActivityInventoryWithdrawalJ) host;
                (activity.findViewById(R.id.listLoader)).setVisibility(View.VISIBLE);
                // withdrawButton stays disabled until case 18 of onPostExecute enables it and
                // shows the result dialog.
                activity.withdrawButton.setEnabled(false);
                break;
            }
            case 19: {
                super.onPreExecute();
                ActivityLisMyFavorites activity = (ActivityLisMyFavorites) host;
                (activity.findViewById(R.id.listLoaderBottom)).setVisibility(View.VISIBLE);
                break;
            }
            case 20: {
                super.onPreExecute();
                ActivityListAdmSp activity = (ActivityListAdmSp) host;
                (activity.findViewById(R.id.listLoaderBottom)).setVisibility(View.VISIBLE);
                // All thirteen tabs, tx0 to tx12, are disabled while a page loads. onPostExecute
                // enables the same thirteen before it may click one of them, so the tab list here
                // and there must stay in step.
                activity.tx0.setEnabled(false);
                activity.tx1.setEnabled(false);
                activity.tx2.setEnabled(false);
                activity.tx3.setEnabled(false);
                activity.tx4.setEnabled(false);
                activity.tx5.setEnabled(false);
                activity.tx6.setEnabled(false);
                activity.tx10.setEnabled(false);
                activity.tx11.setEnabled(false);
                activity.tx12.setEnabled(false);
                activity.tx7.setEnabled(false);
                activity.tx8.setEnabled(false);
                activity.tx9.setEnabled(false);
                break;
            }
            case 21: {
                super.onPreExecute();
                ActivityListSelectVisitFee activity = (ActivityListSelectVisitFee) host;
                (activity.findViewById(R.id.listLoader)).setVisibility(View.VISIBLE);
                break;
            }
            case 22: {
                super.onPreExecute();
                ActivityListSp activity = (ActivityListSp) host;
                // page is reset to 1 here, on the UI thread, before doInBackground reads it into
                // the Page key of the search payload. So each run of this type asks for page 1
                // whatever page the filter held.
                activity.filterInfo.page = 1;
                (activity.findViewById(R.id.listLoaderBottom)).setVisibility(View.VISIBLE);
                break;
            }
            case 23: {
                super.onPreExecute();
                ActivityQrCodeResult activity = (ActivityQrCodeResult) host;
                (activity.findViewById(R.id.listLoader)).setVisibility(View.VISIBLE);
                // countTxt stays disabled for both qrSize requests and is enabled again in case 23
                // of onPostExecute before any message.
                activity.countTxt.setEnabled(false);
                break;
            }
            case 24: {
                super.onPreExecute();
                ActivityResultPayment activity = (ActivityResultPayment) host;
                (activity.findViewById(R.id.listLoaderMain)).setVisibility(View.VISIBLE);
                break;
            }
            case 25: {
                super.onPreExecute();
                ActivityScListSections activity = (ActivityScListSections) host;
                (activity.findViewById(R.id.listLoaderBottom)).setVisibility(View.VISIBLE);
                break;
            }
            case 26: {
                super.onPreExecute();
                ActivityScListSp activity = (ActivityScListSp) host;
                (activity.findViewById(R.id.listLoaderBottom)).setVisibility(View.VISIBLE);
                break;
            }
            default: {
                super.onPreExecute();
                // Every taskType above 26 reaches this case, so an unknown value is treated as the
                // wallet screen and its host must then be an ActivityWallet.
                ActivityWallet activity = (ActivityWallet) host;
                (activity.findViewById(R.id.listLoaderMain)).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Runs on a background thread, so no branch here calls a view method. Results travel only
     * through plain fields of the activity, through Global and through shared preferences, and
     * onPostExecute reads them once AsyncTask is back on the UI thread. Every branch returns null.
     */
    @Override
    public final Void doInBackground(Void... params) {
        switch (taskType) {
            case 0: {
                // The date and time are first passed through ApiDateUtils.toLatinDigits. Only the
                // date part then goes through DateConverter.toGregorianDate, and the two are
                // joined with "T", so StartDate and EndDate have the shape <date>T<time>.
                DateConverter dateConverter = new DateConverter();
                DateRangeFilter deleteState = ((ActivityDeleteAdmByDate) host).filter;
                JSONObject payload = new JSONObject();
                String requestPayload;
                try {
                    int statusIndex = deleteState.selectedIndex;
                    // pageNumber on the shared filter is reset to 0 before the request goes out,
                    // whether or not the delete later succeeds.
                    deleteState.pageNumber = 0;
                    // selectedIndex 0 leaves AdmStatus out of the payload. Any higher index is
                    // shifted down by one, so index 3 sends AdmStatus 2 and index 1 sends
                    // AdmStatus 0.
                    if (statusIndex > 0) payload.put("AdmStatus", statusIndex - 1);
                    // Provider and section come from Global, not from the filter, so both must
                    // already be set when the task runs.
                    payload.put("ServiceProviderID", Global.selectedProviderId);
                    payload.put("SectionID", Global.selectedSectionId);
                    payload.put("StartDate", dateConverter.toGregorianDate(ApiDateUtils.toLatinDigits((String) deleteState.startDate)) + "T" + ApiDateUtils.toLatinDigits((String) deleteState.startTime));
                    payload.put("EndDate", dateConverter.toGregorianDate(ApiDateUtils.toLatinDigits((String) deleteState.endDate)) + "T" + ApiDateUtils.toLatinDigits((String) deleteState.endTime));
                    requestPayload = payload.toString();
                } catch (Exception e) {
                    // Like every payload builder in this method, a failure here only prints the
                    // stack trace. requestPayload is then null, and the POST below still goes out
                    // with it.
                    e.printStackTrace();
                    requestPayload = null;
                }
                // The returned object is not kept. Case 0 of onPostExecute judges the outcome from
                // Global.selectedPlaceId.
                ApiDateUtils.sendRequest(HttpMethod.POST, "api/Admissions/Post", requestPayload);
                return null;
            }
            case 1: {
                // The form holds the last VisitFee entry in index, the three inputs in name,
                // mobile and phone (the mobile number), and the chosen fee ids in items.
                ReservationForm options = ((ActivityReservationInPerson) host).feeData;
                JSONObject payload = new JSONObject();
                String requestPayload;
                try {
                    payload.put("id", options.index);
                    payload.put("FirstName", options.name);
                    payload.put("LastName", options.mobile);
                    payload.put("Mobile", options.phone);
                    // items is wrapped in a JSONArray, so the selected fees are sent as a JSON
                    // array under VisitFeeID.
                    payload.put("VisitFeeID", new JSONArray(options.items));
                    requestPayload = payload.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    requestPayload = null;
                }
                // PUT to ServiceProviderReserved. As in type 0, nothing from the response is
                // stored on the activity, and onPostExecute reads only Global.selectedPlaceId.
                ApiDateUtils.sendRequest(HttpMethod.PUT, "api/Admissions/ServiceProviderReserved", requestPayload);
                return null;
            }
            case 2: {
                ActivityListAccountTransactions activity = (ActivityListAccountTransactions) host;
                // accountId, startValue and endValue are read once into locals at the start of the
                // background work.
                int accountId = activity.accountId;
                String startDate = activity.startValue;
                String endDate = activity.endValue;
                JSONObject payload = new JSONObject();
                String jsonString;
                try {
                    DateConverter dateConverter = new DateConverter();
                    payload.put("AccountID", accountId);
                    // The range covers whole days: StartDate gets T00:00:00 and EndDate gets
                    // T23:59:59. So picking the same day for both sends one full day, from its
                    // first second to its last.
                    payload.put("StartDate", dateConverter.toGregorianDate(startDate) + "T00:00:00");
                    payload.put("EndDate", dateConverter.toGregorianDate(endDate) + "T23:59:59");
                    jsonString = payload.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    jsonString = null;
                }
                // The response is kept only for the parse below. The list reaches the activity
                // through its items field, which onPostExecute hands to a new adapter.
                a0_2 response = ApiDateUtils.sendRequest(HttpMethod.POST, "api/Accounts/Payments", jsonString);
                ArrayList<AccountTransactionItem> data = new ArrayList<>();
                // The list is parsed only when this check on the response passes; otherwise the
                // activity receives an empty list. onPostExecute decides what to show from
                // Global.selectedPlaceId, not from this response.
                if (response.b != null && response.a == 200) {
                    try {
                        JSONArray jsonArray = new JSONArray(response.b);
                        for (int i = 0, n = jsonArray.length(); i < n; i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            AccountTransactionItem item = new AccountTransactionItem();
                            String subPaymentId = object.getString("SubPaymentID");
                            item.subPaymentId = Integer.parseInt(subPaymentId);
                            item.invoiceUid = object.getString("InvoiceUID");
                            item.description = object.getString("Description");
                            item.refNumber = object.getString("payaRefNumber");
                            item.payaStatus = object.getString("PayaStatusDesc");
                            item.fullName = object.getString("FullName");
                            item.admissionId = object.getString("AdmID");
                            // Price is parsed as a long and grouped with US separators, then a
                            // space and a string resource are appended. A price of 1250000 becomes
                            // "1,250,000 " followed by that string.
                            NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.US);
                            String price = object.getString("Price");
                            item.price = numberFormat.format(Long.parseLong(price)) + " " + Global.appContext.getString(2131755731);
                            // Date and AdmDate go through the same DateConverter.formatDate call
                            // with flag 0, unlike the wallet list, which passes flag 1.
                            item.date = (new DateConverter()).formatDate(object.getString("Date"), 0);
                            // Status is an index into string array resource 2130903061, and the
                            // row shows the entry at that position. A Status of 2 shows the
                            // array's third entry.
                            String[] statusArray = Global.appContext.getResources().getStringArray(2130903061);
                            String status = object.getString("Status");
                            item.status = statusArray[Integer.parseInt(status)];
                            item.admissionDate = (new DateConverter()).formatDate(object.getString("AdmDate"), 0);
                            data.add(item);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // items is replaced by the new list, not appended to, so rows from an earlier
                // range never mix with this one.
                activity.items = data;
                return null;
            }
            case 3: {
                ApiDateUtils apiUtils = new ApiDateUtils();
                ActivityListJobGroupJ activity = (ActivityListJobGroupJ) host;
                // requestType picks the request. 26 reloads groups through loadExpertiseList, 30
                // sends a PUT with no body for selectedId, and 14 sends a DELETE for one row. Any
                // other value sends nothing, and onPostExecute then shows the error dialog.
                int requestType = activity.requestType;
                if (requestType == 26) {
                    // Unlike the other list loads, the list comes from
                    // ApiDateUtils.loadExpertiseList, an instance call on the apiUtils created
                    // above, and is assigned as returned.
                    activity.groups = apiUtils.loadExpertiseList();
                } else if (requestType == 30) {
                    int selectedId = activity.selectedId;
                    ApiDateUtils.sendRequest(HttpMethod.PUT, "api/ServiceProviders/" + selectedId, null);
                } else if (requestType == 14) {
                    // The DELETE uses the subExpertiseId of the row at pendingType. onPostExecute
                    // removes that same index when the code is 200, so pendingType must not change
                    // while the task runs.
                    int expertiseId = ((AccountItem2) activity.groups.get(activity.pendingType)).subExpertiseId;
                    ApiDateUtils.sendRequest(HttpMethod.DELETE, "api/ServiceProviders/Exp/" + expertiseId, null);
                }
                return null;
            }
            case 4: {
                DateConverter converter = new DateConverter();
                ActivityListPermit activity = (ActivityListPermit) host;
                // 26 replaces permits with a fresh GET of all permits. 14 deletes the permit at
                // pendingType by its id. Other values send nothing but still reach the adapter
                // rebuild or the messages in onPostExecute.
                int requestType = activity.requestType;
                if (requestType == 26) {
                    a0_2 response = ApiDateUtils.sendRequest(HttpMethod.GET, "api/Permits", null);
                    ArrayList<PermitItem> data = new ArrayList<>();
                    if (response.b != null && response.a == 200) {
                        try {
                            JSONArray arr = new JSONArray(response.b);
                            for (int i = 0; i < arr.length(); i++) {
                                JSONObject object = arr.getJSONObject(i);
                                PermitItem item = new PermitItem();
                                item.id = Integer.parseInt(object.getString("ID"));
                                // Text taken from responses goes through
                                // ApiDateUtils.toPersianDigits before display. Values sent in
                                // payloads go the other way, through toLatinDigits, in most
                                // branches of this method.
                                item.description = ApiDateUtils.toPersianDigits(object.getString("Description"));
                                item.permitCode = ApiDateUtils.toPersianDigits(object.getString("PermitCode"));
                                item.status = Integer.parseInt(object.getString("Status"));
                                item.organizationId = Integer.parseInt(object.getString("OrganizationID"));
                                item.organizationName = ApiDateUtils.toPersianDigits(object.getString("OrganizationName"));
                                item.thumbImage = object.getString("ThumbImage");
                                // ThumbImage is Base64 text decoded to bytes and then to a Bitmap.
                                // BitmapFactory.decodeByteArray returns null for bytes it cannot
                                // decode, so image may be null while thumbImage still holds the
                                // text.
                                byte[] decodedString = Base64.decode(item.thumbImage, Base64.DEFAULT);
                                item.image = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                                // Issue and Expire use formatDisplayDate with flag 1, the same
                                // call the admission list in type 20 uses for its dates.
                                item.issueDate = ApiDateUtils.toPersianDigits(converter.formatDisplayDate(object.getString("Issue"), 1));
                                item.expireDate = ApiDateUtils.toPersianDigits(converter.formatDisplayDate(object.getString("Expire"), 1));
                                data.add(item);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    activity.permits = data;
                } else if (requestType == 14) {
                    // The permit id is read from the row at pendingType before the DELETE.
                    // onPostExecute removes that row locally only on 200.
                    int permitId = ((PermitItem) activity.permits.get(activity.pendingType)).id;
                    ApiDateUtils.sendRequest(HttpMethod.DELETE, "api/Permits/" + permitId, null);
                }
                return null;
            }
            case 5: {
                ActivityListSecretary activity = (ActivityListSecretary) host;
                int requestType = activity.requestType;
                if (requestType == 26) {
                    a0_2 response = ApiDateUtils.sendRequest(HttpMethod.GET, "api/User/SecretaryList", null);
                    ArrayList<SecretaryItem> allData = new ArrayList<>();
                    // allData collects every secretary in the response, and only filtered is
                    // stored on the activity. Rows of other sections are parsed, images included,
                    // and then dropped.
                    ArrayList<SecretaryItem> filtered = new ArrayList<>();
                    if (response.b != null && response.a == 200) {
                        try {
                            JSONArray arr = new JSONArray(response.b);
                            for (int i = 0; i < arr.length(); i++) {
                                JSONObject object = arr.getJSONObject(i);
                                SecretaryItem item = new SecretaryItem();
                                item.id = object.getString("ID");
                                item.idCode = ApiDateUtils.toPersianDigits(object.getString("IdCode"));
                                item.mobile = ApiDateUtils.toPersianDigits(object.getString("Mobile"));
                                item.imageBase64 = object.getString("ImgThumb");
                                item.sectionId = Integer.parseInt(object.getString("SectionID"));
                                item.fullName = ApiDateUtils.toPersianDigits(object.getString("FirstName") + " " + object.getString("LastName"));
                                byte[] decodedString = Base64.decode(item.imageBase64, Base64.DEFAULT);
                                item.image = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                                allData.add(item);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // keep only the secretaries of the selected section
                    for (int i = 0; i < allData.size(); i++) {
                        // With rows in sections 3, 5 and 3 and Global.selectedSectionId 3,
                        // filtered ends with the first and third rows, in response order.
                        if (allData.get(i).sectionId == Global.selectedSectionId) {
                            filtered.add(allData.get(i));
                        }
                    }
                    activity.secretaries = filtered;
                } else if (requestType == 14) {
                    // The secretary to remove is taken from Global.selectedProviderId, sent as
                    // SecretaryID, with Global.selectedSectionId as SecID. onPostExecute then
                    // removes the row at pendingType, so both must point at the same secretary.
                    ApiDateUtils.sendRequest(HttpMethod.DELETE, "api/User/Secretary?SecretaryID=" + Global.selectedProviderId + "&SecID=" + Global.selectedSectionId, null);
                }
                return null;
            }
            case 6: {
                ActivityListSection activity = (ActivityListSection) host;
                int requestType = activity.requestType;
                // 14 deletes the section in Global.selectedSectionId. 26 loads the sections of the
                // center in selectedId, each reduced to a StatusInfo with ID in code and Name in
                // message.
                if (requestType == 14) {
                    ApiDateUtils.sendRequest(HttpMethod.DELETE, "api/Sections/" + Global.selectedSectionId, null);
                } else if (requestType == 26) {
                    int centerId = activity.selectedId;
                    a0_2 response = ApiDateUtils.sendRequest(HttpMethod.GET, "api/Sections/" + centerId, null);
                    ArrayList<StatusInfo> data = new ArrayList<>();
                    if (response.b != null && response.a == 200) {
                        try {
                            JSONArray arr = new JSONArray(response.b);
                            for (int i = 0; i < arr.length(); i++) {
                                JSONObject object = arr.getJSONObject(i);
                                StatusInfo item = new StatusInfo();
                                item.code = Integer.parseInt(object.getString("ID"));
                                item.message = ApiDateUtils.toPersianDigits(object.getString("Name"));
                                data.add(item);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    activity.sections = data;
                }
                return null;
            }
            case 7: {
                // Types 7 and 8 are handed to the helper methods below. They receive params only
                // to match the signature, and neither reads it.
                return fetchServiceCenters(params);
            }
            case 8: {
                return fetchServiceProviders(params);
            }
            case 9: {
                ActivityListVisitFee activity = (ActivityListVisitFee) host;
                // This screen keeps its action code in pendingAction and its row index in
                // pendingState. 26 loads fees for Global.selectedSectionId and
                // Global.selectedProviderId, and 14 deletes the fee at pendingState.
                int requestType = activity.pendingAction;
                if (requestType == 26) {
                    a0_2 response = ApiDateUtils.sendRequest(HttpMethod.GET, "api/VisitFees/Section/" + Global.selectedSectionId + "/" + Global.selectedProviderId, null);
                    ArrayList<FormData> data = new ArrayList<>();
                    // Unlike the other list loads, this one parses whenever a body is present,
                    // whatever the status. What the screen shows still depends on
                    // Global.selectedPlaceId in onPostExecute.
                    if (response.b != null) {
                        try {
                            JSONArray arr = new JSONArray(response.b);
                            for (int i = 0; i < arr.length(); i++) {
                                JSONObject object = arr.getJSONObject(i);
                                FormData item = new FormData();
                                item.id = Integer.parseInt(object.getString("ID"));
                                item.title = ApiDateUtils.toPersianDigits(object.getString("Title"));
                                item.description = ApiDateUtils.toPersianDigits(object.getString("Description"));
                                // Fee is parsed as a long and later grouped with US separators,
                                // followed by a space and a string resource. The whole text then
                                // goes through toPersianDigits, so 50000 is grouped as "50,000"
                                // before that conversion.
                                long fee = Long.parseLong(object.getString("Fee"));
                                // A description whose text, after conversion, reads "null" is
                                // replaced by an empty string, so rows without a description show
                                // nothing there.
                                if (item.description.equals("null")) {
                                    item.description = "";
                                }
                                Locale locale = Locale.US;
                                item.fee = ApiDateUtils.toPersianDigits(NumberFormat.getNumberInstance(locale).format(fee) + " " + Global.appContext.getString(2131755731));
                                ApiDateUtils.toPersianDigits(NumberFormat.getNumberInstance(locale).format(fee));
                                data.add(item);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    activity.items = data;
                } else if (requestType == 14) {
                    // The fee id is read from the row at pendingState. onPostExecute removes the
                    // same row and shows a toast only when the code is 200.
                    int feeId = ((FormData) activity.items.get(activity.pendingState)).id;
                    ApiDateUtils.sendRequest(HttpMethod.DELETE, "api/VisitFees/" + feeId, null);
                }
                return null;
            }
            case 10: {
                ActivityRecordEditAccount activity = (ActivityRecordEditAccount) host;
                int requestType = activity.requestType;
                AccountItem account = activity.account;
                // 30 posts a new account that carries ServiceCenterID. 17 puts the same keys plus
                // ID and without ServiceCenterID. Any other requestType sends nothing, yet the
                // dialog still opens in onPostExecute.
                if (requestType == 30) {
                    JSONObject payload = new JSONObject();
                    String requestPayload;
                    try {
                        // Each JSON key takes its value from the AccountItem field written beside
                        // it. A change to that pairing has to be made in both branches, which
                        // repeat it.
                        payload.put("IdCode", ApiDateUtils.toLatinDigits(account.nationalCode));
                        payload.put("Name", ApiDateUtils.toLatinDigits(account.phone));
                        payload.put("Bank", account.type);
                        payload.put("Number", ApiDateUtils.toLatinDigits(account.email));
                        payload.put("Code", ApiDateUtils.toLatinDigits(account.cardNumber));
                        payload.put("Key", ApiDateUtils.toLatinDigits(account.shebaNumber));
                        payload.put("ServiceCenterID", account.centerId);
                        requestPayload = payload.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                        requestPayload = null;
                    }
                    ApiDateUtils.sendRequest(HttpMethod.POST, "api/Accounts", requestPayload);
                } else if (requestType == 17) {
                    JSONObject payload = new JSONObject();
                    String requestPayload;
                    try {
                        payload.put("ID", account.id);
                        payload.put("IdCode", ApiDateUtils.toLatinDigits(account.nationalCode));
                        payload.put("Name", ApiDateUtils.toLatinDigits(account.phone));
                        payload.put("Bank", account.type);
                        payload.put("Number", ApiDateUtils.toLatinDigits(account.email));
                        payload.put("Code", ApiDateUtils.toLatinDigits(account.cardNumber));
                        payload.put("Key", ApiDateUtils.toLatinDigits(account.shebaNumber));
                        requestPayload = payload.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                        requestPayload = null;
                    }
                    ApiDateUtils.sendRequest(HttpMethod.PUT, "api/Accounts", requestPayload);
                }
                return null;
            }
            case 11: {
                DateConverter converter = new DateConverter();
                ActivityRecordEditPermit activity = (ActivityRecordEditPermit) host;
                PermitItem permit = activity.permit;
                JSONObject payload = new JSONObject();
                String requestPayload;
                try {
                    String description = permit.note;
                    // Description is sent only when note is non-null. Every other key is always
                    // put, so a null number or date reaches toLatinDigits or toGregorianDate as
                    // null.
                    if (description != null) {
                        payload.put("Description", ApiDateUtils.toLatinDigits(description));
                    }
                    payload.put("PermitCode", ApiDateUtils.toLatinDigits(permit.number));
                    // Issue and Expire are sent as the output of toGregorianDate with no time
                    // part, unlike types 0 and 2, which append a T and a time.
                    payload.put("Issue", converter.toGregorianDate(ApiDateUtils.toLatinDigits(permit.startDate)));
                    payload.put("Expire", converter.toGregorianDate(ApiDateUtils.toLatinDigits(permit.endDate)));
                    payload.put("OrganizationID", permit.dateId);
                    // imageData is sent as held, with no digit conversion, so it must already be
                    // in the form the server reads as ThumbImage.
                    payload.put("ThumbImage", permit.imageData);
                    requestPayload = payload.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    requestPayload = null;
                }
                ApiDateUtils.sendRequest(HttpMethod.POST, "api/Permits", requestPayload);
                return null;
            }
            case 12: {
                ActivityRecordEditSection activity = (ActivityRecordEditSection) host;
                int requestType = activity.pendingState;
                // 30 posts a new section whose ID is the center id taken from centerId. 17 puts
                // the edited name with the section's own id to api/Sections/Edit.
                if (requestType == 30) {
                    String sectionName = activity.sectionName;
                    int centerId = activity.centerId;
                    JSONObject payload = new JSONObject();
                    String requestPayload;
                    try {
                        payload.put("Name", ApiDateUtils.toLatinDigits(sectionName));
                        payload.put("ID", centerId);
                        requestPayload = payload.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                        requestPayload = null;
                    }
                    ApiDateUtils.sendRequest(HttpMethod.POST, "api/Sections", requestPayload);
                } else if (requestType == 17) {
                    String sectionName = activity.sectionName;
                    int id = activity.sectionId;
                    JSONObject payload = new JSONObject();
                    String requestPayload;
                    try {
                        payload.put("Name", ApiDateUtils.toLatinDigits(sectionName));
                        payload.put("ID", id);
                        requestPayload = payload.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                        requestPayload = null;
                    }
                    ApiDateUtils.sendRequest(HttpMethod.PUT, "api/Sections/Edit", requestPayload);
                }
                return null;
            }
            case 13: {
                ActivityRecordEditServiceCenter activity = (ActivityRecordEditServiceCenter) host;
                int requestType = activity.pendingState;
                ServiceCenterItem sc = activity.center;
                // Both branches build the same payload, posted for 30 and put for 17, to the same
                // path. Name, Address, Phone1, the coordinates and CityID are always sent. Each of
                // the seven optional keys is sent only when its field is non-null.
                if (requestType == 30) {
                    JSONObject payload = new JSONObject();
                    String requestPayload;
                    try {
                        payload.put("ID", sc.id);
                        payload.put("Name", ApiDateUtils.toLatinDigits(sc.name));
                        payload.put("Address", ApiDateUtils.toLatinDigits(sc.address));
                        payload.put("Phone1", ApiDateUtils.toLatinDigits(sc.phone));
                        // Latitude and Longitude are put unconverted, as whatever type the fields
                        // hold, while text fields pass through toLatinDigits.
                        payload.put("Latitude", sc.latitude);
                        payload.put("Longitude", sc.longitude);
                        payload.put("CityID", sc.sectionId);
                        // One local, value, is reused for every optional field, so each null check
                        // reads the field assigned just before it. Reordering these pairs must
                        // keep each assignment next to its check.
                        String value = sc.email;
                        if (value != null) {
                            payload.put("Email", ApiDateUtils.toLatinDigits(value));
                        }
                        value = sc.fax;
                        if (value != null) {
                            payload.put("Phone2", ApiDateUtils.toLatinDigits(value));
                        }
                        value = sc.code;
                        if (value != null) {
                            payload.put("Mobile", ApiDateUtils.toLatinDigits(value));
                        }
                        value = sc.website;
                        if (value != null) {
                            payload.put("SiteAddress", ApiDateUtils.toLatinDigits(value));
                        }
                        value = sc.contactPerson;
                        if (value != null) {
                            payload.put("InstagramID", ApiDateUtils.toLatinDigits(value));
                        }
                        value = sc.manager;
                        if (value != null) {
                            payload.put("TelegramID", ApiDateUtils.toLatinDigits(value));
                        }
                        value = sc.note;
                        if (value != null) {
                            payload.put("Description", ApiDateUtils.toLatinDigits(value));
                        }
                        requestPayload = payload.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                        requestPayload = null;
                    }
                    a0_2 response = ApiDateUtils.sendRequest(HttpMethod.POST, "api/ServiceCenters", requestPayload);
                    if (response.a == 201 && response.b != null) {
                        try {
                            Integer.parseInt(new JSONObject(response.b).getString("ID"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (requestType == 17) {
                    JSONObject payload = new JSONObject();
                    String requestPayload;
                    try {
                        // The update sends the same ID and fields as the create branch. Only the
                        // HTTP method differs, and the response here is not read at all.
                        payload.put("ID", sc.id);
                        payload.put("Name", ApiDateUtils.toLatinDigits(sc.name));
                        payload.put("Address", ApiDateUtils.toLatinDigits(sc.address));
                        payload.put("Phone1", ApiDateUtils.toLatinDigits(sc.phone));
                        payload.put("Latitude", sc.latitude);
                        payload.put("Longitude", sc.longitude);
                        payload.put("CityID", sc.sectionId);
                        String value = sc.email;
                        if (value != null) {
                            payload.put("Email", ApiDateUtils.toLatinDigits(value));
                        }
                        value = sc.fax;
                        if (value != null) {
                            payload.put("Phone2", ApiDateUtils.toLatinDigits(value));
                        }
                        value = sc.code;
                        if (value != null) {
                            payload.put("Mobile", ApiDateUtils.toLatinDigits(value));
                        }
                        value = sc.website;
                        if (value != null) {
                            payload.put("SiteAddress", ApiDateUtils.toLatinDigits(value));
                        }
                        value = sc.contactPerson;
                        if (value != null) {
                            payload.put("InstagramID", ApiDateUtils.toLatinDigits(value));
                        }
                        value = sc.manager;
                        if (value != null) {
                            payload.put("TelegramID", ApiDateUtils.toLatinDigits(value));
                        }
                        value = sc.note;
                        if (value != null) {
                            payload.put("Description", ApiDateUtils.toLatinDigits(value));
                        }
                        requestPayload = payload.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                        requestPayload = null;
                    }
                    ApiDateUtils.sendRequest(HttpMethod.PUT, "api/ServiceCenters", requestPayload);
                }
                return null;
            }
            case 14: {
                int cacheVersion = Global.cacheVersion;
                ActivityRecordSecretaryInquirySp activity = (ActivityRecordSecretaryInquirySp) host;
                // Global.cacheVersion, not a field of the activity, picks the request. 19 posts to
                // api/User/RegisterSecretary, 24 to api/User/Inquiry and 28 to
                // api/Sections/SendVerfiyCode. onPostExecute branches on the same global.
                if (cacheVersion == 19) {
                    String data = activity.savedSecretary;
                    String hint = activity.savedDate;
                    JSONObject payload = new JSONObject();
                    String requestPayload;
                    try {
                        // In all three modes savedSecretary goes out as IdCode and savedDate as
                        // Mobile. Only mode 19 passes them through toLatinDigits, while modes 24
                        // and 28 send them as typed.
                        payload.put("IdCode", ApiDateUtils.toLatinDigits(data));
                        payload.put("Mobile", ApiDateUtils.toLatinDigits(hint));
                        payload.put("SectionID", Global.selectedSectionId);
                        requestPayload = payload.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                        requestPayload = null;
                    }
                    ApiDateUtils.sendRequest(HttpMethod.POST, "api/User/RegisterSecretary", requestPayload);
                } else if (cacheVersion == 24) {
                    String inquiryId = activity.savedSecretary;
                    String inquiryMobile = activity.savedDate;
                    JSONObject payload = new JSONObject();
                    String requestPayload;
                    try {
                        payload.put("Mobile", inquiryMobile);
                        payload.put("IdCode", inquiryId);
                        requestPayload = payload.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                        requestPayload = null;
                    }
                    a0_2 response = ApiDateUtils.sendRequest(HttpMethod.POST, "api/User/Inquiry", requestPayload);
                    String inquiryResult;
                    // On a 200 answer savedTime becomes FirstName and LastName joined by a space.
                    // On any other answer, or a parse error, it is set to null, so a name from an
                    // earlier lookup does not survive a failed one.
                    if (response.b != null && response.a == 200) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.b);
                            inquiryResult = jsonObject.getString("FirstName") + " " + jsonObject.getString("LastName");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            inquiryResult = null;
                        }
                    } else {
                        inquiryResult = null;
                    }
                    activity.savedTime = inquiryResult;
                } else if (cacheVersion == 28) {
                    String saveTitle = activity.savedDate;
                    String saveData = activity.savedSecretary;
                    JSONObject payload = new JSONObject();
                    String requestPayload;
                    try {
                        payload.put("Mobile", saveTitle);
                        payload.put("IdCode", saveData);
                        // Mode 28 adds SectionID from Global.selectedSectionId, which mode 24
                        // leaves out of its payload.
                        payload.put("SectionID", Global.selectedSectionId);
                        requestPayload = payload.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                        requestPayload = null;
                    }
                    ApiDateUtils.sendRequest(HttpMethod.POST, "api/Sections/SendVerfiyCode", requestPayload);
                }
                return null;
            }
            case 15: {
                ActivityResultInquirySp activity = (ActivityResultInquirySp) host;
                String[] resultData = activity.resultValues;
                // resultValues must hold at least three entries. Index 1 is sent as Mobile and
                // index 2 as IdCode, and index 0 is not read here.
                String mobile = resultData[1];
                String idCode = resultData[2];
                JSONObject payload = new JSONObject();
                String requestPayload;
                try {
                    payload.put("Mobile", mobile);
                    payload.put("IdCode", idCode);
                    payload.put("SectionID", Global.selectedSectionId);
                    requestPayload = payload.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    requestPayload = null;
                }
                // Same endpoint and payload keys as mode 28 of type 14, and onPostExecute handles
                // the answer the same way, passing on the same two values when the code is 200.
                ApiDateUtils.sendRequest(HttpMethod.POST, "api/Sections/SendVerfiyCode", requestPayload);
                return null;
            }
            case 16: {
                ActivityEditInfoJ activity = (ActivityEditInfoJ) host;
                int dialogCode = activity.dialogCode;
                // dialogCode 9 puts the name fields to api/User/Info/New, 34 posts a photo and 15
                // sends a DELETE to api/User/Image. Any other code sends nothing.
                if (dialogCode == 9) {
                    FormData validation = activity.memberInfo;
                    JSONObject payload = new JSONObject();
                    String requestPayload;
                    try {
                        payload.put("FirstName", ApiDateUtils.toPersianDigits(validation.firstName));
                        payload.put("LastName", ApiDateUtils.toPersianDigits(validation.lastName));
                        payload.put("Gender", validation.gender);
                        payload.put("CityID", validation.cityId);
                        // UserType is taken from Global.sessionState.code, not from the edited
                        // form, so the session state must be set before this request.
                        payload.put("UserType", Global.sessionState.code);
                        payload.put("IdCode", ApiDateUtils.toPersianDigits(validation.idCode));
                        requestPayload = payload.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                        requestPayload = null;
                    }
                    // The stored profile in shared preferences is updated only when the returned
                    // object's a equals 204, so any other answer leaves the old values in place.
                    // fullName is rebuilt as first name, a space and last name, and apply writes
                    // the edits without blocking this thread.
                    if (ApiDateUtils.sendRequest(HttpMethod.PUT, "api/User/Info/New", requestPayload).a == 204) {
                        validation.fullName = validation.firstName + " " + validation.lastName;
                        Global.preferencesEditor.putString("FullName", validation.fullName);
                        Global.preferencesEditor.putString("FirstName", validation.firstName);
                        Global.preferencesEditor.putString("LastName", validation.lastName);
                        Global.preferencesEditor.putString("IdCode", validation.idCode);
                        Global.preferencesEditor.putInt("Gender", validation.gender);
                        Global.preferencesEditor.putInt("CityID", validation.cityId);
                        Global.preferencesEditor.apply();
                    }
                } else if (dialogCode == 34) {
                    String photo = activity.encodedPhoto;
                    // The photo string is sent as the raw body, not wrapped in JSON, so
                    // encodedPhoto must already hold the text the server expects.
                    ApiDateUtils.sendRequest(HttpMethod.POST, "api/User/Image/Base64", photo);
                    return null;
                } else if (dialogCode == 15) {
                    ApiDateUtils.sendRequest(HttpMethod.DELETE, "api/User/Image", null);
                }
                return null;
            }
            case 17: {
                ActivityGetAdmission activity = (ActivityGetAdmission) host;
                int requestType = activity.requestType;
                // requestType 7 loads the category list without a city, and 8 loads the V2 list
                // for cityId. Both cache the raw body under CatList before parsing it, so the
                // stored copy matches the list built from it.
                if (requestType == 7) {
                    a0_2 response = ApiDateUtils.sendRequest(HttpMethod.GET, "api/ServiceProviders/CatList", null);
                    ArrayList data = new ArrayList<>();
                    String body = response.b;
                    if (body != null && response.a == 200) {
                        Global.preferencesEditor.putString("CatList", body);
                        Global.preferencesEditor.apply();
                        data = ApiDateUtils.parseServiceProviders(response.b);
                    }
                    // items is replaced by an empty list on any non-200 answer. onPostExecute
                    // treats an empty list like a failure and shows its toast.
                    activity.items = data;
                } else if (requestType == 8) {
                    a0_2 response = ApiDateUtils.sendRequest(HttpMethod.GET, "api/ServiceProviders/CatList/V2/" + activity.cityId, null);
                    ArrayList data = new ArrayList<>();
                    String body = response.b;
                    if (body != null && response.a == 200) {
                        Global.preferencesEditor.putString("CatList", body);
                        Global.preferencesEditor.apply();
                        data = ApiDateUtils.parseServiceProviders(response.b);
                    }
                    activity.items = data;
                }
                return null;
            }
            case 18: {
                ActivityInventoryWithdrawalJ activity = (ActivityInventoryWithdrawalJ) host;
                // pendingName holds the amount, parsed as a long for Amount. pendingNote goes out
                // as CardNo and balance as Bank.
                String amount = activity.pendingName;
                String accountNumber = activity.pendingNote;
                String accountCode = activity.balance;
                JSONObject payload = new JSONObject();
                String jsonString;
                try {
                    payload.put("Amount", Long.parseLong(amount));
                    payload.put("CardNo", accountNumber);
                    payload.put("Bank", accountCode);
                    jsonString = payload.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    jsonString = null;
                }
                // The refund's outcome is shown later by the dialog in onPostExecute, and only the
                // Credit value below is taken from the body.
                a0_2 response = ApiDateUtils.sendRequest(HttpMethod.POST, "api/FinAccounts/Refund", jsonString);
                if (response.b != null && response.a == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.b);
                        // The new balance replaces the stored "Credit" the wallet screens show.
                        Global.preferencesEditor.putString("Credit", jsonObject.getString("Credit")).apply();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }
            case 19: {
                ActivityLisMyFavorites activity = (ActivityLisMyFavorites) host;
                int requestType = activity.pageLimit;
                // pageLimit 40 loads favorites and appends them to the activity's own list, since
                // items is that same ArrayList, so rows already there stay. pageLimit 3 runs an
                // AdmissionQuery for Global.selectedItem and stores nothing.
                if (requestType == 40) {
                    ArrayList<AdmissionInfo> items = activity.items;
                    a0_2 response = ApiDateUtils.sendRequest(HttpMethod.GET, "api/ServiceProviders/Favorites", null);
                    if (response.b != null && response.a == 200) {
                        try {
                            JSONArray arr = new JSONArray(response.b);
                            for (int i = 0; i < arr.length(); i++) {
                                JSONObject object = arr.getJSONObject(i);
                                AdmissionInfo item = new AdmissionInfo();
                                // Every favorite row is given status 1 here. The server sends no
                                // status field for these rows.
                                item.status = 1;
                                item.serviceProviderId = object.getString("ServiceProviderID");
                                item.serviceCenterId = Integer.parseInt(object.getString("ServiceCenterID"));
                                item.sectionId = Integer.parseInt(object.getString("SectionID"));
                                item.imageBase64 = object.getString("ImgThumb");
                                item.serviceCenterName = ApiDateUtils.toPersianDigits(object.getString("ServiceCenterName"));
                                item.phone1 = ApiDateUtils.toPersianDigits(object.getString("Phone1"));
                                item.phone2 = ApiDateUtils.toPersianDigits(object.getString("Phone2"));
                                item.siteAddress = ApiDateUtils.toPersianDigits(object.getString("SiteAddress"));
                                item.email = ApiDateUtils.toPersianDigits(object.getString("Email"));
                                item.instagramId = ApiDateUtils.toPersianDigits(object.getString("InstagramID"));
                                item.telegramId = ApiDateUtils.toPersianDigits(object.getString("TelegramID"));
                                item.description = ApiDateUtils.toPersianDigits(object.getString("Description"));
                                item.latitude = object.getString("Latitude");
                                item.longitude = object.getString("Longitude");
                                Integer.parseInt(object.getString("AdmFreeCount"));
                                item.fullName = ApiDateUtils.toPersianDigits(object.getString("FirstName") + " " + object.getString("LastName"));
                                item.cityAddress = ApiDateUtils.toPersianDigits(object.getString("City") + " - " + object.getString("Address"));
                                // The thumbnail is decoded the same way as in the permit list. A
                                // body BitmapFactory cannot read leaves image null.
                                byte[] decodedString = Base64.decode(item.imageBase64, Base64.DEFAULT);
                                item.image = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                                item.expertises = "";
                                try {
                                    // Expertises is a JSON array encoded as a string. Each
                                    // SubExpertise other than "-" is appended with an Arabic comma
                                    // and a space, the last Expertise title is put in front, and
                                    // the final two characters are cut off. Expertise A with subs
                                    // x and "-" gives "x، ", then "A، x، ", and ends as "A، x". An
                                    // empty array gives "، ", cut to an empty string.
                                    JSONArray expertises = new JSONArray(object.getString("Expertises"));
                                    String expertiseTitle = "";
                                    for (int j = 0; j < expertises.length(); j++) {
                                        JSONObject expObj = expertises.getJSONObject(j);
                                        expertiseTitle = expObj.getString("Expertise");
                                        String expTitle = expObj.getString("SubExpertise");
                                        Integer.parseInt(expObj.getString("GroupID"));
                                        if (!expTitle.equals("-")) {
                                            item.expertises = item.expertises + expTitle + "\u060c ";
                                        }
                                    }
                                    item.expertises = expertiseTitle + "\u060c " + item.expertises;
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                String expertisesText = item.expertises;
                                item.expertises = expertisesText.substring(0, expertisesText.length() - 2);
                                items.add(item);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    activity.items = items;
                } else if (requestType == 3) {
                    AdmissionQuery query = new AdmissionQuery(6);
                    StatusInfo selected = Global.selectedItem;
                    // The query runs for Global.selectedItem's code and title over the activity's
                    // own fromDate and toDate. Its result is not assigned to anything here.
                    query.query(selected.code, selected.title, activity.fromDate, activity.toDate);
                }
                return null;
            }
            case 20: {
                ActivityListAdmSp activity = (ActivityListAdmSp) host;
                // allItems is cleared only in mode 4, where it is then replaced by the freshly
                // parsed page. filteredItems, the grid's list, is left to onPostExecute.
                int requestMode = activity.requestMode;
                // Mode 4 fetches one page of admissions for selectedId, with queryText and
                // pageNumber as path segments. Mode 3 replaces filteredItems with the query result
                // for the chosen date range.
                if (requestMode == 4) {
                    activity.allItems.clear();
                    DateConverter dateConverter = new DateConverter();
                    int spId = activity.selectedId;
                    String term = activity.queryText;
                    int pageNo = activity.pageNumber;
                    // The path joins selectedId, queryText and pageNumber with slashes, so the
                    // search text is one of the path segments.
                    a0_2 response = ApiDateUtils.sendRequest(HttpMethod.GET, "api/Admissions/ListforUser/" + spId + "/" + term + "/" + pageNo, null);
                    ArrayList<AdmissionItem> data = new ArrayList<>();
                    if (response.b != null && response.a == 200) {
                        try {
                            JSONArray arr = new JSONArray(response.b);
                            for (int i = 0; i < arr.length(); i++) {
                                JSONObject object = arr.getJSONObject(i);
                                AdmissionItem item = new AdmissionItem();
                                item.id = Integer.parseInt(object.getString("ID"));
                                item.dayOfWeek = Integer.parseInt(object.getString("DayOfWeek"));
                                Integer.parseInt(object.getString("AdmStatus"));
                                String date = object.getString("Date");
                                // Date yields two fields: a display date from formatDisplayDate
                                // with flag 1, and the time from characters 11 to 15, the HH:mm
                                // part of a timestamp shaped like yyyy-MM-ddTHH:mm:ss.
                                item.date = ApiDateUtils.toPersianDigits(dateConverter.formatDisplayDate(date, 1));
                                item.time = ApiDateUtils.toPersianDigits(date.substring(11, 16));
                                data.add(item);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // allItems now points at the new list. The clear above emptied the old list
                    // object itself, so any other holder of that object sees it empty too.
                    activity.allItems = data;
                } else if (requestMode == 3) {
                    // Mode 3 replaces filteredItems with whatever the query returns for
                    // selectedId, queryText and the dateFrom to dateTo range.
                    activity.filteredItems = new AdmissionQuery(6).query(activity.selectedId, activity.queryText, activity.dateFrom, activity.dateTo);
                }
                return null;
            }
            case 21: {
                ActivityListSelectVisitFee activity = (ActivityListSelectVisitFee) host;
                String[] inputLocation = activity.customerPrices;
                // The path has the same shape as type 9, where the first segment is the section id
                // and the second is the provider id. customerPrices must hold them in that order.
                a0_2 response = ApiDateUtils.sendRequest(HttpMethod.GET, "api/VisitFees/Section/" + inputLocation[0] + "/" + inputLocation[1], null);
                ArrayList<VisitFeeItem> data = new ArrayList<>();
                if (response.b != null && response.a == 200) {
                    try {
                        JSONArray arr = new JSONArray(response.b);
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject object = arr.getJSONObject(i);
                            VisitFeeItem item = new VisitFeeItem();
                            // ID is parsed to an int so rows can be told apart. Title and
                            // description are converted for display.
                            item.id = Integer.parseInt(object.getString("ID"));
                            item.title = ApiDateUtils.toPersianDigits(object.getString("Title"));
                            // fee keeps the raw text, which onPostExecute parses when only one fee
                            // is offered. feeText is that value parsed as an int and grouped, so
                            // 75000 becomes "75,000" before digit conversion.
                            item.fee = object.getString("Fee");
                            item.description = ApiDateUtils.toPersianDigits(object.getString("Description"));
                            item.feeText = ApiDateUtils.toPersianDigits(NumberFormat.getNumberInstance(Locale.US).format(Integer.parseInt(item.fee)));
                            // Every row starts unselected. Only the single-fee path in
                            // onPostExecute marks a row selected.
                            item.selected = false;
                            data.add(item);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                activity.items = data;
                return null;
            }
            case 22: {
                ActivityListSp activity = (ActivityListSp) host;
                int requestType = activity.primaryType;
                SearchFilter filterState = activity.filterInfo;
                // primaryType 38 posts filters to api/ServiceProviders/Search/Filters, and 39
                // posts them to api/ServiceCenters/SCList. 3 runs the same AdmissionQuery as type
                // 19 and stores nothing.
                if (requestType == 38) {
                    // data is the activity's existing list, so rows from this answer are appended
                    // after any rows it already held.
                    ArrayList<AdmissionInfo> data = activity.items;
                    JSONObject payload = new JSONObject();
                    String jsonString;
                    try {
                        // Page is always sent, and SP_Name only when name is non-null. City is
                        // sent only when above 0 and not 430, and the three ids only when above 0.
                        // With cityId 430, groupId 2 and the other ids 0, the payload holds Page,
                        // GroupID 2 and SP_Name if set.
                        payload.put("Page", filterState.page);
                        String name = filterState.name;
                        if (name != null) {
                            payload.put("SP_Name", name);
                        }
                        int cityId = filterState.cityId;
                        if (cityId > 0 && cityId != 430) {
                            payload.put("City", cityId);
                        }
                        int groupId = filterState.groupId;
                        if (groupId > 0) {
                            payload.put("GroupID", groupId);
                        }
                        int expertiseId = filterState.expertiseId;
                        if (expertiseId > 0) {
                            payload.put("ExpertiseID", expertiseId);
                        }
                        int subExpertiseId = filterState.subExpertiseId;
                        if (subExpertiseId > 0) {
                            payload.put("SubExpertiseID", subExpertiseId);
                        }
                        jsonString = payload.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                        jsonString = null;
                    }
                    a0_2 response = ApiDateUtils.sendRequest(HttpMethod.POST, "api/ServiceProviders/Search/Filters", jsonString);
                    if (response.b != null && response.a == 200) {
                        try {
                            JSONArray jsonArray = new JSONArray(response.b);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                AdmissionInfo s = new AdmissionInfo();
                                s.serviceProviderId = object.getString("ServiceProviderID");
                                s.serviceCenterId = Integer.parseInt(object.getString("ServiceCenterID"));
                                s.sectionId = Integer.parseInt(object.getString("SectionID"));
                                s.imageBase64 = object.getString("ImgThumb");
                                s.serviceCenterName = ApiDateUtils.toPersianDigits(object.getString("ServiceCenterName"));
                                s.phone1 = ApiDateUtils.toPersianDigits(object.getString("Phone1"));
                                s.phone2 = ApiDateUtils.toPersianDigits(object.getString("Phone2"));
                                s.siteAddress = ApiDateUtils.toPersianDigits(object.getString("SiteAddress"));
                                s.email = ApiDateUtils.toPersianDigits(object.getString("Email"));
                                s.instagramId = ApiDateUtils.toPersianDigits(object.getString("InstagramID"));
                                s.telegramId = ApiDateUtils.toPersianDigits(object.getString("TelegramID"));
                                s.description = ApiDateUtils.toPersianDigits(object.getString("Description"));
                                s.latitude = object.getString("Latitude");
                                s.longitude = object.getString("Longitude");
                                Integer.parseInt(object.getString("AdmFreeCount"));
                                s.fullName = ApiDateUtils.toPersianDigits(object.getString("FirstName") + " " + object.getString("LastName"));
                                s.cityAddress = ApiDateUtils.toPersianDigits(object.getString("City") + " - " + object.getString("Address"));
                                byte[] decodedBytes = Base64.decode(s.imageBase64, Base64.DEFAULT);
                                s.image = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                                // The expertise text is built as in the favorites list. Each
                                // SubExpertise other than "-" is appended with an Arabic comma,
                                // the last Expertise is put in front, and the trailing comma and
                                // space are cut off.
                                s.expertises = "";
                                try {
                                    JSONArray expertises = new JSONArray(object.getString("Expertises"));
                                    String expertiseTitle = "";
                                    for (int j = 0; j < expertises.length(); j++) {
                                        JSONObject expObj = expertises.getJSONObject(j);
                                        expertiseTitle = expObj.getString("Expertise");
                                        String expTitle = expObj.getString("SubExpertise");
                                        Integer.parseInt(expObj.getString("GroupID"));
                                        if (!expTitle.equals("-")) {
                                            s.expertises = s.expertises + expTitle + "\u060c ";
                                        }
                                    }
                                    s.expertises = expertiseTitle + "\u060c " + s.expertises;
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                String expertisesText = s.expertises;
                                s.expertises = expertisesText.substring(0, expertisesText.length() - 2);
                                data.add(s);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    activity.items = data;
                } else if (requestType == 39) {
                    ArrayList<AdmissionInfo> data = activity.items;
                    JSONObject payload = new JSONObject();
                    String jsonString;
                    try {
                        // Same rules as type 38 for which keys are sent, but under other names:
                        // Name, ExpID and SubExpID instead of SP_Name, ExpertiseID and
                        // SubExpertiseID.
                        payload.put("Page", filterState.page);
                        String name = filterState.name;
                        if (name != null) {
                            payload.put("Name", name);
                        }
                        int cityId = filterState.cityId;
                        if (cityId > 0 && cityId != 430) {
                            payload.put("City", cityId);
                        }
                        int groupId = filterState.groupId;
                        if (groupId > 0) {
                            payload.put("GroupID", groupId);
                        }
                        int expertiseId = filterState.expertiseId;
                        if (expertiseId > 0) {
                            payload.put("ExpID", expertiseId);
                        }
                        int subExpertiseId = filterState.subExpertiseId;
                        if (subExpertiseId > 0) {
                            payload.put("SubExpID", subExpertiseId);
                        }
                        jsonString = payload.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                        jsonString = null;
                    }
                    // Results are appended to activity.items, the same way as in type 38. A center
                    // entry fills only the fields it carries (its name also as the row's fullName);
                    // serviceProviderId and the others stay unset.
                    a0_2 response = ApiDateUtils.sendRequest(HttpMethod.POST, "api/ServiceCenters/SCList", jsonString);
                    if (response.b != null && response.a == 200) {
                        try {
                            JSONArray jsonArray = new JSONArray(response.b);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                AdmissionInfo s = new AdmissionInfo();
                                s.serviceCenterId = Integer.parseInt(object.getString("ID"));
                                s.fullName = s.serviceCenterName = ApiDateUtils.toPersianDigits(object.getString("Name"));
                                ApiDateUtils.toPersianDigits(object.getString("Mobile"));
                                s.phone1 = ApiDateUtils.toPersianDigits(object.getString("Phone1"));
                                s.phone2 = ApiDateUtils.toPersianDigits(object.getString("Phone2"));
                                s.siteAddress = ApiDateUtils.toPersianDigits(object.getString("SiteAddress"));
                                s.email = ApiDateUtils.toPersianDigits(object.getString("Email"));
                                s.instagramId = ApiDateUtils.toPersianDigits(object.getString("InstagramID"));
                                s.telegramId = ApiDateUtils.toPersianDigits(object.getString("TelegramID"));
                                s.description = ApiDateUtils.toPersianDigits(object.getString("Description"));
                                s.latitude = object.getString("Latitude");
                                s.longitude = object.getString("Longitude");
                                s.imageBase64 = object.getString("ImageBase64");
                                // Center rows take the city from CityName, where provider rows use
                                // City. The address is joined to it with " - " as in type 38.
                                s.cityAddress = ApiDateUtils.toPersianDigits(object.getString("CityName") + " - " + object.getString("Address"));
                                byte[] decodedStr = Base64.decode(s.imageBase64, Base64.DEFAULT);
                                s.image = BitmapFactory.decodeByteArray(decodedStr, 0, decodedStr.length);
                                String expertiseTitle = "";
                                s.expertises = "";
                                try {
                                    // The center's expertise text follows the same steps as the
                                    // provider lists: "-" entries are skipped, the last Expertise
                                    // leads, and the final two characters are cut off.
                                    JSONArray sections = new JSONArray(object.getString("Expertises"));
                                    for (int j = 0; j < sections.length(); j++) {
                                        JSONObject section = sections.getJSONObject(j);
                                        Integer.parseInt(section.getString("GroupID"));
                                        Integer.parseInt(section.getString("ExpertiseID"));
                                        Integer.parseInt(section.getString("SubExpertiseID"));
                                        expertiseTitle = section.getString("Expertise");
                                        String subExpertise = section.getString("SubExpertise");
                                        if (!subExpertise.equals("-")) {
                                            s.expertises = s.expertises + subExpertise + "\u060c ";
                                        }
                                    }
                                    s.expertises = expertiseTitle + "\u060c " + s.expertises;
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                String expertisesText = s.expertises;
                                s.expertises = expertisesText.substring(0, expertisesText.length() - 2);
                                data.add(s);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    activity.items = data;
                } else if (requestType == 3) {
                    AdmissionQuery query = new AdmissionQuery(6);
                    StatusInfo selected = Global.selectedItem;
                    // As in type 19, the query runs for Global.selectedItem over fromDate and
                    // toDate. onPostExecute then clicks the row at pendingCount instead of
                    // building a list.
                    query.query(selected.code, selected.title, activity.fromDate, activity.toDate);
                }
                return null;
            }
            case 23: {
                ActivityQrCodeResult activity = (ActivityQrCodeResult) host;
                int variant = activity.qrSize;
                // qrSize picks the request. 25 reloads the provider from api/ServiceProviders/<id>
                // and replaces the object, and 1 posts the same id to the favorites path with no
                // body.
                if (variant == 25) {
                    String providerId = activity.serviceProvider.id;
                    a0_2 response = ApiDateUtils.sendRequest(HttpMethod.GET, "api/ServiceProviders/" + providerId, null);
                    // serviceProvider is replaced by this new object whatever the answer. On a
                    // non-200 answer its fields stay at whatever SecretaryItem sets by default.
                    SecretaryItem serviceProvider = new SecretaryItem();
                    if (response.b != null && response.a == 200) {
                        try {
                            JSONObject object = new JSONObject(response.b);
                            serviceProvider.id = object.getString("ServiceProviderID");
                            serviceProvider.idCode = object.getString("IdCode");
                            serviceProvider.imageBase64 = object.getString("ImageBase64");
                            serviceProvider.fullName = ApiDateUtils.toPersianDigits(object.getString("FirstName") + " " + object.getString("LastName"));
                            // Flag 0 is Base64.DEFAULT, the same decoding the other lists ask for
                            // by name.
                            byte[] decodedBytes = Base64.decode(serviceProvider.imageBase64, 0);
                            serviceProvider.image = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    activity.serviceProvider = serviceProvider;
                } else if (variant == 1) {
                    String providerId = activity.serviceProvider.id;
                    ApiDateUtils.sendRequest(HttpMethod.POST, "api/ServiceProviders/Favorites/" + providerId, null);
                }
                return null;
            }
            case 24: {
                ActivityResultPayment activity = (ActivityResultPayment) host;
                String transactionId = activity.RefID;
                String transactionDate = activity.MAC;
                String transactionAmount = activity.Amount;
                JSONObject payloadData = new JSONObject();
                String requestPayload;
                try {
                    // RefID goes out as tref, MAC as iD and Amount as iN. The local names in
                    // between don't change what is sent.
                    payloadData.put("tref", transactionId);
                    payloadData.put("iD", transactionDate);
                    payloadData.put("iN", transactionAmount);
                    requestPayload = payloadData.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    requestPayload = null;
                }
                ApiDateUtils.sendRequest(HttpMethod.POST, "api/FinAccounts/ReadPayResult", requestPayload);
                return null;
            }
            case 25: {
                ActivityScListSections activity = (ActivityScListSections) host;
                // sectionsCount is used as the service center id in the path. The raw body, or
                // null, is stored in sectionTitle and parsed later on the UI thread in
                // handleSectionsResult.
                int centerId = activity.sectionsCount;
                // If b is null, sectionTitle becomes null. handleSectionsResult then skips the
                // parse and falls through to its message chain even when the code is 200.
                activity.sectionTitle = ApiDateUtils.sendRequest(HttpMethod.GET, "api/ServiceCenters/Info/" + centerId, null).b;
                return null;
            }
            case 26: {
                // The query runs for Global.selectedItem's code and title over the activity's date
                // range. onPostExecute does not check the result code for this type.
                AdmissionQuery query = new AdmissionQuery(6);
                StatusInfo selected = Global.selectedItem;
                int selectedId = selected.code;
                String selectedKey = selected.title;
                ActivityScListSp activity = (ActivityScListSp) host;
                // Nothing is stored from the query. Case 26 of onPostExecute clicks the row at
                // sectionType without checking any code.
                query.query(selectedId, selectedKey, activity.fromDate, activity.toDate);
                return null;
            }
            default: {
                // Loads the wallet history. Each amount is grouped and followed by a string
                // resource as in type 2, and each date is formatted with flag 1.
                a0_2 response = ApiDateUtils.sendRequest(HttpMethod.GET, "api/FinAccounts/CreditTransactions", null);
                ArrayList<WalletItem> data = new ArrayList<>();
                if (response.b != null && response.a == 200) {
                    try {
                        JSONArray arr = new JSONArray(response.b);
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject object = arr.getJSONObject(i);
                            WalletItem item = new WalletItem();
                            item.id = ApiDateUtils.toPersianDigits(object.getString("ID"));
                            item.factorId = ApiDateUtils.toPersianDigits(object.getString("FactorID"));
                            // A row without an invoice (a withdrawal) has a JSON null, read as "null".
                            if (item.factorId.equals("null")) {
                                item.factorId = "";
                            }
                            item.description = ApiDateUtils.toPersianDigits(object.getString("Description"));
                            // Amount is parsed as a long, grouped with US separators, given a
                            // space and a string resource, and converted as a whole, so 300000 is
                            // grouped as "300,000" first.
                            item.amount = ApiDateUtils.toPersianDigits(NumberFormat.getNumberInstance(Locale.US).format(Long.parseLong(object.getString("Amount"))) + " " + Global.appContext.getString(2131755731));
                            item.date = ApiDateUtils.toPersianDigits((new DateConverter()).formatDate(object.getString("Date"), 1));
                            data.add(item);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                ((ActivityWallet) host).transactions = data;
                return null;
            }
        }
    }

    /**
     * Runs on the UI thread after doInBackground. Each branch hides its loader first and then
     * branches on Global.selectedPlaceId, not on the response held in doInBackground.
     */
    @Override
    public final void onPostExecute(Void v) {
        // Each case hides the loader id that onPreExecute showed and enables the control it
        // disabled. That happens before any navigation, dialog or message, so the screen is usable
        // again whatever follows.
        switch (taskType) {
            case 0: {
                ActivityDeleteAdmByDate activity = (ActivityDeleteAdmByDate) host;
                (activity.findViewById(R.id.listLoader)).setVisibility(View.GONE);
                activity.deleteTxt.setEnabled(true);
                // The outcome depends on Global.selectedPlaceId, not on anything returned from
                // doInBackground, which always returns null.
                int resultCode = Global.selectedPlaceId;
                // On 200 a toast is shown, and the ActivityManageAdmission in its static current
                // field is finished if present. Global.resetSelection is then called, and a new
                // ActivityManageAdmission is started before this screen finishes.
                if (resultCode == 200) {
                    Toast.makeText(activity.getApplicationContext(), activity.getString(2131755010), Toast.LENGTH_LONG).show();
                    Activity manageActivity = ActivityManageAdmission.current;
                    if (manageActivity != null) {
                        try {
                            // finish is wrapped in try so that a failure there is only printed and
                            // the restart below still happens.
                            manageActivity.finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    Global.resetSelection();
                    activity.startActivity(new Intent(activity, ActivityManageAdmission.class));
                    activity.finish();
                } else if (resultCode == -1) {
                    // Other codes each pass a fixed string resource to
                    // DigitsFormatter.showMessage. On this screen 404 shows 2131755355, and 500
                    // shares 2131755366 with every unlisted code.
                    DigitsFormatter.showMessage(Global.appContext, 2131755368, Global.appContext, 1);
                } else if (resultCode == 400) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755023, Global.appContext, 1);
                } else if (resultCode == 401) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755348, Global.appContext, 1);
                } else if (resultCode == 403) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755351, Global.appContext, 1);
                } else if (resultCode == 404) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755355, Global.appContext, 1);
                } else if (resultCode == 404) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755034, Global.appContext, 1);
                } else if (resultCode == 500) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755366, Global.appContext, 1);
                } else if (resultCode == 504) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755050, Global.appContext, 1);
                } else {
                    DigitsFormatter.showMessage(Global.appContext, 2131755366, Global.appContext, 1);
                }
                break;
            }
            case 1: {
                ActivityReservationInPerson activity = (ActivityReservationInPerson) host;
                (activity.findViewById(R.id.listLoader)).setVisibility(View.GONE);
                activity.proceedView.setEnabled(true);
                int resultCode = Global.selectedPlaceId;
                // Same flow as type 0, with its own success toast. On this screen 404 shows
                // 2131755034.
                if (resultCode == 200) {
                    Toast.makeText(activity.getApplicationContext(), activity.getString(2131755020), Toast.LENGTH_LONG).show();
                    Activity manageActivity = ActivityManageAdmission.current;
                    if (manageActivity != null) {
                        try {
                            manageActivity.finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    Global.resetSelection();
                    activity.startActivity(new Intent(activity, ActivityManageAdmission.class));
                    activity.finish();
                } else if (resultCode == -1) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755368, Global.appContext, 1);
                } else if (resultCode == 400) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755023, Global.appContext, 1);
                } else if (resultCode == 401) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755348, Global.appContext, 1);
                } else if (resultCode == 403) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755351, Global.appContext, 1);
                } else if (resultCode == 404) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755034, Global.appContext, 1);
                } else if (resultCode == 500) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755366, Global.appContext, 1);
                } else if (resultCode == 504) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755050, Global.appContext, 1);
                } else {
                    DigitsFormatter.showMessage(Global.appContext, 2131755366, Global.appContext, 1);
                }
                break;
            }
            case 2: {
                ActivityListAccountTransactions activity = (ActivityListAccountTransactions) host;
                (activity.findViewById(R.id.listLoader)).setVisibility(View.GONE);
                activity.filterButton.setEnabled(true);
                int resultCode = Global.selectedPlaceId;
                // Every answer gets an adapter over the new items (empty unless 200), or the
                // old one would count rows the replaced list no longer has.
                ActivityListAdapter adapter = new ActivityListAdapter(activity);
                activity.listView.setAdapter(adapter);
                // A 200 answer needs nothing more, since the adapter set above already holds the
                // parsed rows.
                if (resultCode == 200) {
                } else if (resultCode == -1) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755368, Global.appContext, 1);
                } else if (resultCode == 400) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755023, Global.appContext, 1);
                } else if (resultCode == 401) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755348, Global.appContext, 1);
                } else if (resultCode == 403) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755351, Global.appContext, 1);
                } else if (resultCode == 404) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755034, Global.appContext, 1);
                } else if (resultCode == 500) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755366, Global.appContext, 1);
                } else if (resultCode == 504) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755050, Global.appContext, 1);
                } else {
                    DigitsFormatter.showMessage(Global.appContext, 2131755366, Global.appContext, 1);
                }
                break;
            }
            case 3: {
                ActivityListJobGroupJ activity = (ActivityListJobGroupJ) host;
                (activity.findViewById(R.id.listLoaderMain)).setVisibility(View.GONE);
                int requestType = activity.requestType;
                // Only a 204 after the PUT (requestType 30) starts a reload. requestType is
                // switched to 26 and a new type-3 task is executed, which shows the loader again
                // and fetches the groups.
                if (requestType == 30 && Global.selectedPlaceId == 204) {
                    // reload the list after a successful update
                    activity.requestType = 26;
                    ApiTask request = new ApiTask(activity, 3);
                    request.execute();
                } else {
                    int resultCode = Global.selectedPlaceId;
                    // The error dialog is shown unless the code is 200 or 404 and the request was
                    // 26 or 14. So requestType 30 answered with 200 still shows it, while 26
                    // answered with 404 rebuilds the list.
                    if (resultCode != 200 && resultCode != 404 || requestType != 26 && requestType != 14) {
                        activity.adapter = new ErrorDialog(activity, activity.dispatcher, null, activity.getString(R.string.prov_error_expertise_exists), Global.selectedPlaceId, 5, 19);
                        activity.adapter.show();
                    } else {
                        if (requestType == 14 && resultCode == 200) {
                            // A successful DELETE removes the row at pendingType locally instead
                            // of reloading, so the list matches the server without a second
                            // request.
                            activity.groups.remove(activity.pendingType);
                        }
                        ActivityListAdapter adapter = new ActivityListAdapter(activity);
                        activity.listView.setAdapter(adapter);
                    }
                }
                break;
            }
            case 4: {
                ActivityListPermit activity = (ActivityListPermit) host;
                (activity.findViewById(R.id.listLoaderMain)).setVisibility(View.GONE);
                int resultCode = Global.selectedPlaceId;
                // 200 and 404 both rebuild the list. A 404 on a load leaves permits as the empty
                // list set in doInBackground, so the screen shows no rows and no message.
                if (resultCode != 200 && resultCode != 404) {
                    if (resultCode == -1) {
                        DigitsFormatter.showMessage(Global.appContext, 2131755368, Global.appContext, 1);
                    } else if (resultCode == 400) {
                        DigitsFormatter.showMessage(Global.appContext, 2131755023, Global.appContext, 1);
                    } else if (resultCode == 401) {
                        DigitsFormatter.showMessage(Global.appContext, 2131755348, Global.appContext, 1);
                    } else if (resultCode == 403) {
                        DigitsFormatter.showMessage(Global.appContext, 2131755351, Global.appContext, 1);
                    } else if (resultCode == 404) {
                        DigitsFormatter.showMessage(Global.appContext, 2131755034, Global.appContext, 1);
                    } else if (resultCode == 500) {
                        DigitsFormatter.showMessage(Global.appContext, 2131755366, Global.appContext, 1);
                    } else if (resultCode == 504) {
                        DigitsFormatter.showMessage(Global.appContext, 2131755050, Global.appContext, 1);
                    } else {
                        DigitsFormatter.showMessage(Global.appContext, 2131755366, Global.appContext, 1);
                    }
                } else {
                    // The local removal needs both a delete request and a 200. A 404 on a delete
                    // leaves the row in place but still rebuilds the adapter.
                    if (activity.requestType == 14 && resultCode == 200) {
                        activity.permits.remove(activity.pendingType);
                    }
                    ActivityListAdapter adapter = new ActivityListAdapter(activity);
                    activity.listView.setAdapter(adapter);
                }
                break;
            }
            case 5: {
                ActivityListSecretary activity = (ActivityListSecretary) host;
                (activity.findViewById(R.id.listLoaderMain)).setVisibility(View.GONE);
                int resultCode = Global.selectedPlaceId;
                // Same split as type 4, but a failure shows an ErrorDialog carrying the code
                // instead of a message. A 404 on a load shows an empty list.
                if (resultCode != 200 && resultCode != 404) {
                    activity.adapter = new ErrorDialog(activity, activity.dispatcher, null, null, Global.selectedPlaceId, 5, 19);
                    activity.adapter.show();
                } else {
                    if (activity.requestType == 14 && resultCode == 200) {
                        activity.secretaries.remove(activity.pendingType);
                    }
                    ActivityListAdapter adapter = new ActivityListAdapter(activity);
                    activity.listView.setAdapter(adapter);
                }
                break;
            }
            case 6: {
                ActivityListSection activity = (ActivityListSection) host;
                (activity.findViewById(R.id.listLoaderMain)).setVisibility(View.GONE);
                int resultCode = Global.selectedPlaceId;
                // Sections follow the same rule. A delete answered with 200 removes the row at
                // pendingType, which must still be the section whose id went out in
                // Global.selectedSectionId.
                if (resultCode != 200 && resultCode != 404) {
                    activity.adapter = new ErrorDialog(activity, activity.dispatcher, null, null, Global.selectedPlaceId, 5, 19);
                    activity.adapter.show();
                } else {
                    if (activity.requestType == 14 && resultCode == 200) {
                        activity.sections.remove(activity.pendingType);
                    }
                    ActivityListAdapter adapter = new ActivityListAdapter(activity);
                    activity.listView.setAdapter(adapter);
                }
                break;
            }
            case 7: {
                ActivityListServiceCenter activity = (ActivityListServiceCenter) host;
                (activity.findViewById(R.id.listLoaderMain)).setVisibility(View.GONE);
                int resultCode = Global.selectedPlaceId;
                // Only 200 rebuilds the list. Unlike types 4 to 6, a 404 here shows a message and
                // the old adapter stays.
                if (resultCode == 200) {
                    ActivityListAdapter adapter = new ActivityListAdapter(activity);
                    activity.listView.setAdapter(adapter);
                } else if (resultCode == -1) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755368, Global.appContext, 1);
                } else if (resultCode == 400) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755023, Global.appContext, 1);
                } else if (resultCode == 401) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755348, Global.appContext, 1);
                } else if (resultCode == 403) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755351, Global.appContext, 1);
                } else if (resultCode == 404) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755034, Global.appContext, 1);
                } else if (resultCode == 500) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755366, Global.appContext, 1);
                } else if (resultCode == 504) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755050, Global.appContext, 1);
                } else {
                    DigitsFormatter.showMessage(Global.appContext, 2131755366, Global.appContext, 1);
                }
                break;
            }
            case 8: {
                ActivityListServiceProvider activity = (ActivityListServiceProvider) host;
                (activity.findViewById(R.id.listLoaderMain)).setVisibility(View.GONE);
                int resultCode = Global.selectedPlaceId;
                if (resultCode != 200 && resultCode != 404) {
                    if (resultCode == -1) {
                        DigitsFormatter.showMessage(Global.appContext, 2131755368, Global.appContext, 1);
                    } else if (resultCode == 400) {
                        DigitsFormatter.showMessage(Global.appContext, 2131755023, Global.appContext, 1);
                    } else if (resultCode == 401) {
                        DigitsFormatter.showMessage(Global.appContext, 2131755348, Global.appContext, 1);
                    } else if (resultCode == 403) {
                        DigitsFormatter.showMessage(Global.appContext, 2131755351, Global.appContext, 1);
                    } else if (resultCode == 404) {
                        DigitsFormatter.showMessage(Global.appContext, 2131755034, Global.appContext, 1);
                    } else if (resultCode == 500) {
                        DigitsFormatter.showMessage(Global.appContext, 2131755366, Global.appContext, 1);
                    } else if (resultCode == 504) {
                        DigitsFormatter.showMessage(Global.appContext, 2131755050, Global.appContext, 1);
                    } else {
                        DigitsFormatter.showMessage(Global.appContext, 2131755366, Global.appContext, 1);
                    }
                } else {
                    // A successful delete (pendingAction 14) shows a toast and removes the row at
                    // pendingState before the adapter is rebuilt. A 404 rebuilds the list without
                    // a message.
                    if (activity.pendingAction == 14 && resultCode == 200) {
                        Toast.makeText(activity.getApplicationContext(), activity.getString(2131755759), Toast.LENGTH_LONG).show();
                        activity.items.remove(activity.pendingState);
                    }
                    ActivityListAdapter adapter = new ActivityListAdapter(activity);
                    activity.listView.setAdapter(adapter);
                }
                break;
            }
            case 9: {
                ActivityListVisitFee activity = (ActivityListVisitFee) host;
                (activity.findViewById(R.id.listLoaderMain)).setVisibility(View.GONE);
                int resultCode = Global.selectedPlaceId;
                // Unlike type 8, 404 counts as an error here and shows a message. The local
                // removal happens only on 200 with pendingAction 14.
                if (resultCode == 200) {
                    if (activity.pendingAction == 14) {
                        Toast.makeText(activity.getApplicationContext(), activity.getString(2131755761), Toast.LENGTH_LONG).show();
                        activity.items.remove(activity.pendingState);
                    }
                    ActivityListAdapter adapter = new ActivityListAdapter(activity);
                    activity.listView.setAdapter(adapter);
                } else if (resultCode == -1) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755368, Global.appContext, 1);
                } else if (resultCode == 400) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755023, Global.appContext, 1);
                } else if (resultCode == 401) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755348, Global.appContext, 1);
                } else if (resultCode == 403) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755351, Global.appContext, 1);
                } else if (resultCode == 404) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755034, Global.appContext, 1);
                } else if (resultCode == 500) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755366, Global.appContext, 1);
                } else if (resultCode == 504) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755050, Global.appContext, 1);
                } else {
                    DigitsFormatter.showMessage(Global.appContext, 2131755366, Global.appContext, 1);
                }
                break;
            }
            case 10: {
                ActivityRecordEditAccount activity = (ActivityRecordEditAccount) host;
                (activity.findViewById(R.id.listLoader)).setVisibility(View.GONE);
                activity.submitText.setEnabled(true);
                // For types 10 to 13, a dialog is shown on every outcome, success included. It
                // receives Global.selectedPlaceId together with the request type, and the save control
                // is re-enabled before it appears.
                activity.serviceInfo = new ErrorDialog(activity, activity.pendingTask, null, "", Global.selectedPlaceId, 1, activity.requestType);
                activity.serviceInfo.show();
                break;
            }
            case 11: {
                ActivityRecordEditPermit activity = (ActivityRecordEditPermit) host;
                (activity.findViewById(R.id.listLoader)).setVisibility(View.GONE);
                activity.pickImageText.setEnabled(true);
                // The permit form passes the fixed values 12 and 30 to the dialog instead of a
                // field of the activity, since doInBackground only ever posts a new permit.
                activity.serviceInfo = new ErrorDialog(activity, activity.pendingTask, null, "", Global.selectedPlaceId, 12, 30);
                activity.serviceInfo.show();
                break;
            }
            case 12: {
                ActivityRecordEditSection activity = (ActivityRecordEditSection) host;
                (activity.findViewById(R.id.listLoader)).setVisibility(View.GONE);
                activity.saveText.setEnabled(true);
                // The section form passes 20 and its pendingState, the same value that chose POST
                // or PUT in doInBackground.
                activity.serviceInfo = new ErrorDialog(activity, activity.pendingTask, null, "", Global.selectedPlaceId, 20, activity.pendingState);
                activity.serviceInfo.show();
                break;
            }
            case 13: {
                ActivityRecordEditServiceCenter activity = (ActivityRecordEditServiceCenter) host;
                (activity.findViewById(R.id.listLoader)).setVisibility(View.GONE);
                activity.saveText.setEnabled(true);
                // The service center form passes 23 and pendingState, the value that chose POST or
                // PUT for the center.
                activity.serviceInfo = new ErrorDialog(activity, activity.pendingTask, null, "", Global.selectedPlaceId, 23, activity.pendingState);
                activity.serviceInfo.show();
                break;
            }
            case 14: {
                ActivityRecordSecretaryInquirySp activity = (ActivityRecordSecretaryInquirySp) host;
                (activity.findViewById(R.id.listLoader)).setVisibility(View.GONE);
                activity.submitText.setEnabled(true);
                // Only mode 28 is handled here. Modes 19 and 24 go to an ErrorDialog that receives
                // both the code and Global.cacheVersion.
                if (Global.cacheVersion == 28) {
                    int resultCode = Global.selectedPlaceId;
                    if (resultCode == 200) {
                        // On 200 the mobile and the id code are passed to ActivityActivation as a
                        // two-item array under ConfirmInquirySp, mobile first, and this screen
                        // finishes.
                        String[] userData = {activity.savedDate, activity.savedSecretary};
                        Intent intent = new Intent(activity, ActivityActivation.class);
                        intent.putExtra("ConfirmInquirySp", userData);
                        activity.startActivity(intent);
                        activity.finish();
                    } else if (resultCode == 404) {
                        // A 404 shows a toast with string 2131755354 rather than a message through
                        // DigitsFormatter.
                        Toast.makeText(activity.getApplicationContext(), activity.getString(2131755354), Toast.LENGTH_LONG).show();
                    } else if (resultCode == -1) {
                        DigitsFormatter.showMessage(Global.appContext, 2131755368, Global.appContext, 1);
                    } else if (resultCode == 400) {
                        DigitsFormatter.showMessage(Global.appContext, 2131755023, Global.appContext, 1);
                    } else if (resultCode == 401) {
                        DigitsFormatter.showMessage(Global.appContext, 2131755348, Global.appContext, 1);
                    } else if (resultCode == 403) {
                        DigitsFormatter.showMessage(Global.appContext, 2131755351, Global.appContext, 1);
                    } else if (resultCode == 404) {
                        DigitsFormatter.showMessage(Global.appContext, 2131755034, Global.appContext, 1);
                    } else if (resultCode == 500) {
                        DigitsFormatter.showMessage(Global.appContext, 2131755366, Global.appContext, 1);
                    } else if (resultCode == 504) {
                        DigitsFormatter.showMessage(Global.appContext, 2131755050, Global.appContext, 1);
                    } else {
                        DigitsFormatter.showMessage(Global.appContext, 2131755366, Global.appContext, 1);
                    }
                } else {
                    activity.secretaryDialog = new ErrorDialog(activity, activity.inquiryHelper, null, "", Global.selectedPlaceId, Global.cacheVersion, 19);
                    activity.secretaryDialog.show();
                }
                break;
            }
            case 15: {
                ActivityResultInquirySp activity = (ActivityResultInquirySp) host;
                (activity.findViewById(R.id.listLoader)).setVisibility(View.GONE);
                activity.detailButton.setEnabled(true);
                int resultCode = Global.selectedPlaceId;
                if (resultCode == 200) {
                    // Builds the same two-item array from resultValues[1] and [2], the values sent
                    // in doInBackground. ActivityActivation thus receives mobile then id code, as
                    // in type 14.
                    String[] userData = new String[2];
                    String[] resultValues = activity.resultValues;
                    userData[0] = resultValues[1];
                    userData[1] = resultValues[2];
                    Intent editIntent = new Intent(activity, ActivityActivation.class);
                    editIntent.putExtra("ConfirmInquirySp", userData);
                    activity.startActivity(editIntent);
                    activity.finish();
                } else if (resultCode == 404) {
                    Toast.makeText(activity.getApplicationContext(), activity.getString(2131755354), Toast.LENGTH_LONG).show();
                } else if (resultCode == -1) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755368, Global.appContext, 1);
                } else if (resultCode == 400) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755023, Global.appContext, 1);
                } else if (resultCode == 401) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755348, Global.appContext, 1);
                } else if (resultCode == 403) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755351, Global.appContext, 1);
                } else if (resultCode == 404) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755034, Global.appContext, 1);
                } else if (resultCode == 500) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755366, Global.appContext, 1);
                } else if (resultCode == 504) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755050, Global.appContext, 1);
                } else {
                    DigitsFormatter.showMessage(Global.appContext, 2131755366, Global.appContext, 1);
                }
                break;
            }
            case 16: {
                ActivityEditInfoJ activity = (ActivityEditInfoJ) host;
                (activity.findViewById(R.id.listLoader)).setVisibility(View.GONE);
                activity.saveButton.setEnabled(true);
                // Every outcome of the three dialogCode requests goes to showErrorDialog with an
                // empty text and the code. The activity decides what to show.
                activity.showErrorDialog("", Global.selectedPlaceId);
                break;
            }
            case 17: {
                ActivityGetAdmission activity = (ActivityGetAdmission) host;
                (activity.findViewById(R.id.listLoaderBottom)).setVisibility(View.GONE);
                // emptyLayout is made visible before the check, whatever the outcome.
                activity.emptyLayout.setVisibility(View.VISIBLE);
                // The list is shown only on 200 with at least one item. Otherwise cityText is
                // clicked in code and a toast is shown, so an empty category list is handled like
                // a failed one.
                if (Global.selectedPlaceId == 200 && activity.items.size() > 0) {
                    MultiTypeAdapter adapter = new MultiTypeAdapter(6, activity);
                    activity.cityList.setAdapter(adapter);
                } else {
                    activity.cityText.performClick();
                    Toast.makeText(activity.getApplicationContext(), activity.getString(2131755347), Toast.LENGTH_LONG).show();
                }
                break;
            }
            case 18: {
                ActivityInventoryWithdrawalJ activity = (ActivityInventoryWithdrawalJ) host;
                (activity.findViewById(R.id.listLoader)).setVisibility(View.GONE);
                activity.withdrawButton.setEnabled(true);
                int resultCode = Global.selectedPlaceId;
                // The refund result goes to an ErrorDialog with the code, 9 and 19 on every
                // outcome, success included.
                activity.dialog = new ErrorDialog(activity, activity.loadingHelper, null, "", resultCode, 9, 19);
                activity.dialog.show();
                break;
            }
            case 19: {
                ActivityLisMyFavorites activity = (ActivityLisMyFavorites) host;
                (activity.findViewById(R.id.listLoaderBottom)).setVisibility(View.GONE);
                // For pageLimit 3 nothing is shown from a response. firstLoad is cleared and the
                // row at pendingCount is clicked, which needs that row's view holder to exist in
                // tariffsListView.
                if (activity.pageLimit == 3) {
                    activity.firstLoad = false;
                    activity.tariffsListView.findViewHolderForAdapterPosition(activity.pendingCount).itemView.performClick();
                } else {
                    int resultCode = Global.selectedPlaceId;
                    // On 200 adapter type 7 is built over the appended favorites. On this screen
                    // 404 shows 2131755356.
                    if (resultCode == 200) {
                        MultiTypeAdapter adapter = new MultiTypeAdapter(7, activity);
                        activity.tariffsListView.setAdapter(adapter);
                    } else if (resultCode == -1) {
                        DigitsFormatter.showMessage(Global.appContext, 2131755368, Global.appContext, 1);
                    } else if (resultCode == 400) {
                        DigitsFormatter.showMessage(Global.appContext, 2131755023, Global.appContext, 1);
                    } else if (resultCode == 401) {
                        DigitsFormatter.showMessage(Global.appContext, 2131755348, Global.appContext, 1);
                    } else if (resultCode == 403) {
                        DigitsFormatter.showMessage(Global.appContext, 2131755351, Global.appContext, 1);
                    } else if (resultCode == 404) {
                        DigitsFormatter.showMessage(Global.appContext, 2131755356, Global.appContext, 1);
                    } else if (resultCode == 404) {
                        DigitsFormatter.showMessage(Global.appContext, 2131755034, Global.appContext, 1);
                    } else if (resultCode == 500) {
                        DigitsFormatter.showMessage(Global.appContext, 2131755366, Global.appContext, 1);
                    } else if (resultCode == 504) {
                        DigitsFormatter.showMessage(Global.appContext, 2131755050, Global.appContext, 1);
                    } else {
                        DigitsFormatter.showMessage(Global.appContext, 2131755366, Global.appContext, 1);
                    }
                }
                break;
            }
            case 20: {
                ActivityListAdmSp activity = (ActivityListAdmSp) host;
                (activity.findViewById(R.id.listLoaderBottom)).setVisibility(View.GONE);
                activity.tx0.setEnabled(true);
                activity.tx1.setEnabled(true);
                activity.tx2.setEnabled(true);
                activity.tx3.setEnabled(true);
                activity.tx4.setEnabled(true);
                activity.tx5.setEnabled(true);
                activity.tx6.setEnabled(true);
                activity.tx10.setEnabled(true);
                activity.tx11.setEnabled(true);
                activity.tx12.setEnabled(true);
                activity.tx7.setEnabled(true);
                activity.tx8.setEnabled(true);
                activity.tx9.setEnabled(true);
                int resultCode = Global.selectedPlaceId;
                // Without an answer to show, the grid is emptied here, where its adapter is told.
                if (resultCode != 200) {
                    activity.filteredItems.clear();
                    activity.setupGrid();
                }
                // On 200 the detail dialog below may open first. Then the mode decides between
                // clicking a weekday tab and rebuilding the grid.
                if (resultCode == 200) {
                    StatusInfo item = Global.selectedItem;
                    // The detail dialog opens once per refresh. It needs a name (none after a reset
                    // selection) that is neither empty nor the text "null" and a set refreshing flag,
                    // which is cleared here. -102 is passed to the dialog in place of a result code.
                    if (item.message != null && !item.message.isEmpty() && !item.message.equals("null") && activity.refreshing) {
                        activity.refreshing = false;
                        activity.detailHolder = new ErrorDialog(activity, activity.loader, null, item.message, -102, 5, 19);
                        activity.detailHolder.show();
                    }
                    int requestMode = activity.requestMode;
                    // In mode 4 the weekday of the first admission picks the tab: a dayOfWeek of 3
                    // clicks tx3. A value outside 0 to 6 clicks nothing, and firstLoad is still
                    // cleared.
                    if (requestMode == 4) {
                        int day = ((AdmissionItem) activity.allItems.get(0)).dayOfWeek;
                        activity.firstLoad = false;
                        // open the tab of the first admission's weekday
                        switch (day) {
                            case 0:
                                activity.tx0.performClick();
                                break;
                            case 1:
                                activity.tx1.performClick();
                                break;
                            case 2:
                                activity.tx2.performClick();
                                break;
                            case 3:
                                activity.tx3.performClick();
                                break;
                            case 4:
                                activity.tx4.performClick();
                                break;
                            case 5:
                                activity.tx5.performClick();
                                break;
                            case 6:
                                activity.tx6.performClick();
                                break;
                            default:
                                break;
                        }
                    } else if (requestMode == 3) {
                        // Mode 3 only needs the grid rebuilt from filteredItems, which
                        // doInBackground replaced with the query result.
                        activity.setupGrid();
                    }
                } else if (resultCode == 404) {
                    // In mode 4, a 404 on the first load switches to tab tx11 instead of showing
                    // a message. A 404 on a later load shows a toast.
                    if (activity.requestMode == 4 && activity.firstLoad) {
                        activity.tx11.performClick();
                    } else {
                        Toast.makeText(activity.getApplicationContext(), activity.getString(2131755748), Toast.LENGTH_LONG).show();
                    }
                } else if (resultCode == -1) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755368, Global.appContext, 1);
                } else if (resultCode == 400) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755023, Global.appContext, 1);
                } else if (resultCode == 401) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755348, Global.appContext, 1);
                } else if (resultCode == 403) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755351, Global.appContext, 1);
                } else if (resultCode == 404) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755034, Global.appContext, 1);
                } else if (resultCode == 500) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755366, Global.appContext, 1);
                } else if (resultCode == 504) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755050, Global.appContext, 1);
                } else {
                    DigitsFormatter.showMessage(Global.appContext, 2131755366, Global.appContext, 1);
                }
                break;
            }
            case 21: {
                ActivityListSelectVisitFee activity = (ActivityListSelectVisitFee) host;
                (activity.findViewById(R.id.listLoader)).setVisibility(View.GONE);
                int resultCode = Global.selectedPlaceId;
                if (resultCode == 200) {
                    // A single fee is chosen for the user: selectedIndex receives its fee parsed
                    // as an int, the row is marked selected and confirmButton is clicked. Two or
                    // more fees show fee_questions, hide confirmButton and list the fees with
                    // adapter type 9. With zero fees the else branch shows an empty list.
                    if (activity.items.size() == 1) {
                        activity.selectedIndex = Integer.parseInt(((VisitFeeItem) activity.items.get(0)).fee);
                        ((VisitFeeItem) activity.items.get(0)).selected = true;
                        activity.confirmButton.performClick();
                    } else {
                        activity.findViewById(R.id.fee_questions).setVisibility(View.VISIBLE);
                        activity.confirmButton.setVisibility(View.GONE);
                        activity.lvLists.setAdapter(new MultiTypeAdapter(9, activity));
                    }
                } else if (resultCode == -1) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755368, Global.appContext, 1);
                } else if (resultCode == 400) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755023, Global.appContext, 1);
                } else if (resultCode == 401) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755348, Global.appContext, 1);
                } else if (resultCode == 403) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755351, Global.appContext, 1);
                } else if (resultCode == 404) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755034, Global.appContext, 1);
                } else if (resultCode == 500) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755366, Global.appContext, 1);
                } else if (resultCode == 504) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755050, Global.appContext, 1);
                } else {
                    DigitsFormatter.showMessage(Global.appContext, 2131755366, Global.appContext, 1);
                }
                break;
            }
            case 22: {
                ActivityListSp activity = (ActivityListSp) host;
                (activity.findViewById(R.id.listLoaderBottom)).setVisibility(View.GONE);
                // For primaryType 3 no list is built. firstLoad is cleared, the list's type restored
                // (a later search runs the search) and a click is simulated on the row at pendingCount.
                if (activity.primaryType == 3) {
                    activity.firstLoad = false;
                    // Restoring primaryType from secondaryType means the next run of this task
                    // searches again instead of repeating the query.
                    activity.primaryType = activity.secondaryType;
                    activity.lvLists.findViewHolderForAdapterPosition(activity.pendingCount).itemView.performClick();
                } else {
                    int resultCode = Global.selectedPlaceId;
                    // On 200 adapter type 10 is built over items, which holds every row appended
                    // so far.
                    if (resultCode == 200) {
                        MultiTypeAdapter adapter = new MultiTypeAdapter(10, activity);
                        activity.lvLists.setAdapter(adapter);
                    } else if (resultCode != 404) {
                        if (resultCode == -1) {
                            DigitsFormatter.showMessage(Global.appContext, 2131755368, Global.appContext, 1);
                        } else if (resultCode == 400) {
                            DigitsFormatter.showMessage(Global.appContext, 2131755023, Global.appContext, 1);
                        } else if (resultCode == 401) {
                            DigitsFormatter.showMessage(Global.appContext, 2131755348, Global.appContext, 1);
                        } else if (resultCode == 403) {
                            DigitsFormatter.showMessage(Global.appContext, 2131755351, Global.appContext, 1);
                        } else if (resultCode == 404) {
                            DigitsFormatter.showMessage(Global.appContext, 2131755034, Global.appContext, 1);
                        } else if (resultCode == 500) {
                            DigitsFormatter.showMessage(Global.appContext, 2131755366, Global.appContext, 1);
                        } else if (resultCode == 504) {
                            DigitsFormatter.showMessage(Global.appContext, 2131755050, Global.appContext, 1);
                        } else {
                            DigitsFormatter.showMessage(Global.appContext, 2131755366, Global.appContext, 1);
                        }
                    }
                }
                break;
            }
            case 23: {
                ActivityQrCodeResult activity = (ActivityQrCodeResult) host;
                (activity.findViewById(R.id.listLoader)).setVisibility(View.GONE);
                activity.countTxt.setEnabled(true);
                int resultCode = Global.selectedPlaceId;
                if (resultCode == 200) {
                    int qrSize = activity.qrSize;
                    if (qrSize == 25) {
                        activity.titleView.setText(activity.serviceProvider.fullName);
                        activity.subTitleView.setText(activity.serviceProvider.idCode);
                        // The image is set only when imageBase64 is neither "null" nor empty. A
                        // provider without a picture keeps whatever qrImageView already shows.
                        if (!activity.serviceProvider.imageBase64.equals("null") && !activity.serviceProvider.imageBase64.equals("")) {
                            activity.qrImageView.setImageBitmap(activity.serviceProvider.image);
                        }
                        activity.providerId = Global.selectedPlaceId;
                    } else if (qrSize == 1) {
                        // For qrSize 1 this toast is the only feedback. No list or title changes
                        // after the favorite is posted.
                        Toast.makeText(activity.getApplicationContext(), activity.getString(2131755749), Toast.LENGTH_LONG).show();
                    }
                } else if (resultCode == -1) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755368, Global.appContext, 1);
                } else if (resultCode == 400) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755023, Global.appContext, 1);
                } else if (resultCode == 401) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755348, Global.appContext, 1);
                } else if (resultCode == 403) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755351, Global.appContext, 1);
                } else if (resultCode == 404) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755034, Global.appContext, 1);
                } else if (resultCode == 500) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755366, Global.appContext, 1);
                } else if (resultCode == 504) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755050, Global.appContext, 1);
                } else {
                    DigitsFormatter.showMessage(Global.appContext, 2131755366, Global.appContext, 1);
                }
                break;
            }
            case 24: {
                ActivityResultPayment activity = (ActivityResultPayment) host;
                (activity.findViewById(R.id.listLoaderMain)).setVisibility(View.GONE);
                int resultCode = Global.selectedPlaceId;
                if (resultCode == 200) {
                    // On 200 the title becomes a string resource followed by RefID in converted
                    // digits. On 304 it is another fixed string, and other codes leave the title
                    // and show a message.
                    String finalValue = activity.getString(2131755922) + ApiDateUtils.toPersianDigits(activity.RefID);
                    activity.titleTxt.setText(finalValue);
                } else if (resultCode == 304) {
                    activity.titleTxt.setText(activity.getString(2131755369));
                } else if (resultCode == -1) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755368, Global.appContext, 1);
                } else if (resultCode == 400) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755023, Global.appContext, 1);
                } else if (resultCode == 401) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755348, Global.appContext, 1);
                } else if (resultCode == 403) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755351, Global.appContext, 1);
                } else if (resultCode == 404) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755034, Global.appContext, 1);
                } else if (resultCode == 500) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755366, Global.appContext, 1);
                } else if (resultCode == 504) {
                    DigitsFormatter.showMessage(Global.appContext, 2131755050, Global.appContext, 1);
                } else {
                    DigitsFormatter.showMessage(Global.appContext, 2131755366, Global.appContext, 1);
                }
                break;
            }
            case 25: {
                // All of type 25's UI work, including hiding the loader, lives in
                // handleSectionsResult.
                handleSectionsResult();
                break;
            }
            case 26: {
                ActivityScListSp activity = (ActivityScListSp) host;
                (activity.findViewById(R.id.listLoaderBottom)).setVisibility(View.GONE);
                // No code is checked. visible is cleared and the row at sectionType in
                // sectionListView is clicked, which needs that row to be laid out.
                activity.visible = false;
                activity.sectionListView.findViewHolderForAdapterPosition(activity.sectionType).itemView.performClick();
                break;
            }
            default: {
                ActivityWallet activity = (ActivityWallet) host;
                (activity.findViewById(R.id.listLoaderMain)).setVisibility(View.GONE);
                // Only 200 rebuilds the wallet list. Any other code leaves the list as it was and
                // shows nothing.
                if (Global.selectedPlaceId == 200) {
                    ActivityListAdapter adapter = new ActivityListAdapter(activity);
                    activity.transactionsListView.setAdapter(adapter);
                }
                break;
            }
        }
    }

    /**
     * Background half of type 7. It GETs every center, maps each JSON row to a ServiceCenterItem
     * and replaces the activity's items. Optional text fields that hold the text "null" are
     * blanked, while name, address, phones, city and province are kept as read.
     */
    private Void fetchServiceCenters(Void[] params) {
        a0_2 response = ApiDateUtils.sendRequest(HttpMethod.GET, "api/ServiceCenters", null);
        ArrayList<ServiceCenterItem> items = new ArrayList<>();
        if (response.b != null && response.a == 200) {
            try {
                JSONArray jsonArray = new JSONArray(response.b);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    ServiceCenterItem center = new ServiceCenterItem();
                    // ID and CityID are parsed to ints. The other fields stay text,
                    // digit-converted only where shown.
                    center.id = Integer.parseInt(object.getString("ID"));
                    center.name = ApiDateUtils.toPersianDigits(object.getString("Name"));
                    center.address = ApiDateUtils.toPersianDigits(object.getString("Address"));
                    center.phone1 = ApiDateUtils.toPersianDigits(object.getString("Phone1"));
                    center.phone2 = ApiDateUtils.toPersianDigits(object.getString("Phone2"));
                    center.mobile = ApiDateUtils.toPersianDigits(object.getString("Mobile"));
                    center.email = object.getString("Email");
                    center.latitude = object.getString("Latitude");
                    center.longitude = object.getString("Longitude");
                    center.cityId = Integer.parseInt(object.getString("CityID"));
                    center.cityName = ApiDateUtils.toPersianDigits(object.getString("CityName"));
                    center.provinceName = ApiDateUtils.toPersianDigits(object.getString("ProvinceName"));
                    center.siteAddress = object.getString("SiteAddress");
                    center.description = ApiDateUtils.toPersianDigits(object.getString("Description"));
                    center.instagramId = object.getString("InstagramID");
                    center.telegramId = object.getString("TelegramID");
                    // Mobile and description are compared after toPersianDigits, the other four as
                    // read from the JSON, so each is blanked only when its text is exactly "null".
                    if (center.mobile.equals("null")) {
                        center.mobile = "";
                    }
                    if (center.email.equals("null")) {
                        center.email = "";
                    }
                    if (center.siteAddress.equals("null")) {
                        center.siteAddress = "";
                    }
                    if (center.instagramId.equals("null")) {
                        center.instagramId = "";
                    }
                    if (center.telegramId.equals("null")) {
                        center.telegramId = "";
                    }
                    if (center.description.equals("null")) {
                        center.description = "";
                    }
                    items.add(center);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ((ActivityListServiceCenter) host).items = items;
        return null;
    }

    /**
     * Background half of type 8. pendingAction 26 loads the providers of Global.selectedSectionId
     * with their expertise text, and 14 removes Global.selectedProviderId from that section. Other
     * values send nothing.
     */
    private Void fetchServiceProviders(Void[] params) {
        ActivityListServiceProvider activity = (ActivityListServiceProvider) host;
        int pendingAction = activity.pendingAction;
        if (pendingAction == 26) {
            a0_2 response = ApiDateUtils.sendRequest(HttpMethod.GET, "api/Sections/" + Global.selectedSectionId + "/InfoServiceProviders", null);
            ArrayList<SecretaryItem> data = new ArrayList<>();
            if (response.b != null && response.a == 200) {
                try {
                    JSONArray jsonArray = new JSONArray(response.b);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject json = jsonArray.getJSONObject(i);
                        SecretaryItem serviceProvider = new SecretaryItem();
                        serviceProvider.id = json.getString("ID");
                        serviceProvider.idCode = ApiDateUtils.toPersianDigits(json.getString("IdCode"));
                        serviceProvider.mobile = ApiDateUtils.toPersianDigits(json.getString("Mobile"));
                        serviceProvider.imageBase64 = json.getString("ImgThumb");
                        serviceProvider.fullName = ApiDateUtils.toPersianDigits(json.getString("FirstName") + " " + json.getString("LastName"));
                        // Flag 0 is Base64.DEFAULT. A body BitmapFactory cannot decode leaves
                        // image null while imageBase64 keeps the text.
                        byte[] bitmapBytes = Base64.decode(serviceProvider.imageBase64, 0);
                        serviceProvider.image = BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length);
                        serviceProvider.expertises = "";
                        try {
                            JSONArray expertises = new JSONArray(json.getString("Expertises"));
                            String groupTitle = "";
                            String expertiseTitle = "";
                            for (int j = 0; j < expertises.length(); j++) {
                                JSONObject object = expertises.getJSONObject(j);
                                groupTitle = object.getString("Group");
                                expertiseTitle = object.getString("Expertise");
                                String subExpertiseTitle = object.getString("SubExpertise");
                                if (!subExpertiseTitle.equals("-")) {
                                    serviceProvider.expertises = serviceProvider.expertises + subExpertiseTitle + "\u060c ";
                                }
                            }
                            // Unlike the other lists, the text starts with both the last Group and
                            // the last Expertise. Group G, expertise E and subs x and y give "G،
                            // E، x، y، ", which the cut below turns into "G، E، x، y".
                            serviceProvider.expertises = groupTitle + "\u060c " + expertiseTitle + "\u060c " + serviceProvider.expertises;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        String expertisesText = serviceProvider.expertises;
                        serviceProvider.expertises = expertisesText.substring(0, expertisesText.length() - 2);
                        data.add(serviceProvider);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            activity.items = data;
        } else if (pendingAction == 14) {
            ApiDateUtils.sendRequest(HttpMethod.DELETE, "api/Sections/" + Global.selectedSectionId + "/ServiceProviders/" + Global.selectedProviderId, null);
        }
        return null;
    }

    /**
     * UI-thread half of type 25. It hides the loader and parses the raw body stored by
     * doInBackground. Then it either opens the providers of a lone section or fills the sections
     * list. Every other case ends in the message chain below.
     */
    private void handleSectionsResult() {
        ActivityScListSections activity = (ActivityScListSections) host;
        (activity.findViewById(R.id.listLoaderBottom)).setVisibility(View.GONE);
        int resultCode = Global.selectedPlaceId;
        if (resultCode == 200) {
            String sectionTitle = activity.sectionTitle;
            if (sectionTitle != null) {
                // parseSiteDetails turns the body into sectionList, whose sections list decides
                // between the jump and the grid.
                activity.sectionList = activity.dataParser.parseSiteDetails(sectionTitle);
                // a single section opens its providers directly
                if (((ArrayList) activity.sectionList.sections).size() == 1) {
                    // The extras are the raw body and the lone section's id as text, under
                    // Sections. This screen stays open behind the new one, since finish is not
                    // called.
                    String[] data = {activity.sectionTitle, String.valueOf(((SectionItem) ((ArrayList) activity.sectionList.sections).get(0)).id)};
                    Intent intent = new Intent(activity, ActivityScListSp.class);
                    intent.putExtra("Sections", data);
                    activity.startActivity(intent);
                    return;
                }
                RecyclerView sectionsList = (RecyclerView) activity.findViewById(R.id.sectionsList);
                // A GridLayoutManager with one column lays the sections out as a single vertical
                // list.
                sectionsList.setLayoutManager(new GridLayoutManager(activity, 1));
                // The spacing is 0 dp converted to pixels, which rounds to 0 on any screen
                // density.
                sectionsList.addItemDecoration(new SpacingItemDecoration(1, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0F, Global.appContext.getResources().getDisplayMetrics()))));
                sectionsList.setItemAnimator(new ListItemAnimator());
                sectionsList.setAdapter(new MultiTypeAdapter(11, activity));
                return;
            }
        }
        // Reached on any non-200 code, and also on 200 with a null body. The latter matches no
        // listed code and shows the same message as 500.
        if (resultCode == -1) {
            DigitsFormatter.showMessage(Global.appContext, 2131755368, Global.appContext, 1);
        } else if (resultCode == 400) {
            DigitsFormatter.showMessage(Global.appContext, 2131755023, Global.appContext, 1);
        } else if (resultCode == 401) {
            DigitsFormatter.showMessage(Global.appContext, 2131755348, Global.appContext, 1);
        } else if (resultCode == 403) {
            DigitsFormatter.showMessage(Global.appContext, 2131755351, Global.appContext, 1);
        } else if (resultCode == 404) {
            DigitsFormatter.showMessage(Global.appContext, 2131755034, Global.appContext, 1);
        } else if (resultCode == 500) {
            DigitsFormatter.showMessage(Global.appContext, 2131755366, Global.appContext, 1);
        } else if (resultCode == 504) {
            DigitsFormatter.showMessage(Global.appContext, 2131755050, Global.appContext, 1);
        } else {
            DigitsFormatter.showMessage(Global.appContext, 2131755366, Global.appContext, 1);
        }
    }
}
