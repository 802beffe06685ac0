/*
 * Carries out one job chosen by kind. Many kinds call the app's HTTP helpers for a screen and
 * store what comes back on that screen's fields, in an IntRef or in Global.selectedPlaceId, then
 * post a follow-up runnable to the Handler. Kinds 3, 4, 12 and 15 instead read such results or
 * screen fields and update views and dialogs. The three Object fields change role from kind to
 * kind, and each branch casts them to the types its caller must supply, so a wrong pairing fails
 * with ClassCastException. Some steps need an earlier one: profile ordinals 2 and 3 need ordinal
 * 0's ProfileInfo, reserve ordinal 1 needs ordinal 0's factor, and kind 14 posts kind 15 to show
 * its result.
 */
package app.background.tasks;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.google.android.gms.internal.clearcut.a0_2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.ThreadPoolExecutor;

import javax.net.ssl.HttpsURLConnection;

import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

import admissions.listeners.AdmissionAction;
import admissions.listeners.ConfirmMode;
import admissions.listeners.QuestionDialog;
import model.DateRange;
import status.ActivationStatusUtil;
import common.SiteDetails;
import dates.DateConverter;
import app.emoji.ProviderConfig;
import app.feedback.PostACommentModel;
import paging.Paginator;
import menu.DrawerMenuType;
import app.network.ApiHost;
import http.HttpMethod;
import app.params.NameValuePair;
import app.profile.ProfileLoader;
import kotlin.jvm.internal.Ref.IntRef;
import app.remote3.DataRepository;
import B2.AdmissionModel;
import B2.DayAdmissionModel;
import app.reservation.ProfileInfo;
import B2.FormState;
import B2.TempReserveModel;
import app.reviews.DoctorComment;
import app.settings.DetailInfo;
import app.settings.FormData;
import data.DataStore;
import app.text2.ApiDateUtils;
import app.util.AppUtils;
import text.StringSearchKt;

import net.fensalix.fensalix.doctor.manage_admissions.RecordAdmissionActivity;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.patient.dashboard.AccountDetailsActivity;
import net.fensalix.fensalix.patient.dashboard.CancelMyAdmissionActivity;
import net.fensalix.fensalix.patient.dashboard.DashboardActivity;
import net.fensalix.fensalix.patient.reservation.DoctorProfileActivity;
import net.fensalix.fensalix.patient.reservation.PostACommentActivity;
import net.fensalix.fensalix.patient.reservation.ResultPaymentActivity;
import net.fensalix.fensalix.patient.reservation.TempReserveActivity;
import net.fensalix.fensalix.patient.wallet.IncreaseInCreditActivity;
import net.fensalix.fensalix.patient.wallet.WithdrawFromWalletActivity;
import net.fensalix.fensalix.register_login.ActivityActivation;
import net.fensalix.fensalix.register_login.GetMobileActivity;
import net.fensalix.fensalix.register_login.GetMobileActivityJ;
import net.fensalix.fensalix.register_login.RegisterUserActivity;
import net.fensalix.fensalix.setting_service_provider.ActivityListAccount;
import net.fensalix.fensalix.setting_service_provider.ActivityListAccountJ;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Runs one of several screen jobs selected by kind and posts the outcome back through the handler.
public final class RequestTask implements Runnable {
    /**
     * Picks the branch in run(). Values 0 to 15 have their own cases, and any other value falls to
     * the dashboard branch in default, which casts target to DashboardActivity.
     */
    public final int kind;
    /**
     * Usually the screen the job reads its input from and writes its result to. Kinds 3, 4 and 15
     * put a ProgressBar here, and kind 11 puts a ProviderConfig here.
     */
    public final Object target;
    /**
     * Usually the Handler that the follow-up runnable is posted to. Kind 3 puts an ObjectRef
     * holding the payment url here, kind 4 the WithdrawFromWalletActivity, kind 11 a
     * ThreadPoolExecutor, kind 12 an IntRef with the reply code, and kind 15 the a0_2 reply built
     * by kind 14.
     */
    public final Object handler;
    /**
     * A ProgressBar for the account, comment and dashboard kinds. Kinds 0, 2, 4, 6 and 12 put an
     * IntRef here, which is shared with the posted follow-up. Kinds 3 and 15 put the activity
     * here, and kind 11 puts the emoji loader callback here.
     */
    public final Object progressBar;

    /**
     * Takes handler second and progressBar third. Activities and Views both implement
     * KeyEvent.Callback, so when the first argument's static type is either of them, Java picks
     * this overload over the Object one as the more specific match.
     */
    public RequestTask(KeyEvent.Callback target, Object handler, Object progressBar, int kind) {
        this.kind = kind;
        this.target = target;
        this.handler = handler;
        this.progressBar = progressBar;

    }

    /**
     * Takes progressBar second and handler third, the reverse of the overload above. A caller
     * reaches it only when the first argument's static type is not a KeyEvent.Callback, such as a
     * ProviderConfig or an expression cast to Object.
     */
    public RequestTask(Object target, Object progressBar, Object handler, int kind) {
        this.kind = kind;
        this.target = target;
        this.progressBar = progressBar;
        this.handler = handler;

    }

    /**
     * Fixes kind at 7, so run() sends this task to requestMobileVerification with the activity as
     * target.
     */
    public RequestTask(GetMobileActivityJ target, Paginator viewModel, Handler handler, ProgressBar progressBar) {
        this.kind = 7;
        this.target = target;
        this.handler = handler;
        this.progressBar = progressBar;

    }

    @Override
    public final void run() {
        // Holds the id, mobile or path segment that the chosen request appends to its endpoint.
        // Each branch sets it before it is used.
        String apiInput = null;
        switch (kind){
            case 0: {
                // Kind 0 serves the doctor profile screen. requestType's ordinal selects one of
                // five requests, and the same IntRef from progressBar is handed to the
                // ActionRunnable posted at the end.
                DoctorProfileActivity doctorProfileActivity = (DoctorProfileActivity) target;
                int profileRequest = doctorProfileActivity.requestType.ordinal();
                IntRef profileResult = (IntRef) progressBar;
                switch (profileRequest) {
                    case 0: {
                        apiInput = doctorProfileActivity.doctorId;
                        // When showOfficeInfo is true the Info-v1 path is used, otherwise
                        // DoctorClinicInfo. For example, doctorId "42" with the flag set gives
                        // "api/ServiceProvider/Info-v1/42".
                        boolean onlyLicense = doctorProfileActivity.showOfficeInfo;

                        a0_2 infoResponse = AppUtils.sendRequest(HttpMethod.GET,
                                onlyLicense ? "api/ServiceProvider/Info-v1/".concat(apiInput)
                                : "api/ServiceProvider/DoctorClinicInfo/".concat(apiInput), ApiHost.Reservation);
                        ProfileInfo profileInfo = new ProfileInfo();
                        // statusCode is stored before the check below, so a non-200 reply or a
                        // null b still leaves a ProfileInfo carrying the code and otherwise
                        // default fields.
                        int infoStatus = profileInfo.statusCode = infoResponse.a;
                        if (infoResponse.b != null && infoStatus == 200) {
                            try {
                                JSONObject json = new JSONObject(infoResponse.b);
                                profileInfo.subExpertise = json.getString("subExpertiseName");
                                profileInfo.description = json.getString("description");
                                // These two reads keep no value. A missing key still throws
                                // JSONException, though, which jumps to the outer catch and skips
                                // every field after this point.
                                json.getString("telegramId");
                                json.getString("instagramId");
                                // hasImage is assigned inside the condition, so the image is
                                // downloaded only when the reply says hasImg is true.
                                if (profileInfo.hasImage = json.getBoolean("hasImg")) {
                                    String imageName = json.getString("imageName");
                                    // imageName is a path under the file server.
                                    profileInfo.image = doctorProfileActivity.dateHelper.loader.downloadBitmap(
                                            Global.endpoints.fileUrl + "/" + imageName);
                                }
                                // phones starts as phone1 and the other numbers are appended on
                                // new lines.
                                profileInfo.phones = json.getString("phone1");
                                String phone2 = json.getString("phone2");
                                String mobile = json.getString("mobile");
                                // org.json's getString returns the text "null" for a JSON null, so
                                // both the empty and the "null" case are skipped. For example,
                                // phone1 "1", phone2 "" and mobile "3" give "1\n3".
                                if (phone2.length() > 0 && !phone2.equals("null")) {
                                    profileInfo.phones = String.format("%s\n%s", profileInfo.phones, phone2);
                                }
                                if (mobile.length() > 0 && !mobile.equals("null")) {
                                    profileInfo.phones = String.format("%s\n%s", profileInfo.phones, mobile);
                                }

                                // Provider, location and city each parse in their own try, so a
                                // bad nested object leaves only its own fields unset while parsing
                                // goes on to visitFees.
                                try {
                                    JSONObject provider = new JSONObject(json.getString("serviceProvider"));
                                    profileInfo.providerId = provider.getString("serviceProviderId");
                                    profileInfo.fullName = String.format("%s %s",
                                            provider.getString("firstName"), provider.getString("lastName"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                try {
                                    JSONObject location = new JSONObject(json.getString("location"));
                                    profileInfo.latitude = location.getString("latitude");
                                    profileInfo.longitude = location.getString("longitude");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                try {
                                    String city = json.getString("city");
                                    profileInfo.address = String.format("%s - %s",
                                            new JSONObject(city).getString("cityName"), json.getString("address"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // The raw visitFees text is kept in visitFees, and the parsed form
                                // goes in fees.
                                profileInfo.fees = ProfileLoader.parseVisitFees(profileInfo.visitFees = json.getString("visitFees"));
                            } catch (JSONException e) {
                                // A failure in the outer block leaves every field after the
                                // failing key at its default. The ProfileInfo is still handed to
                                // the screen.
                                e.printStackTrace();
                            }
                        }
                        // Stored in timeHelper whether parsing worked or not. Ordinals 2 and 3
                        // read providerId from this object, so they fail with NullPointerException
                        // if this branch never ran.
                        doctorProfileActivity.timeHelper = profileInfo;
                        break;
                    }

                    case 1: {
                        apiInput = doctorProfileActivity.doctorId;
                        // selectedDay fills the page slot of the week path. For example, doctorId
                        // "42", page 1 and type 2 give
                        // "api/Admissions/ListforUser/WeekDate/V5/42/1/0/0/2".
                        int selectedPage = doctorProfileActivity.selectedDay;
                        int selectedType = doctorProfileActivity.doctorType;

                        a0_2 weekResponse = AppUtils.sendRequest(HttpMethod.GET,
                                "api/Admissions/ListforUser/WeekDate/V5/" + apiInput + "/" + selectedPage + "/0/0/" + selectedType,
                                ApiHost.Api);
                        ArrayList days = new ArrayList<>();
                        // The reply's a goes into the shared global rather than onto the screen,
                        // and the code below may overwrite it with 404.
                        int weekStatus = Global.selectedPlaceId = weekResponse.a;
                        // Counts days with at least one admission. This count decides the 404
                        // override after the loop.
                        int nonEmptyDays = 0;
                        if (weekResponse.b != null && weekStatus == 200) {
                            try {
                                JSONArray array = new JSONArray(weekResponse.b);
                                int length = array.length();
                                for (int i = 0; i < length; i++) {
                                    JSONObject dayJson = array.getJSONObject(i);
                                    ArrayList times = new ArrayList<>();
                                    // A bad admissions list for one day leaves that day's list
                                    // empty, but the day itself is still added.
                                    try {
                                        JSONArray admissions = new JSONArray(dayJson.getString("admissions"));
                                        int admissionCount = admissions.length();
                                        for (int j = 0; j < admissionCount; j++) {
                                            JSONObject admissionJson = admissions.getJSONObject(j);
                                            int id = admissionJson.getInt("ID");
                                            int status = admissionJson.getInt("Status");
                                            String time = StringSearchKt.formatTime(admissionJson.getString("Time"));
                                            AdmissionModel admissionTime = new AdmissionModel();
                                            admissionTime.admissionId = id;
                                            admissionTime.status = status;
                                            admissionTime.time = time;
                                            times.add(admissionTime);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    String date = dayJson.getString("Date");
                                    // The first two days keep their date, later ones show the day name
                                    if (i > 1) {
                                        date = ApiDateUtils.toPersianWeekday(dayJson.getString("Day"));
                                    }
                                    // Only days whose admission list ended up non-empty are
                                    // counted.
                                    if (!times.isEmpty()) {
                                        nonEmptyDays++;
                                    }
                                    String shamsiDate = ApiDateUtils.formatDayAndMonth(dayJson.getString("DateToShamsi"));
                                    // The day row shows date as its title and the solar date
                                    // below it.
                                    DayAdmissionModel admissionDay = new DayAdmissionModel();
                                    admissionDay.day = date;
                                    admissionDay.date = shamsiDate;
                                    admissionDay.admissions = times;
                                    days.add(admissionDay);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // With no bookable day, the global is forced to 404. For example, a 200
                        // reply listing seven days that all have empty admissions ends with
                        // selectedPlaceId 404. A non-200 reply or a parse failure before any day
                        // was counted also ends at 404.
                        if (nonEmptyDays == 0) {
                            Global.selectedPlaceId = 404;
                        }
                        // The day list is stored in comments. It may be empty, or shorter than the
                        // reply if parsing failed part way.
                        doctorProfileActivity.comments = days;
                        break;
                    }

                    case 2: {
                        // Needs timeHelper from an earlier ordinal 0 run, because providerId is
                        // read from it directly.
                        apiInput = doctorProfileActivity.timeHelper.providerId;

                        // The global is cleared before the call and replaced by the reply's a
                        // right after it.
                        Global.selectedPlaceId = 0;
                        a0_2 commentsResponse = AppUtils.sendRequest(HttpMethod.GET, "api/comments/doctor/" + apiInput, ApiHost.Reservation);
                        Global.selectedPlaceId = commentsResponse.a;
                        // comments.comments is cast to ArrayList below, so SiteDetails has to
                        // build that list in its constructor.
                        SiteDetails comments = new SiteDetails(1);
                        if (commentsResponse.b != null && commentsResponse.a == 200) {
                            try {
                                JSONObject json = new JSONObject(commentsResponse.b);
                                try {
                                    JSONObject statistics = new JSONObject(json.getString("statistics"));
                                    String average = statistics.getString("avg");
                                    // The average is rounded up before display. For example, "4.2"
                                    // becomes 5.0 and is stored as "5.0". A non-numeric avg throws
                                    // NumberFormatException, which the JSONException handlers here
                                    // do not catch.
                                    comments.averageStar = String.valueOf((float) Math.ceil(Float.parseFloat(average)));
                                    // count and offerPercentage are the raw numbers followed by a
                                    // space and a string resource from the activity.
                                    comments.count = String.format("%s %s",
                                            statistics.getString("count"), doctorProfileActivity.getString(2131755183));
                                    comments.offerPercentage = String.format("%s %s",
                                            statistics.getString("offerPercentage"), doctorProfileActivity.getString(2131755940));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                try {
                                    JSONArray array = new JSONArray(json.getString("commentArray"));
                                    int length = array.length();
                                    for (int i = 0; i < length; i++) {
                                        JSONObject commentJson = array.getJSONObject(i);
                                        String userName = commentJson.getString("userName");
                                        // An empty userName, or a JSON null read as the text
                                        // "null", is replaced by a string resource from the app
                                        // context.
                                        if (userName.equals("null") || userName.equals("")) {
                                            userName = Global.appContext.getString(2131755430);
                                        }
                                        String accessAdm = commentJson.getString("accessAdm");
                                        String satisfaction = commentJson.getString("satisfaction");
                                        String getAdmTime = commentJson.getString("getAdmTime");
                                        String text = commentJson.getString("comment");
                                        String reasonReferral = commentJson.getString("reasonReferral");
                                        // createDate is converted to a solar date with mode 1
                                        // before it goes into the comment.
                                        String createDate = new DateConverter().convertDateToSolar(commentJson.getString("createDate"), 1);
                                        DoctorComment comment = new DoctorComment(accessAdm, satisfaction, getAdmTime, text,
                                                userName, reasonReferral, createDate);
                                        ((ArrayList) comments.comments).add(comment);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Stored on the screen even when the reply failed. In that case it holds
                        // only what the SiteDetails constructor set.
                        doctorProfileActivity.admissionHelper = comments;
                        break;
                    }

                    case 3:
                        // Like ordinal 2, this reads providerId from the ProfileInfo that ordinal
                        // 0 stored.
                        apiInput = doctorProfileActivity.timeHelper.providerId;

                        // Only the result code is kept. It goes back through the IntRef passed
                        // in progressBar.
                        profileResult.element = AppUtils.sendRequest(HttpMethod.GET,
                                "api/Notification/RecordAdmissinNotify/".concat(apiInput), ApiHost.Noti).a;
                        break;

                    case 4:
                        // advertisingInfo is appended to the path as it stands.
                        apiInput = doctorProfileActivity.advertisingInfo;

                        // The result of this PUT is not kept, so the posted follow-up cannot tell
                        // success from failure.
                        AppUtils.sendRequest(HttpMethod.PUT, "api/Advertising/DecreaseCountSuggesteds/".concat(apiInput), ApiHost.Adv);
                        break;

                    default:
                        break;

                }
                // Posted after every ordinal, the default included. profileResult changes only in
                // ordinal 3, so other ordinals pass it on with whatever value the caller set.
                ActionRunnable controller5 = new ActionRunnable(doctorProfileActivity, profileResult, 1);
                ((Handler)handler).post(controller5);
                break;
            }

            case 1: {
                PostACommentActivity postACommentActivity = (PostACommentActivity) target;
                PostACommentModel commentModel = postACommentActivity.commentState;
                // seoTitle becomes the last path segment of the add-comment endpoint.
                String seoTitle = commentModel.seoTitle;
                JSONObject commentJson = new JSONObject();
                String commentBody;
                try {
                    commentJson.put("AccessAdm", commentModel.accessAdm);
                    commentJson.put("RecoveryRate", commentModel.recoveryRate);
                    commentJson.put("Satisfaction", commentModel.satisfaction);
                    commentJson.put("GetAdmTime", commentModel.getAdmTime);
                    // Type is always sent as 0 from this screen.
                    commentJson.put("Type", 0);
                    commentJson.put("ReasonReferral", commentModel.reasonReferral);
                    // Text is left out when empty. Otherwise its digits are converted with
                    // toLatinDigits before sending.
                    if (commentModel.text.length() > 0) {
                        commentJson.put("Text", ApiDateUtils.toLatinDigits(commentModel.text));
                    }
                    commentBody = commentJson.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    commentBody = null;
                }
                // If building the JSON failed, the POST is still sent with a null body, and its a
                // value is passed on as the status.
                int commentStatus = AppUtils.sendRequestWithBody(HttpMethod.POST,
                        "api/ServiceProviders/add-comment/".concat(seoTitle), commentBody, ApiHost.Api).a;
                // Posts a DeferredTask with the progress bar, the screen and the status.
                DeferredTask controller6 = new DeferredTask((ProgressBar) progressBar, postACommentActivity, commentStatus);
                ((Handler)handler).post(controller6);
                break;
            }

            case 2: {
                TempReserveActivity tempReserveActivity = (TempReserveActivity) target;
                // Kind 2 serves temporary reservation. reserveMode's ordinal picks between
                // creating the reserve (0) and paying for it by credit (1).
                int reserveRequest = tempReserveActivity.reserveMode.ordinal();
                IntRef reserveStatus = (IntRef) progressBar;
                switch (reserveRequest) {
                    case 0: {
                        TempReserveModel reserveInput = tempReserveActivity.tempReserve;
                        JSONObject reserveJson = new JSONObject();
                        String reserveBody;
                        try {
                            // The person fields are added only when reserveStatus is 1. Any other
                            // value sends just the id and the fee ids.
                            if (reserveInput.reserveStatus == 1) {
                                reserveJson.put("IdCode", reserveInput.idCode);
                                reserveJson.put("FirstName", reserveInput.firstName);
                                reserveJson.put("LastName", reserveInput.lastName);
                                reserveJson.put("Mobile", reserveInput.mobile);
                            }
                            reserveJson.put("id", reserveInput.reserveId);
                            ArrayList visitFeeIds = reserveInput.entries;
                            // The fee id list goes into a JSONArray under VisitFeeID.
                            reserveJson.put("VisitFeeID", new JSONArray(visitFeeIds));
                            reserveBody = reserveJson.toString();
                        } catch (Exception e) {
                            e.printStackTrace();
                            reserveBody = null;
                        }
                        a0_2 reserveResponse = AppUtils.sendRequestWithBody(HttpMethod.PUT, "api/Admissions/TempReserved", reserveBody, ApiHost.Api);
                        // A blank result is kept for any non-200 reply or null body. The code is
                        // set (as id) on whichever result is used.
                        FormState reserveResult = new FormState();
                        // The factor is parsed only for a 200 reply with a non-null b, with
                        // parseFactor's flag set to false.
                        if (reserveResponse.b != null && reserveResponse.a == 200) {
                            reserveResult = AppUtils.parseFactor(reserveResponse.b, false);
                        }
                        reserveResult.id = reserveResponse.a;
                        tempReserveActivity.formState = reserveResult;
                        break;
                    }

                    case 1:
                        // Needs the factor (formState) from an earlier ordinal 0 run.
                        apiInput = String.valueOf(tempReserveActivity.formState.timestamp);

                        // For example, a factor timestamp of 123 calls
                        // "api/Admissions/PayByCredit-v1/123". The code lands in the IntRef for
                        // the follow-up to read.
                        reserveStatus.element = AppUtils.sendRequest(HttpMethod.GET, "api/Admissions/PayByCredit-v1/" + apiInput, ApiHost.Api).a;
                        break;

                    default:
                        break;
                }
                // Posted for both ordinals and for the default. The screen reads formState or the
                // IntRef depending on which request ran.
                ActionRunnable controller7 = new ActionRunnable(tempReserveActivity, reserveStatus, 4);
                ((Handler)handler).post(controller7);
                break;
            }

            case 3: {
                ((ProgressBar) target).setVisibility(View.GONE);

                // Kind 3 is a UI step. It makes no request and reads the code that an earlier step
                // left in the global.
                int paymentStatus = Global.selectedPlaceId;
                // In this kind progressBar holds the activity and handler holds an ObjectRef with
                // the payment url.
                IncreaseInCreditActivity increaseInCreditActivity = (IncreaseInCreditActivity) progressBar;

                switch (paymentStatus) {
                    case 200:
                        // The new intent replaces the activity's own through setIntent before the
                        // extra is added, so getIntent() returns the ResultPaymentActivity intent
                        // afterwards.
                        increaseInCreditActivity.setIntent(new Intent(increaseInCreditActivity, ResultPaymentActivity.class));
                        increaseInCreditActivity.getIntent().putExtra("url", (String) ((kotlin.jvm.internal.Ref.ObjectRef) handler).element);
                        increaseInCreditActivity.startActivity(increaseInCreditActivity.getIntent());
                        break;

                    // 403 and 404 share one message, shown in balanceText.
                    case 403:
                    case 404:
                        increaseInCreditActivity.balanceText.setText(increaseInCreditActivity.getString(2131755346));
                        increaseInCreditActivity.balanceText.setVisibility(View.VISIBLE);
                        break;

                    // Any other code, 0 and -1 included, goes to a TypedTextItem with mode 1.
                    default:
                        TypedTextItem controller4 = new TypedTextItem(increaseInCreditActivity, paymentStatus, null, 1);
                        controller4.show();
                        break;
                }
                break;
            }

            case 4: {
                ((ProgressBar) target).setVisibility(View.GONE);
                // Kind 4 is a UI step. handler holds the screen here, and progressBar holds the
                // IntRef for ordinal 1.
                WithdrawFromWalletActivity withdrawFromWalletActivity = (WithdrawFromWalletActivity) handler;
                // The button is enabled again before branching, so it is usable whichever request
                // finished.
                withdrawFromWalletActivity.btnRegisterARequest.setEnabled(true);

                // requestSender's ordinal tells which request finished: 0 loaded the bank list
                // into items, and 1 sent the withdrawal.
                switch (withdrawFromWalletActivity.requestSender.ordinal()) {
                    case 0:
                        // An empty list opens no dialog. The pick is handled by the screen's
                        // bank-choice callback (ActionDispatcher 3).
                        if (!withdrawFromWalletActivity.items.isEmpty()) {
                            TextListAdapter textListAdapter = new TextListAdapter(withdrawFromWalletActivity, withdrawFromWalletActivity.getString(2131755801), withdrawFromWalletActivity.items, withdrawFromWalletActivity.getScrollListener());
                            textListAdapter.show();
                        }

                        break;

                    case 1:
                        IntRef withdrawResult = (IntRef) progressBar;
                        // A 200 first makes the BaseFragment call with the header, drawer and
                        // WithdrawFromWallet menu type. The result dialog below is still shown.
                        if (withdrawResult.element == 200) {
                            BaseFragment adapter = new BaseFragment();
                            adapter.i(withdrawFromWalletActivity, withdrawFromWalletActivity.header, withdrawFromWalletActivity.drawerLayout, DrawerMenuType.WithdrawFromWallet);
                        }

                        String statusCode = null;

                        // Only 402, 406 and 409 get a specific message. Any other code, 200
                        // included, passes a null message and leaves the text to TypedTextItem.
                        switch (withdrawResult.element) {
                            case 402:
                                statusCode = withdrawFromWalletActivity.getString(2131755032);
                                break;

                            case 406:
                                statusCode = withdrawFromWalletActivity.getString(2131755043);
                                break;

                            case 409:
                                statusCode = withdrawFromWalletActivity.getString(2131755046);
                                break;
                        }

                        TypedTextItem controller3 = new TypedTextItem(withdrawFromWalletActivity, withdrawResult.element, statusCode, 2);
                        controller3.show();
                        break;

                    default:
                        break;
                }
                break;
            }


            // Kinds 5 and 7 to 15 run in their own methods below. Each method casts the three
            // Object fields in its own way.
            case 5:
                handleTokenRequest();
                break;

            case 6: {
                // Kind 6 serves the mobile entry screen. mode picks login or new mobile, and the
                // code returns through the IntRef in progressBar.
                GetMobileActivity getMobileActivity = (GetMobileActivity) target;
                IntRef loginStatus = (IntRef) progressBar;
                switch (getMobileActivity.mode) {
                    case Login: {
                        apiInput = getMobileActivity.mobile;

                        JSONObject loginJson = new JSONObject();
                        String loginBody;
                        try {
                            loginJson.put("Mobile", apiInput);
                            loginBody = loginJson.toString();
                        } catch (Exception e) {
                            e.printStackTrace();
                            loginBody = null;
                        }
                        // The result code goes back through the IntRef, not the reply body.
                        loginStatus.element = AppUtils.sendRequestWithBody(HttpMethod.POST, "api/User/Login", loginBody, ApiHost.Api).a;
                        break;
                    }

                    // For example, mobile "123" requests "api/User/NewMobile?mobile=123". The
                    // mobile is appended as it stands.
                    case NewMobile:
                        apiInput = getMobileActivity.mobile;

                        loginStatus.element = AppUtils.sendRequest(HttpMethod.GET, "api/User/NewMobile?mobile=".concat(apiInput), ApiHost.Api).a;
                        break;

                    default:
                        break;
                }
                // Posted with mode 9 for every mode, even one that sent nothing.
                ActionRunnable controller31 = new ActionRunnable(getMobileActivity, loginStatus, 9);
                ((Handler)handler).post(controller31);
                break;
            }

            case 7:
                requestMobileVerification();
                break;

            case 8:
                submitUserInfo();
                break;

            case 9:
                loadAccountList();
                break;

            case 10:
                loadAccountSections();
                break;


            case 11:
                initializeEmojiCompat();
                break;

            case 12:
                showRecordAdmissionResult();
                break;

            case 13:
                saveAccountDetails();
                break;

            case 14:
                cancelAdmission();
                break;

            case 15:
                showCancelAdmissionResult();
                break;

            default: {
                // Reached for any kind outside 0 to 15. currentFilter picks what to load.
                DashboardActivity dashboardActivity = (DashboardActivity) target;
                switch (dashboardActivity.currentFilter) {
                    case Default: {
                        // The statistics come from the Reservation host, while the last admissions
                        // below come through admissionController.
                        a0_2 statisticsResponse = AppUtils.sendRequest(HttpMethod.GET, "api/users/statistics", ApiHost.Reservation);
                        DataStore statistics = new DataStore();
                        int statisticsStatus = statistics.code = statisticsResponse.a;
                        if (statisticsResponse.b != null && statisticsStatus == 200) {
                            try {
                                JSONObject json = new JSONObject(statisticsResponse.b);
                                statistics.admCount = json.getString("admCount");
                                statistics.admCallCount = json.getString("admCallCount");
                                statistics.commentCount = json.getString("commentCount");
                                // The notice is a nested object. If it fails to parse, the three
                                // counts already set are kept and only the notice fields stay
                                // unset.
                                JSONObject notice = new JSONObject(json.getString("notice"));
                                statistics.noticeTitle = notice.getString("title");
                                statistics.noticeBody = notice.getString("body");
                                // The controller (mode 0) keeps its DateConverter in target.
                                statistics.noticeDate = ((DateConverter) dashboardActivity.admissionController.getTarget()).convertDate(notice.getString("date"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        dashboardActivity.dataStore = statistics;
                        // Fetched whether or not the statistics call worked, with arguments 3 and
                        // 1.
                        dashboardActivity.itemList = dashboardActivity.admissionController.fetchLastAdmissions(3, 1);
                        break;
                    }

                    case MyAdmissionsTempReserve:
                        // The global is cleared first, so the follow-up can read a fresh code from
                        // tempReserve.
                        Global.selectedPlaceId = 0;
                        dashboardActivity.pendingTitle = dashboardActivity.admissionController.tempReserve(dashboardActivity.pageCount);
                        break;

                    default:
                        break;
                }

                // Posted with mode 27 whatever the filter. Here the progress bar comes first and
                // the screen second.
                ActionRunnable controller2 = new ActionRunnable((ProgressBar) progressBar, dashboardActivity, 27);
                ((Handler)handler).post(controller2);
                break;
            }

        }
    }

    /**
     * Runs off the main thread. It sends the cancel request, then posts kind 15 to show the
     * result.
     */
    private void cancelAdmission() {
        CancelMyAdmissionActivity mx = (CancelMyAdmissionActivity) target;
        String pendingDetail = mx.pendingDetail;
        // The admission id is element 2 of admissionInfo. A non-numeric value throws
        // NumberFormatException before any request is sent.
        int admissionId = Integer.parseInt((String) mx.admissionInfo.get(2));

        JSONObject requestJson = new JSONObject();
        String requestBody;
        try {
            // The Card field is sent only when the user gave a card, after converting its digits
            // with toLatinDigits.
            if (pendingDetail != null) {
                requestJson.put("Card", ApiDateUtils.toLatinDigits(pendingDetail));
            }
            requestJson.put("AdmissionID", admissionId);
            requestBody = requestJson.toString();
        } catch (Exception e) {
            e.printStackTrace();
            requestBody = null;
        }

        a0_2 response = AppUtils.sendRequestWithBody(HttpMethod.POST, "api/Admissions/MyAdmission/DeleteByID-v1", requestBody, ApiHost.Api);

        // On 200, b is replaced by the reply's Price, which kind 15 puts into its message. In
        // every other case, a failed parse included, b becomes "", so kind 15 never reads a null.
        if (response.b != null && response.a == HttpsURLConnection.HTTP_OK) {
            try {
                JSONObject jsonObject = new JSONObject(response.b);
                response.b = jsonObject.getString("Price");
            } catch (JSONException e) {
                e.printStackTrace();
                response.b = "";
            }
        } else {
            response.b = "";
        }

        // The casts to Object force the Object overload, which stores the progress bar as target,
        // the activity as progressBar and the reply as handler, the roles
        // showCancelAdmissionResult reads. Without them, a ProgressBar first argument would be a
        // KeyEvent.Callback, the other constructor would be chosen, and handler and progressBar
        // would swap.
        RequestTask requestTask = new RequestTask((Object) (ProgressBar) progressBar, (Object) mx, (Object) response, 15);

        Handler targetHandler = (Handler) handler;
        targetHandler.post(requestTask);
    }

    private void showCancelAdmissionResult() {
        ((ProgressBar) target).setVisibility(View.GONE);
        // Kind 15 is the UI step posted by cancelAdmission. target is the progress bar,
        // progressBar the activity and handler the reply.
        CancelMyAdmissionActivity activity = (CancelMyAdmissionActivity) progressBar;
        activity.btnCancelAdmission.setEnabled(true);

        a0_2 response = (a0_2) handler;
        int status = response.a;
        if (status == 200) {
            String refundText = activity.getString(2131755015);
            // The middle text depends on whether a card was given: with no card (pendingDetail
            // null) one resource is used, otherwise another.
            String cardText = activity.pendingDetail == null ? activity.getString(2131755016) : refundText;
            String message = String.format("%s %s %s %s",
                    activity.getString(2131755013), response.b, cardText, activity.getString(2131755014));
            String title = activity.getString(2131755209);
            // Returns after the success dialog so the error dialog below is not shown too.
            new MessageDialog(activity, message, title, activity.exitCallback).show();
            return;
        }
        // Any status other than 200 shows a TypedTextItem with mode 1 and no message.
        new TypedTextItem(activity, status, null, 1).show();
    }

    private void loadAccountList() {
        // Loads the accounts in the background thread and posts mode 13, with the progress bar
        // passed before the screen.
        ArrayList accounts = new DataRepository().loadAccounts();
        ActivityListAccount activityListAccount = (ActivityListAccount) target;
        activityListAccount.accounts = accounts;
        ActionRunnable postAction = new ActionRunnable((ProgressBar) progressBar, activityListAccount, 13);
        ((Handler)handler).post(postAction);
    }

    private void loadAccountSections() {
        ActivityListAccountJ activityListAccountJ = (ActivityListAccountJ) target;
        activityListAccountJ.accounts = new DataRepository().loadAccounts();
        // Mode 14 takes the screen first and the progress bar second, the reverse of mode 13
        // above.
        ActionRunnable postAction = new ActionRunnable(activityListAccountJ, (ProgressBar) progressBar, 14);
        ((Handler)handler).post(postAction);
    }

    private void saveAccountDetails() {
        AccountDetailsActivity accountDetailsActivity = (AccountDetailsActivity) target;
        String requestBody = null;
        // dataSource's ordinal selects the job: 0 saves profile fields, 1 loads cities, 2 uploads
        // the image and 3 deletes it.
        switch (accountDetailsActivity.dataSource.ordinal()) {
            case 0:
                DateRange model = accountDetailsActivity.profile;
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("CityId", model.cityId);
                    jsonObject.put("Gender", model.gender);
                    jsonObject.put("FirstName", ApiDateUtils.toLatinDigits(model.firstName));
                    jsonObject.put("LastName", ApiDateUtils.toLatinDigits(model.lastName));
                    jsonObject.put("IdCode", ApiDateUtils.toLatinDigits(model.getIdCode()));
                    requestBody = jsonObject.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If building the JSON failed, requestBody stays null and the PUT still goes out.
                // savedCount receives the reply's a, not a count.
                accountDetailsActivity.savedCount = AppUtils.sendRequestWithBody(HttpMethod.PUT, "api/users/data", requestBody, ApiHost.Reservation).a;
                break;

            case 1:
                // Ordinal 1 sends no request here. It only fills items from photoCache's city
                // list.
                accountDetailsActivity.items = (ArrayList) accountDetailsActivity.photoCache.loadCities();
                break;

            case 2:
                // convertImage is sent as the POST body as it stands, and savedCount again takes
                // the reply's a.
                accountDetailsActivity.savedCount = AppUtils.sendRequestWithBody(HttpMethod.POST, "api/User/Image/Base64", accountDetailsActivity.convertImage, ApiHost.Api).a;
                break;

            case 3:
                accountDetailsActivity.savedCount = AppUtils.sendRequest(HttpMethod.DELETE, "api/User/Image", ApiHost.Api).a;
                break;

            default:
                break;

        }

        // Posted with mode 26 after every ordinal, so the screen reads savedCount or items
        // depending on which job ran.
        ActionRunnable controller = new ActionRunnable((ProgressBar) progressBar, accountDetailsActivity, 26);
        ((Handler)handler).post(controller);
    }

    /**
     * Runs on the main thread. handler holds the IntRef with the reply code, and progressBar
     * holds the admission count.
     */
    private void showRecordAdmissionResult() {
        RecordAdmissionActivity recordAdmissionActivity = (RecordAdmissionActivity) target;
        String message = null;

        recordAdmissionActivity.progressBar.setVisibility(View.GONE);
        recordAdmissionActivity.btnRecordAdmission.setEnabled(true);

        // weekdayPicker's ordinal tells which step just finished: 0 checked existing admissions,
        // and 1 recorded them.
        int requestOrdinal = recordAdmissionActivity.weekdayPicker.ordinal();
        IntRef result = (IntRef) handler;
        switch (requestOrdinal) {
            case 0:
                // The branch tests the global code, but the failure dialog shows result.element, so
                // the earlier step has to set both.
                if (Global.selectedPlaceId == 200) {
                    IntRef admissionCount = (IntRef) progressBar;
                    // For example, a count of 3 sets the confirm mode to Count and asks a question
                    // built from two resources around 3. A count of 0 records straight away.
                    if (admissionCount.element > 0) {
                        // When admissions already exist, selectedItem.code is set to -1 and the user
                        // is asked before recording.
                        Global.selectedItem.code = -1;
                        recordAdmissionActivity.timeRangePicker = ConfirmMode.Count;

                        String question = String.format("%s %s %s", recordAdmissionActivity.getString(2131755699), Integer.valueOf(admissionCount.element), recordAdmissionActivity.getString(2131755700));

                        QuestionDialog controller = new QuestionDialog(recordAdmissionActivity, question, recordAdmissionActivity.endTimeDialog);
                        controller.show();
                    } else {
                        // weekdayPicker is switched to Record before the call, so the mode is
                        // already Record for the result that follows recordAdmission.
                        recordAdmissionActivity.weekdayPicker = AdmissionAction.Record;
                        recordAdmissionActivity.recordAdmission();
                    }
                } else {
                    TypedTextItem dialog = new TypedTextItem(recordAdmissionActivity, result.element, null, 2);
                    dialog.show();
                }
                break;

            case 1:
                // For a finished record, 200, 400, 402, 404, 406 and 410 each pick a message
                // resource. For example, 409 keeps message null and lets TypedTextItem choose the
                // text.
                switch (result.element) {
                    case 200:
                        message = recordAdmissionActivity.getString(2131755018);
                        break;

                    case 400:
                        message = recordAdmissionActivity.getString(2131755025);
                        break;

                    case 402:
                        message = recordAdmissionActivity.getString(2131755030);
                        break;

                    case 404:
                        message = recordAdmissionActivity.getString(2131755037);
                        break;

                    case 406:
                        message = recordAdmissionActivity.getString(2131755041);
                        break;

                    case 410:
                        message = recordAdmissionActivity.getString(2131755047);
                        break;
                }

                TypedTextItem dialog2 = new TypedTextItem(recordAdmissionActivity, result.element, message, 2);
                dialog2.show();
                break;

            default:
                break;
        }
    }

    /**
     * Every error here, a missing font config included, goes to loader.onFailed and shuts the
     * executor down.
     */
    private void initializeEmojiCompat() {
        // Kind 11 passes the config in target, the loader callback in progressBar and the loading
        // executor in handler.
        ProviderConfig providerConfig = (ProviderConfig) target;
        EmojiCompat.MetadataRepoLoaderCallback loader = (EmojiCompat.MetadataRepoLoaderCallback) progressBar;
        ThreadPoolExecutor executor = (ThreadPoolExecutor) handler;

        try {
            // create returns null when no font provider is found on the device. That case becomes
            // an exception so it reaches the shared failure path.
            FontRequestEmojiCompatConfig config = DefaultEmojiCompatConfig.create(providerConfig.context);
            if (config == null) {
                throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }
            // The font is fetched and loaded on this executor.
            config.setLoadingExecutor(executor);
            androidx.emoji2.text.i_2.a(config, new androidx.emoji2.text.k_2(loader, executor));
        } catch (Throwable throwable) {
            loader.onFailed(throwable);
            executor.shutdown();
        }
    }

    /**
     * Runs off the main thread. It sends the new-user form, discards the result and posts mode 12.
     */
    private void submitUserInfo() {
        RegisterUserActivity mx = (RegisterUserActivity) target;

        FormData formData = mx.formState;
        JSONObject jsonObject = new JSONObject();
        String jsonString = null;

        try {
            // Names and the id code go through toPersianDigits before being sent.
            jsonObject.put("FirstName", ApiDateUtils.toPersianDigits(formData.firstName));
            jsonObject.put("LastName", ApiDateUtils.toPersianDigits(formData.lastName));
            jsonObject.put("CityID", formData.cityId);
            jsonObject.put("UserType", formData.userType);
            jsonObject.put("Gender", formData.gender);
            jsonObject.put("IdCode", ApiDateUtils.toPersianDigits(formData.idCode));

            // ResellerID is sent only when both userType and resellerId are positive. For example,
            // userType 1 with resellerId 0 leaves it out.
            if (formData.userType > 0 && formData.resellerId > 0) {
                jsonObject.put("ResellerID", formData.resellerId);
            }

            jsonString = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If building the JSON failed, jsonString is null and the PUT is still sent. Its return
        // value is not kept here.
        ApiDateUtils.sendRequest(HttpMethod.PUT, "api/User/Info/New", jsonString);

        ActionRunnable controller = new ActionRunnable(mx, (ProgressBar) progressBar, 12);
        Handler actionHandler = (Handler) handler;
        actionHandler.post(controller);
    }

    private void handleTokenRequest() {
        Handler actionHandler;
        String apiInput = null;

        ActivityActivation targetActivity = (ActivityActivation) target;

        // requestType is mapped to a numeric code by ActivationStatusUtil, and each case below
        // handles one code. Every code, the default included, ends by posting mode 8.
        switch (ActivationStatusUtil.toCode(targetActivity.requestType)) {
            // Code 9 sends the pending key with the mobile to confirm a mobile change.
            case 9:
                apiInput = targetActivity.pendingValue;
                String userMobile = targetActivity.mobileNumber;

                JSONObject jsonObject = new JSONObject();
                String responseValue = null;
                try {
                    jsonObject.put("Key", apiInput);
                    jsonObject.put("Mobile", userMobile);

                    responseValue = jsonObject.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }


                ApiDateUtils.sendRequest(HttpMethod.POST, "api/User/MobileChange", responseValue);
                break;

            // Code 10 reads the mobile from confirmInquiryArgs[0] and the id code from [1]. The
            // array needs at least two elements.
            case 10:
                String[] userDetails = targetActivity.confirmInquiryArgs;
                String mobileNumber = userDetails[0];
                apiInput = userDetails[1];
                String verificationCode = targetActivity.pendingValue;

                JSONObject requestJson = new JSONObject();
                String requestBody = null;
                try {
                    // SecID comes from the global section id, so a section must be chosen before
                    // this step.
                    requestJson.put("SecID", Global.selectedSectionId);
                    requestJson.put("IdCode", apiInput);
                    requestJson.put("Mobile", mobileNumber);
                    requestJson.put("VerifyCode", verificationCode);

                    requestBody = requestJson.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }


                ApiDateUtils.sendRequest(HttpMethod.POST, "api/Sections/AddServiceProviders", requestBody);
                break;

            // Code 26 logs in for a token. resultCodes holds Activation in slot 0, UpdateReq in 1,
            // HasUpdate in 2 and the new-login flag in 3, and a slot stays 0 when its value is
            // never read.
            case 26:
                String mobileNumberOne = targetActivity.mobileNumber;
                String pendingValue = targetActivity.pendingValue;
                int[] resultCodes = new int[4];

                ConnectivityManager connectivityManager = (ConnectivityManager) Global.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                boolean connected = true;


                // With no active network, no request is sent: the global becomes -1 and slot 3 is
                // set to -1 below.
                if (networkInfo == null) {
                    Global.selectedPlaceId = -1;
                    connected = false;
                }

                if (connected) {

                    URL url = null;
                    HttpsURLConnection connection = null;

                    try {
                        url = new URL("https://api.clinic-portal.example/token?android_ver=2.0.24");
                        connection = (HttpsURLConnection) url.openConnection();

                        // Read and connect timeouts are 15000 ms each, so a silent server fails
                        // after 15 seconds at each stage.
                        connection.setReadTimeout(15000);
                        connection.setConnectTimeout(15000);
                        connection.setRequestMethod("POST");
                        connection.setDoInput(true);
                        connection.setDoOutput(true);


                        BufferedReader in = null;
                        String inputLine = null;

                        ArrayList<NameValuePair> params = new ArrayList<>();
                        params.add(new NameValuePair("UserName", mobileNumberOne));
                        params.add(new NameValuePair("Password", pendingValue));
                        // The token endpoint takes a password grant as a form body.
                        params.add(new NameValuePair("grant_type", "password"));

                        // Form-encode the credentials for the token endpoint
                        OutputStream os = connection.getOutputStream();
                        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, StandardCharsets.UTF_8));
                        StringBuilder result = new StringBuilder();
                        boolean first = true;

                        // Pairs are joined with & and each name and value is URL-encoded as UTF-8.
                        // For example, user "u" and password "p q" give
                        // "UserName=u&Password=p+q&grant_type=password".
                        for (NameValuePair pair : params) {
                            if (first)
                                first = false;
                            else
                                result.append("&");

                            result.append(URLEncoder.encode(pair.name, "UTF-8"));
                            result.append("=");
                            result.append(URLEncoder.encode(pair.value, "UTF-8"));
                        }

                        writer.write(result.toString());
                        writer.flush();
                        writer.close();
                        os.close();
                        connection.connect();
                        // The response code lands in the global. A failure in this request
                        // sets the global to 0.
                        Global.selectedPlaceId = connection.getResponseCode();
                        StringBuilder response = new StringBuilder();

                        // Only 200 replies are read. A 400 or 401 leaves the global at that code
                        // and every slot of resultCodes at 0.
                        if (Global.selectedPlaceId == HttpsURLConnection.HTTP_OK) {
                            in = new BufferedReader(new InputStreamReader(connection.getInputStream()));

                            // Only the first line of the reply is read, so the token JSON has to
                            // arrive on one line.
                            inputLine = in.readLine();
                            if (inputLine != null)
                                response.append(inputLine);

                            in.close();
                        }

                        if (Global.selectedPlaceId == HttpsURLConnection.HTTP_OK) {

                            try {

                                JSONObject json = new JSONObject(response.toString());
                                DetailInfo detailInfo = Global.sessionState;
                                detailInfo.message = json.getString("access_token");
                                detailInfo.hint = json.getString("token_type");
                                // The token and type are written to the shared session state
                                // before this parse. If Activation or UserType is not numeric, the
                                // inner catch leaves those values in memory but writes nothing to
                                // preferences.
                                resultCodes[0] = Integer.parseInt(json.getString("Activation"));
                                detailInfo.code = Integer.parseInt(json.getString("UserType"));

                                String lastname = json.getString("LastName");

                                String serverDate = json.getString("ServerDate");
                                // ServerDate is converted and then given Persian digits before
                                // being stored as the session title.
                                detailInfo.title = ApiDateUtils.toPersianDigits(new DateConverter().convertServerDate(serverDate));
                                boolean updateReq = Boolean.parseBoolean(json.getString("UpdateReq"));
                                if (updateReq)
                                    resultCodes[1] = 1;
                                else
                                    resultCodes[1] = 0;

                                boolean hasUpdate = Boolean.parseBoolean(json.getString("HasUpdate"));
                                if (hasUpdate)
                                    resultCodes[2] = 1;
                                else
                                    resultCodes[2] = 0;

                                // Slot 3 is 1 for a new login or when the last name is empty or
                                // "null". For example, NewLogin "false" with LastName "null" still
                                // gives 1.
                                boolean checkRcordName = Boolean.parseBoolean(json.getString("NewLogin"));
                                if (checkRcordName || lastname.isEmpty() || lastname.equals("null"))
                                    checkRcordName = true;
                                else
                                    checkRcordName = false;

                                resultCodes[3] = checkRcordName ? 1 : 0;

                                // Preferences are written only after every field above has parsed.
                                // apply() commits them asynchronously.
                                Global.preferencesEditor.putString("access_token", detailInfo.message);
                                Global.preferencesEditor.putString("token_type", detailInfo.hint);
                                Global.preferencesEditor.putString("ID", json.getString("ID"));
                                Global.preferencesEditor.putInt("UserType", detailInfo.code);

                                // CheckRecordName is true only when a real last name came back.
                                // This is the inverse of the last-name part of slot 3.
                                checkRcordName = !(lastname.isEmpty() || lastname.equals("null"));
                                Global.preferencesEditor.putBoolean("CheckRecordName", checkRcordName);
                                Global.preferencesEditor.apply();

                            } catch (Exception e) {
                                // A parse failure here still leaves the global at 200, so only
                                // resultCodes and preferences show that parsing stopped.
                                Log.e("ContentValues", "Error Exception", e);
                            }
                        }
                    } catch (Exception e) {
                        Log.e("ContentValues", "Error Exception", e);
                        // Any exception outside the inner parse, such as a timeout or a failed
                        // connection, sets the global to 0.
                        Global.selectedPlaceId = 0;
                    } finally {
                        if (connection != null) {
                            connection.disconnect();
                        }
                    }
                } else {
                    // Slot 3 is -1 only when there was no network.
                    resultCodes[3] = -1;
                }

                // Code 26 always stores the array, even all zeros, so the screen can read it in
                // the follow-up.
                targetActivity.resultCodes = resultCodes;
                break;

            // Codes 30 and 31 send the same login and new-mobile requests as kind 6, but through
            // ApiDateUtils.sendRequest, and nothing here keeps their result.
            case 30:
                apiInput = targetActivity.mobileNumber;

                JSONObject obj = new JSONObject();
                String body = null;
                try {
                    obj.put("Mobile", apiInput);

                    body = obj.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ApiDateUtils.sendRequest(HttpMethod.POST, "api/User/Login", body);
                break;



            case 31:
                apiInput = targetActivity.mobileNumber;

                ApiDateUtils.sendRequest(HttpMethod.GET, "api/User/NewMobile?mobile=" + apiInput, null);
                break;

            // Code 32 asks for a verification code for the section, with the mobile in
            // confirmInquiryArgs[0] and the id code in [1].
            case 32:
                String[] confirmInquiryArgs = targetActivity.confirmInquiryArgs;
                String paramMobile = confirmInquiryArgs[0];
                String ideaCode = confirmInquiryArgs[1];

                JSONObject json = new JSONObject();
                String strBody = null;
                try {
                    json.put("Mobile", paramMobile);
                    json.put("IdCode", ideaCode);
                    json.put("SectionID", Global.selectedSectionId);

                    strBody = json.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ApiDateUtils.sendRequest(HttpMethod.POST, "api/Sections/SendVerfiyCode", strBody);
                break;

            default:
                break;
        }

        // Posted with mode 8 for every code. Here the screen comes first and the progress bar
        // second.
        ActionRunnable controller = new ActionRunnable(targetActivity, (ProgressBar) progressBar, 8);
        actionHandler = (Handler) handler;
        actionHandler.post(controller);

    }

    private void requestMobileVerification() {
        String body;
        GetMobileActivityJ activity = (GetMobileActivityJ) target;

        // requestType 27 sends a login POST and 10 sends a new-mobile GET. Any other value sends
        // nothing but still posts mode 10.
        if (activity.requestType == 27) {
            String apiInput = activity.mobile;

            JSONObject obj = new JSONObject();
            body = null;
            try {
                obj.put("Mobile", apiInput);

                body = obj.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            ApiDateUtils.sendRequest(HttpMethod.POST, "api/User/Login", body);
        } else if (activity.requestType == 10) {
            String apiInput = activity.mobile;

            ApiDateUtils.sendRequest(HttpMethod.GET, "api/User/NewMobile?mobile=" + apiInput, null);
        }


        // Mode 10 is posted after either request or none, and nothing here records the request's
        // result.
        ActionRunnable action = new ActionRunnable(activity, (ProgressBar) progressBar, 10);
        Handler mainHandler = (Handler) handler;
        mainHandler.post(action);
    }

}
