/*
 * Carries out one numbered step of the app's screens, chosen by taskId, against a target and a
 * payload whose types that id fixes. Many steps are background loads: they send a request through
 * AppUtils, parse the JSON into models, store them on the target activity or dialog, and then post
 * a follow-up task to the Handler given as payload. That follow-up is usually a UiUpdateTask,
 * sometimes a StatusResultTask or another ActionRunnable. Other steps are the UI side: they hide a
 * progress view, re-enable buttons and show content, a dialog or a toast according to a result
 * code. The code comes from a field of the screen, from a Ref.IntRef or response in payload, or
 * from the shared Global.selectedPlaceId, which several loads reset to 0 first. Global also
 * carries the selected section, provider, selection step and cacheVersion between steps, so the
 * steps that set them must run before the ones that read them.
 */
package app.background.tasks;

import admission.ReservationForm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.clearcut.a0_2;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import app.admission.AdmissionController;

import admissionmodel.AdmissionFilter;
import model.DateRange;
import slots.TimeSlot;


import admissions.listeners.AdmissionOperation;
import admissions.listeners.AdmissionDetailsDialog;

import app.ui.list.DetailListAdapter;

import api.ApiMode;
import http.HttpMethod;

import app.ui.listeners.ActivationCountdownTimer;
import app.ui.listeners.DigitsFormatter;
import app.ui.listeners.LoginMode;

import concurrent.Releasable;

import app.profile.AdmissionListMode;
import app.profile.AdmissionTab;
import app.profile.ProfileImageHandler;
import app.profile.ProfileRequestType;
import app.profile.SimpleOptionAdapter;

import data.FactorDetails;
import config.Endpoints;

import dates.DateConverter;

import core.result.InvalidStateException;

import home.AdvertisingItem;
import app.patient.items.PhotoItem;
import home.CommentItem;
import app.patient.items.DoctorItem;
import home.ProfileResponse;

import app.util.AppUtils;

import lists.ItemEntry;
import lists.ListItem;
import lists.ListSection;
import types.ListType;

import app.remote3.DataRepository;

import messages.ErrorTextResolver;

import B2.ClinicSearchOutputModel;
import app.reservation.ProfileInfo;
import B2.DoctorSearchOutputModel;
import B2.PatientModel;
import B2.VisitFeeModel;

import paging.Paginator;

import fragment.PatientMainSection;

import app.register.ProvinceDialog;

import repository.DataHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.recordupdate.ServiceCenterScreen;

import models.ServiceCenterModel;

import app.settings.PublicItemModel;
import app.settings.ErrorDialog;
import app.settings.FormData;
import app.dialogs.DialogResultListener;
import app.settings.DetailInfo;

import status.ActivationStatusUtil;

import support.FontApplier;
import app.recent.RecentVisitsData;
import support.StatusResultTask;

import app.text2.ApiDateUtils;

import wallet.TransactionItem;

import app.menu.CallbackHandler;

import net.fensalix.fensalix.doctor.main.RegisterDrActivity;
import net.fensalix.fensalix.doctor.manage_admissions.CancelAdmByDateActivity;
import net.fensalix.fensalix.doctor.manage_admissions.ReserveInPersonActivity;
import net.fensalix.fensalix.doctor.manage_admissions.SearchAdmissionsActivity;
import net.fensalix.fensalix.doctor.setting.record_update.ServiceCenterActivity;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.patient.dashboard.AccountDetailsActivity;
import net.fensalix.fensalix.patient.dashboard.DashboardActivity;
import net.fensalix.fensalix.patient.dashboard.MyAdmissionsActivity;
import net.fensalix.fensalix.patient.main.PatientMainActivity;
import net.fensalix.fensalix.patient.reservation.ClinicDoctorsActivity;
import net.fensalix.fensalix.patient.reservation.DoctorProfileActivity;
import net.fensalix.fensalix.patient.reservation.DoctorsActivity;
import net.fensalix.fensalix.patient.reservation.ExpertisesActivity;
import net.fensalix.fensalix.patient.reservation.TempReserveActivity;
import net.fensalix.fensalix.patient.reservation.VisitFeesActivity;
import net.fensalix.fensalix.patient.wallet.TransactionsActivity;
import net.fensalix.fensalix.register_login.ActivityActivation;
import net.fensalix.fensalix.register_login.GetMobileActivity;
import net.fensalix.fensalix.register_login.GetMobileActivityJ;
import net.fensalix.fensalix.register_login.LoginActivity;
import net.fensalix.fensalix.register_login.RegisterUserActivity;
import net.fensalix.fensalix.register_login.UserTypeActivity;
import net.fensalix.fensalix.setting_service_provider.ActivityListAccount;
import net.fensalix.fensalix.setting_service_provider.ActivityListAccountJ;
import net.fensalix.fensalix.user.ActivityDashboardUser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Runnable whose run() dispatches on taskId to one of twenty-nine numbered steps, 0 to 28; every
 * other id goes to the PatientMainActivity section loader. Each step casts target and payload to
 * the exact types it needs, so whoever builds an instance must pair each id with matching objects,
 * or the cast fails with ClassCastException. For example, 17 needs a CancelAdmByDateActivity
 * target and a Handler payload, while 18 needs that activity and the response object that 17
 * produced.
 */
public final class ActionRunnable implements Runnable {
    /**
     * Picks the step in run(). It is final and set once, so a given instance always runs the same
     * step however often it is posted.
     */
    public final int taskId;
    /**
     * Usually the activity or dialog whose fields the step reads and writes. In steps 13, 26 and
     * 27 it is the ProgressBar to hide instead, and in steps 6 and 21 it is a FontApplier or a
     * Releasable.
     */
    public final Object target;
    /**
     * For background loads this is the Handler that receives the follow-up task. For UI steps it
     * may carry the result itself: a Ref.IntRef code (1, 4, 9), a response (18), a FactorDetails
     * (24), a ProgressBar (8, 10, 12, 14) or the activity (13, 26, 27). Steps 6, 16 and 21 take a
     * Typeface, an OnBackPressedDispatcher and a Runnable.
     */
    public final Object payload;

    /**
     * The argument order is target, payload, id, unlike the field order. Steps 17 and 23 build
     * their own follow-ups this way, as new ActionRunnable(screen, result, nextId), so the result
     * object becomes the next step's payload.
     */
    public ActionRunnable(Object target, Object payload, int taskId) {
        this.taskId = taskId;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Step 28, a background load. For the MyAdmissions tab it fetches one page of past admissions
     * into itemList, using pageSize and currentPage. For TempReserve it clears the shared code and
     * stores tempReserve's result, computed from totalCount, in pendingTitle. Any other tab stores
     * nothing, yet UiUpdateTask 22 is still posted to the payload Handler.
     */
    private final void loadMyAdmissions() {
        MyAdmissionsActivity activity = (MyAdmissionsActivity) target;
        AdmissionTab requestType = activity.currentType;
        if (requestType == null) {
            // This guard throws UninitializedPropertyAccessException naming the unset field.
            // Intrinsics.throwUninitializedPropertyAccessException always throws, so the throw
            // null after it is never reached. The same pair guards every nullable view or field
            // read in this class.
            Intrinsics.throwUninitializedPropertyAccessException("currentType");
            throw null;
        }
        AdmissionTab myAdmissions = AdmissionTab.MyAdmissions;
        AdmissionController admissionController = activity.adapter;
        if (requestType == myAdmissions) {
            activity.itemList = admissionController.fetchLastAdmissions(activity.pageSize, activity.currentPage);
        } else if (requestType == AdmissionTab.TempReserve) {
            // Reset to 0 before tempReserve runs, so later readers of Global.selectedPlaceId see 0
            // unless something sets it again.
            Global.selectedPlaceId = 0;
            activity.pendingTitle = admissionController.tempReserve(activity.totalCount);
        }
        UiUpdateTask task = new UiUpdateTask(22, activity);
        ((Handler) payload).post(task);
    }

    /**
     * Step 1, the UI side of the doctor-profile loads, driven by activity.requestType. Ordinal 0
     * fills the doctor header and five collapsible info sections; ordinal 1 shows the admission
     * area; ordinal 2 shows comments and scores. Ordinal 3 shows a dialog for the Ref.IntRef code
     * in payload, and ordinal 4 only hides the indicator. Any other ordinal throws
     * InvalidStateException, but only after the indicator is hidden.
     */
    private final void showDoctorProfileResult() {
        DoctorProfileActivity activity = (DoctorProfileActivity) target;
        ProfileSection requestType = activity.requestType;
        if (requestType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("requestType");
            throw null;
        }
        // NotifyMe has its own indicator, and every other request type hides the shared
        // progressBar. Both are hidden before the ordinal is examined, so even an unknown type
        // leaves no spinner showing when it throws.
        if (requestType == ProfileSection.NotifyMe) {
            View pbNotifyMe = activity.pbNotifyMe;
            if (pbNotifyMe == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pbNotifyMe");
                throw null;
            }
            pbNotifyMe.setVisibility(8);
        } else {
            View progressBar = activity.progressBar;
            if (progressBar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                throw null;
            }
            progressBar.setVisibility(8);
        }
        ProfileSection requestType2 = activity.requestType;
        if (requestType2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("requestType");
            throw null;
        }
        int ordinal = requestType2.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        // Only ordinal 3 uses the payload, and it must be a Ref.IntRef there.
                        new TypedTextItem(activity, ((Ref.IntRef) payload).element, null, 1).show();
                        return;
                    }
                    if (ordinal != 4) {
                        throw new InvalidStateException(0);
                    }
                } else {
                    // The flag is cleared here whatever the code. The ordinal-1 branch starts
                    // another load only while showAdmissions is true.
                    activity.showAdmissions = false;
                    // Comments and scores are filled only when the shared code is 200. On any
                    // other code nothing else happens in this branch and the step ends.
                    if (Global.selectedPlaceId == 200) {
                        // The comment list gets a DetailListAdapter, sized by itemWidthAdmissions,
                        // only when it is non-empty. A doctor with no comments keeps llvComments
                        // hidden, but the score row below is still filled and shown.
                        if (!((ArrayList) activity.admissionHelper.comments).isEmpty()) {
                            RecyclerView rvComments = activity.rvComments;
                            if (rvComments == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("rvComments");
                                throw null;
                            }
                            rvComments.setAdapter(new DetailListAdapter((ArrayList) activity.admissionHelper.comments,
                                    activity.itemWidthAdmissions, activity));
                            View llvComments = activity.llvComments;
                            if (llvComments == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("llvComments");
                                throw null;
                            }
                            llvComments.setVisibility(0);
                        }
                        TextView txtAverageStar = activity.txtRating;
                        if (txtAverageStar == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("txtRating");
                            throw null;
                        }
                        // The three score strings come from admissionHelper: averageStar goes to
                        // txtRating, offerPercentage to txtExperience and count to txtFees. Each
                        // is cast to String, so admissionHelper must hold text there.
                        txtAverageStar.setText((String) activity.admissionHelper.averageStar);
                        TextView txtOfferPercentage = activity.txtExperience;
                        if (txtOfferPercentage == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("txtExperience");
                            throw null;
                        }
                        txtOfferPercentage.setText((String) activity.admissionHelper.offerPercentage);
                        TextView txtCount = activity.txtFees;
                        if (txtCount == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("txtFees");
                            throw null;
                        }
                        txtCount.setText((String) activity.admissionHelper.count);
                        View llhScores = activity.llhScores;
                        if (llhScores == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("llhScores");
                            throw null;
                        }
                        llhScores.setVisibility(0);
                        return;
                    }
                }
            } else {
                // Ordinal 1 makes the admission, office-message and office-info blocks visible
                // whatever the code. Only the choice between the doctor card and the no-admission
                // block depends on Global.selectedPlaceId.
                View llvAdmissions = activity.llvAdmissions;
                if (llvAdmissions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("llvAdmissions");
                    throw null;
                }
                llvAdmissions.setVisibility(0);
                View llvOfficeMessage = activity.llvOfficeMessage;
                if (llvOfficeMessage == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("llvOfficeMessage");
                    throw null;
                }
                llvOfficeMessage.setVisibility(0);
                View llvOfficeInfo = activity.llvOfficeInfo;
                if (llvOfficeInfo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("llvOfficeInfo");
                    throw null;
                }
                llvOfficeInfo.setVisibility(0);
                if (Global.selectedPlaceId == 200) {
                    // With code 200 but an empty activity.comments list, neither the doctor card
                    // nor the no-admission block is touched, so both keep their previous
                    // visibility and no days adapter is set.
                    if (!activity.comments.isEmpty()) {
                        View llvHaveAdmission = activity.llvDoctorCard;
                        if (llvHaveAdmission == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("llvDoctorCard");
                            throw null;
                        }
                        llvHaveAdmission.setVisibility(0);
                        View llvNotAdmission = activity.llvNotAdmission;
                        if (llvNotAdmission == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("llvNotAdmission");
                            throw null;
                        }
                        llvNotAdmission.setVisibility(8);
                        View rvDays = activity.rvDays;
                        if (rvDays == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rvDays");
                            throw null;
                        }
                        // setPadding takes pixels, so both lists get a 10-pixel top inset and no
                        // other padding once the card is shown.
                        rvDays.setPadding(0, 10, 0, 0);
                        View rvAdmissions = activity.rvAdmissions;
                        if (rvAdmissions == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rvAdmissions");
                            throw null;
                        }
                        rvAdmissions.setPadding(0, 10, 0, 0);
                        RecyclerView daysList = activity.rvDays;
                        if (daysList == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rvDays");
                            throw null;
                        }
                        daysList.setAdapter(new MultiTypeAdapter(0, activity));
                        // A fresh main-looper Handler, not the payload, runs UiUpdateTask 1 at
                        // least 100 ms later. By then the days adapter from the line above is
                        // already in place.
                        new Handler(Looper.getMainLooper()).postDelayed(new UiUpdateTask(1, activity), 100L);
                    }
                } else {
                    View llvHaveAdmission = activity.llvDoctorCard;
                    if (llvHaveAdmission == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("llvDoctorCard");
                        throw null;
                    }
                    llvHaveAdmission.setVisibility(8);
                    View llvNotAdmission = activity.llvNotAdmission;
                    if (llvNotAdmission == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("llvNotAdmission");
                        throw null;
                    }
                    llvNotAdmission.setVisibility(0);
                }
                // showAdmissions turns this result into a second request. requestType becomes
                // Comments and loadDoctorInfo is called, so any later run of this step reads
                // Comments as its request type. The ordinal-2 branch clears the flag again.
                if (activity.showAdmissions) {
                    activity.requestType = ProfileSection.Comments;
                    activity.loadDoctorInfo();
                    return;
                }
            }
        } else {
            // Ordinal 0 fills the header only when the ProfileInfo's own statusCode is 200, not
            // Global.selectedPlaceId; otherwise the step ends with nothing shown beyond the hidden
            // indicator. The photo is set only when hasImage is true, so the ImageView otherwise
            // keeps whatever it showed.
            ProfileInfo doctorInfo = activity.timeHelper;
            if (doctorInfo.statusCode == 200) {
                if (doctorInfo.hasImage) {
                    ImageView ivPhoto = activity.ivProfileImage;
                    if (ivPhoto == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivProfileImage");
                        throw null;
                    }
                    ivPhoto.setImageBitmap(doctorInfo.image);
                }
                TextView txtDrName = activity.txtDoctorName;
                if (txtDrName == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txtDoctorName");
                    throw null;
                }
                txtDrName.setText(activity.timeHelper.fullName);
                TextView txtExpertise = activity.txtSpecialty;
                if (txtExpertise == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txtSpecialty");
                    throw null;
                }
                txtExpertise.setText(activity.timeHelper.subExpertise);
                TextView txtOfficeMessage = activity.txtOfficeMessage;
                if (txtOfficeMessage == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txtOfficeMessage");
                    throw null;
                }
                txtOfficeMessage.setText(activity.timeHelper.description);
                TextView txtAddress = activity.txtAddress;
                if (txtAddress == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txtAddress");
                    throw null;
                }
                txtAddress.setText(activity.timeHelper.address);
                TextView txtPhones = activity.txtPhone;
                if (txtPhones == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txtPhone");
                    throw null;
                }
                txtPhones.setText(activity.timeHelper.phones);
                // These fifteen views are looked up by resource id on every result. Each section's
                // layout toggles its content through VisibilityToggleListener, with a different second
                // argument (0 to 4) per section.
                View aboutClinicLayout = (LinearLayoutCompat) activity.findViewById(2131296694);
                View phonesLayout = (LinearLayoutCompat) activity.findViewById(2131296695);
                View waitingLimitLayout = (LinearLayoutCompat) activity.findViewById(2131296696);
                View howToReserveLayout = (LinearLayoutCompat) activity.findViewById(2131296697);
                View howToViewAdmissionLayout = (LinearLayoutCompat) activity.findViewById(2131296698);
                TextView aboutClinicTitle = (TextView) activity.findViewById(2131297229);
                TextView phonesTitle = (TextView) activity.findViewById(2131297230);
                TextView waitingLimitTitle = (TextView) activity.findViewById(2131297231);
                TextView howToReserveTitle = (TextView) activity.findViewById(2131297232);
                TextView howToViewAdmissionTitle = (TextView) activity.findViewById(2131297233);
                TextView aboutClinicContent = (TextView) activity.findViewById(2131297224);
                TextView phonesContent = (TextView) activity.findViewById(2131297225);
                TextView waitingLimitContent = (TextView) activity.findViewById(2131297226);
                TextView howToReserveContent = (TextView) activity.findViewById(2131297227);
                TextView howToViewAdmissionContent = (TextView) activity.findViewById(2131297228);
                // Arrays.copyOf at the array's own length just passes the same values as varargs.
                // Each "%s" slot is filled in order, so the title is the prefix string, the
                // doctor's fullName and the suffix string joined by single spaces.
                aboutClinicTitle.setText(String.format("%s %s %s",
                        Arrays.copyOf(new Object[]{activity.getString(2131755397), activity.timeHelper.fullName,
                        activity.getString(2131755398)}, 3)));
                // The about text repeats the title's prefix string, then the name, the address and
                // a closing string: four values joined by spaces.
                String aboutPrefix = activity.getString(2131755397);
                ProfileInfo doctorInfo2 = activity.timeHelper;
                aboutClinicContent.setText(String.format("%s %s %s %s",
                        Arrays.copyOf(new Object[]{aboutPrefix, doctorInfo2.fullName, doctorInfo2.address,
                        activity.getString(2131755396)}, 4)));
                aboutClinicLayout.setOnClickListener(new VisibilityToggleListener(aboutClinicContent, 0));
                phonesTitle.setText(activity.getString(2131755401));
                phonesContent.setText(activity.timeHelper.phones);
                phonesLayout.setOnClickListener(new VisibilityToggleListener(phonesContent, 1));
                waitingLimitTitle.setText(activity.getString(2131755400));
                waitingLimitContent.setText(activity.getString(2131755399));
                waitingLimitLayout.setOnClickListener(new VisibilityToggleListener(waitingLimitContent, 2));
                howToReserveTitle.setText(String.format("%s %s %s",
                        Arrays.copyOf(new Object[]{activity.getString(2131755394), activity.timeHelper.fullName,
                        activity.getString(2131755395)}, 3)));
                howToReserveContent.setText(String.format("%s %s %s",
                        Arrays.copyOf(new Object[]{activity.getString(2131755392), activity.timeHelper.fullName,
                        activity.getString(2131755393)}, 3)));
                howToReserveLayout.setOnClickListener(new VisibilityToggleListener(howToReserveContent, 3));
                howToViewAdmissionTitle.setText(String.format("%s %s",
                        Arrays.copyOf(new Object[]{activity.timeHelper.fullName, activity.getString(2131755391)}, 2)));
                // subExpertise appears twice in this six-part text, each time between fixed
                // resource strings, after the name and its own lead-in string.
                howToViewAdmissionContent.setText(String.format("%s %s %s %s %s %s",
                        Arrays.copyOf(new Object[]{activity.timeHelper.fullName, activity.getString(2131755388),
                        activity.timeHelper.subExpertise, activity.getString(2131755389), activity.timeHelper.subExpertise,
                        activity.getString(2131755390)}, 6)));
                howToViewAdmissionLayout.setOnClickListener(new VisibilityToggleListener(howToViewAdmissionContent, 4));
                View llvDoctorInfo = activity.llvDoctorInfo;
                if (llvDoctorInfo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("llvDoctorInfo");
                    throw null;
                }
                llvDoctorInfo.setVisibility(0);
                View btnInPersonAdmission = activity.btnInPersonAdmission;
                if (btnInPersonAdmission == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnInPersonAdmission");
                    throw null;
                }
                // Once the info block is shown, a simulated click on the in-person admission
                // button runs whatever listener that button has. Loading the profile therefore
                // moves straight on to that button's action.
                btnInPersonAdmission.performClick();
                return;
            }
        }
    }

    /**
     * Step 2, a background load for DoctorsActivity. For searchType ordinal 0 it posts a doctor
     * search built from searchParams and stores the parsed rows in recentVisits; for ordinal 1 it
     * loads cities into cityList. Any other ordinal throws before anything is posted. UiUpdateTask
     * 2 is posted after either load.
     */
    private final void loadDoctors() {
        DoctorsActivity activity = (DoctorsActivity) target;
        SearchScope requestType = activity.searchType;
        if (requestType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchType");
            throw null;
        }
        int ordinal = requestType.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new InvalidStateException(0);
            }
            activity.cityList = (ArrayList) activity.filterHelper.loadCities();
        } else {
            DataHelper dataHelper = activity.pagingHelper;
            // getClass() has no effect other than throwing NullPointerException when the helper is
            // null, before any request is built. The same call appears before other helper uses
            // below.
            dataHelper.getClass();
            PatientModel input = activity.searchParams;
            Intrinsics.checkNotNullParameter(input, "input");
            // PatientModel fields are reused for this search. patientId is the page, patientType
            // the city, firstName the free-text Param and idCode the provider name. lastName is
            // the English sub-expertise name, and verified asks only for providers with
            // admissions.
            JSONObject record = new JSONObject();
            String requestBody;
            try {
                record.put("pageId", input.patientId);
                int cityId = input.patientType;
                // A city of -1 or below means no city filter, so CityId is left out; 0 and above
                // are sent. For example, -1 omits the key and 5 sends CityId 5.
                if (cityId > -1) {
                    record.put("CityId", cityId);
                }
                String param = input.firstName;
                if (param != null) {
                    // Param and SpName pass through ApiDateUtils.toLatinDigits before sending,
                    // while the sub-expertise name goes out as entered. Null fields are left out
                    // of the body.
                    record.put("Param", ApiDateUtils.toLatinDigits(param));
                }
                String spName = input.idCode;
                if (spName != null) {
                    record.put("SpName", ApiDateUtils.toLatinDigits(spName));
                }
                String expertiseName = input.lastName;
                if (expertiseName != null) {
                    record.put("SubExpertiseNameEn", expertiseName);
                }
                if (input.verified) {
                    record.put("HasAdm", "true");
                }
                requestBody = record.toString();
            } catch (Exception e) {
                e.printStackTrace();
                requestBody = null;
            }
            a0_2 response = AppUtils.sendRequestWithBody(HttpMethod.POST, "api/ServiceProvider/search", requestBody,
                    ApiMode.Reservation);
            ArrayList recentVisits = new ArrayList<>();
            // The body is parsed only when response.b is non-null and response.a is 200. Otherwise
            // recentVisits becomes an empty list, so a failed search clears earlier results rather
            // than keeping them.
            if (response.b != null && response.a == 200) {
                try {
                    String body = response.b;
                    JSONArray jsonArray = new JSONArray(body);
                    int length = jsonArray.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject jObject = jsonArray.getJSONObject(i);
                        String image = jObject.getString("image");
                        Intrinsics.checkNotNullExpressionValue(image, "getString(...)");
                        String imagePath = jObject.getString("imagePath");
                        Intrinsics.checkNotNullExpressionValue(imagePath, "getString(...)");
                        Bitmap bitmap;
                        // A picture is fetched only when the image name is non-empty. A slash is
                        // appended to imagePath when its last character is not one, so "pics" with
                        // "x.jpg" gives "pics/x.jpg", while "pics/" is used as is.
                        if (image.length() > 0) {
                            if (imagePath.charAt(imagePath.length() - 1) != '/') {
                                imagePath = imagePath + "/";
                            }
                            bitmap = dataHelper.loader.downloadBitmap(imagePath + image);
                        } else {
                            bitmap = null;
                        }
                        String address = jObject.getString("address");
                        // getString returns a JSON null as the text "null", which is replaced here
                        // by an empty address. The other string fields are taken as returned.
                        if (address.equals("null")) {
                            address = "";
                        }
                        String spName = jObject.getString("spName");
                        String subExpertiseName = jObject.getString("subExpertiseName");
                        String seoTitle = jObject.getString("seoTitle");
                        boolean isServiceProvider = Boolean.parseBoolean(jObject.getString("isServiceProvider"));
                        DoctorSearchOutputModel model = new DoctorSearchOutputModel();
                        model.spName = spName;
                        model.address = address;
                        model.subExpertiseName = subExpertiseName;
                        model.seoTitle = seoTitle;
                        model.image = bitmap;
                        model.isServiceProvider = isServiceProvider;
                        recentVisits.add(model);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            activity.recentVisits = recentVisits;
        }
        UiUpdateTask task = new UiUpdateTask(2, activity);
        ((Handler) payload).post(task);
    }

    /**
     * Step 3, a background load. A new DataHelper(2) fetches expertises with an empty first
     * argument and the activity's cityId, stores them in expertises, and posts UiUpdateTask 3.
     */
    private final void loadExpertises() {
        ExpertisesActivity current = ExpertisesActivity.instance;
        DataHelper dataHelper = new DataHelper(2);
        ExpertisesActivity activity = (ExpertisesActivity) target;
        activity.expertises = dataHelper.fetchExpertises("", activity.cityId);
        UiUpdateTask task = new UiUpdateTask(3, activity);
        ((Handler) payload).post(task);
    }

    /**
     * UI step after a temporary reservation request. Confirm and payment-by-credit are re-enabled
     * before the result is read, so they are usable again whatever the outcome. Ordinal 0 reads
     * the code kept in the activity's formState and ordinal 1 reads the Ref.IntRef payload. Any
     * other ordinal throws, after the controls are re-enabled.
     */
    private final void showTempReserveResult() {
        TempReserveActivity activity = (TempReserveActivity) target;
        View progressBar = activity.progressBar;
        String message = null;
        if (progressBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
            throw null;
        }
        progressBar.setVisibility(8);
        View btnConfirm = activity.btnConfirm;
        if (btnConfirm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnConfirm");
            throw null;
        }
        // dialogType starts at 1 and changes only for a 402 on the ordinal-0 path, where it
        // becomes 3.
        int dialogType = 1;
        btnConfirm.setEnabled(true);
        View btnPaymentByCredit = activity.btnPaymentByCredit;
        if (btnPaymentByCredit == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnPaymentByCredit");
            throw null;
        }
        btnPaymentByCredit.setEnabled(true);
        ReserveMode requestType = activity.reserveMode;
        if (requestType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("reserveMode");
            throw null;
        }
        int ordinal = requestType.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new InvalidStateException(0);
            }
            Ref.IntRef progressState = (Ref.IntRef) payload;
            int code = progressState.element;
            if (code == 200) {
                // The selection is cleared (code -1) only on success, before the confirmation
                // dialog opens.
                Global.selectedItem.code = -1;
                String title = activity.getString(2131755017);
                String content = activity.getString(2131755209);
                // The screen's ActionDispatcher(this, 1): closes it once the dialog is dismissed.
                DialogResultListener confirmListener = activity.loadSectionsAction;
                Intrinsics.checkNotNull(title);
                Intrinsics.checkNotNull(content);
                new MessageDialog(activity, title, content, confirmListener).show();
                return;
            }
            // On the ordinal-1 path, 402 gets one message and 403 or 406 another. Any other
            // failure shows the dialog with a null message and only the code.
            if (code != 402) {
                if (code == 403 || code == 406) {
                    message = activity.getString(2131755045);
                }
            } else {
                message = activity.getString(2131755029);
            }
            int resultCode = progressState.element;
            new TypedTextItem(activity, resultCode, message, 1).show();
            return;
        }
        // Ordinal 0 reads the code kept in activity.formState.id, not the payload.
        int code = activity.formState.id;
        if (code == 200) {
            // On 200 the factor is shown, and no dialog is shown.
            activity.showPayment();
            return;
        }
        // On the ordinal-0 path, 402 gets a message and dialog type 3, and 409 gets a message with
        // type 1. Any other failure gets a null message and type 1.
        if (code != 402) {
            if (code == 409) {
                message = activity.getString(2131755045);
            }
        } else {
            message = activity.getString(2131755031);
            dialogType = 3;
        }
        int resultCode = activity.formState.id;
        new TypedTextItem(activity, resultCode, message, dialogType).show();
    }

    /**
     * Step 5, a background load. It fetches the fee list for Global.selectedSectionId and
     * Global.selectedProviderId, so both must be set by an earlier selection; section 3 and
     * provider 12 request "api/VisitFees/Section/3/12". Each row becomes a VisitFeeModel of ID,
     * Fee, Title and Description. A failed response leaves visitFees empty, and UiUpdateTask 6 is
     * posted either way.
     */
    private final void loadVisitFees() {
        VisitFeesActivity activity = (VisitFeesActivity) target;
        activity.feeParser.getClass();
        int i = 0;
        // Cleared before the fee request, so a code left by an earlier step does not reach later
        // readers unless something sets it again.
        Global.selectedPlaceId = 0;
        a0_2 response = AppUtils.sendRequest(HttpMethod.GET,
                "api/VisitFees/Section/" + Global.selectedSectionId + "/" + Global.selectedProviderId, ApiMode.Api);
        ArrayList visitFees = new ArrayList<>();
        if (response.b != null && response.a == 200) {
            try {
                String body = response.b;
                JSONArray jsonArray = new JSONArray(body);
                int length = jsonArray.length();
                for (; i < length; i++) {
                    JSONObject jObject = jsonArray.getJSONObject(i);
                    int id = jObject.getInt("ID");
                    int fee = jObject.getInt("Fee");
                    String title = jObject.getString("Title");
                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                    String description = jObject.getString("Description");
                    Intrinsics.checkNotNullExpressionValue(description, "getString(...)");
                    visitFees.add(new VisitFeeModel(id, fee, title, description));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        activity.visitFees = visitFees;
        UiUpdateTask task = new UiUpdateTask(6, activity);
        ((Handler) payload).post(task);
    }

    /**
     * Step 7, a background load. It requests the page in activity.pageNumber through
     * DigitsFormatter.appendNumber. Each row becomes a TransactionItem whose amount is the Amount
     * text followed by a resource string as "%s %s", with description, DateShamsi and Time copied
     * as text. It then posts UiUpdateTask 8.
     */
    private final void loadTransactions() {
        TransactionsActivity activity = (TransactionsActivity) target;
        ApiDateUtils loader = activity.loader;
        int pageNumber = activity.pageNumber;
        loader.getClass();
        a0_2 response = AppUtils.sendRequest(HttpMethod.GET,
                DigitsFormatter.appendNumber("api/FinAccounts/CreditTransactions-V1?pageId=", pageNumber), ApiMode.Api);
        // A failed or non-200 request adds nothing, so the rows of earlier pages stay and the list
        // simply does not grow.
        ArrayList transactions = new ArrayList<>();
        if (response.b != null && response.a == 200) {
            try {
                String body = response.b;
                JSONArray jsonArray = new JSONArray(body);
                int length = jsonArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jObject = jsonArray.getJSONObject(i);
                    String amount = String.format("%s %s",
                            Arrays.copyOf(new Object[]{jObject.getString("Amount"), activity.getString(2131755918)}, 2));
                    String description = jObject.getString("Description");
                    Intrinsics.checkNotNullExpressionValue(description, "getString(...)");
                    String date = jObject.getString("DateShamsi");
                    Intrinsics.checkNotNullExpressionValue(date, "getString(...)");
                    String time = jObject.getString("Time");
                    Intrinsics.checkNotNullExpressionValue(time, "getString(...)");
                    TransactionItem item = new TransactionItem();
                    item.amount = amount;
                    item.description = description;
                    item.date = date;
                    item.time = time;
                    transactions.add(item);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Each page adds to the rows already loaded.
        activity.transactions.addAll(transactions);
        UiUpdateTask task = new UiUpdateTask(8, activity);
        ((Handler) payload).post(task);
    }

    /**
     * UI step after an activation request. The indicator is hidden and the verify button
     * re-enabled before the code is read from Global.selectedPlaceId.
     */
    private final void handleActivationResult() {
        int flag = ActivityActivation.DEFAULT;
        ActivityActivation activity = (ActivityActivation) target;
        activity.getClass();
        ((ProgressBar) payload).setVisibility(8);
        activity.resendView.setEnabled(true);
        int code = Global.selectedPlaceId;
        // A success in mode 27 leaves this screen in both branches, through finish() below.
        // resultCodes needs at least four entries, and index 3 equal to 1 picks the user-type
        // screen.
        if (code == 200 && activity.requestType == 27) {
            if (activity.resultCodes[3] == 1) {
                // The selection is reset and cacheVersion set to 14 before the next screen opens.
                // handleRegisterResult routes to login only when cacheVersion is 14.
                Global.resetSelection();
                Global.cacheVersion = 14;
                activity.startActivity(new Intent(activity, UserTypeActivity.class));
            } else {
                Intent intent = new Intent(activity, LoginActivity.class);
                // The whole resultCodes array is handed to LoginActivity under the key
                // "GetNewToken".
                intent.putExtra("GetNewToken", activity.resultCodes);
                activity.startActivity(intent);
            }
            activity.finish();
            return;
        }
        // Outside mode 27, a 200 counts as success only for modes 31, 32 and 33. These start a new
        // ActivationCountdownTimer and relabel the resend view. A 200 in any other mode falls
        // through to the error dialog below, carrying that code.
        if (code == 200) {
            int mode = activity.requestType;
            if (mode == 31 || mode == 32 || mode == 33) {
                new ActivationCountdownTimer(activity).start();
                activity.resendView.setText(activity.getString(2131755871));
                return;
            }
        }
        (activity.errorDialog = new ErrorDialog(activity, activity.codeSender, null, "", Global.selectedPlaceId, 2,
                activity.requestType)).show();
    }

    /**
     * Step 9, the UI side of the mobile-number request. The indicator is hidden and continue
     * re-enabled before the Ref.IntRef code in payload is read. On 200 it opens ActivityActivation
     * with the mobile under "Register" in Login mode or "ChangeMobile" in NewMobile mode, and does
     * nothing in any other mode. This screen is not finished in either case.
     */
    private final void handleMobileResult() {
        GetMobileActivity activity = (GetMobileActivity) target;
        View progressBar = activity.progressBar;
        String message = null;
        if (progressBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
            throw null;
        }
        progressBar.setVisibility(8);
        View btnContinue = activity.continueButton;
        if (btnContinue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnContinue");
            throw null;
        }
        btnContinue.setEnabled(true);
        Ref.IntRef progressState = (Ref.IntRef) payload;
        int code = progressState.element;
        if (code == 200) {
            LoginMode requestType = activity.mode;
            if (requestType == null) {
                Intrinsics.throwUninitializedPropertyAccessException("requestType");
                throw null;
            }
            if (requestType == LoginMode.Login) {
                Intent intent = new Intent(activity, ActivityActivation.class);
                String mobile = activity.mobile;
                if (mobile == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mobile");
                    throw null;
                }
                intent.putExtra("Register", mobile);
                activity.startActivity(intent);
                return;
            }
            if (requestType == LoginMode.NewMobile) {
                Intent intent = new Intent(activity, ActivityActivation.class);
                String mobile = activity.mobile;
                if (mobile == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mobile");
                    throw null;
                }
                intent.putExtra("ChangeMobile", mobile);
                activity.startActivity(intent);
                return;
            }
            return;
        }
        // 402 always gets a message, and 409 gets one only in NewMobile mode. Every other failure,
        // including a 409 in other modes, shows the dialog with a null message and just the code.
        if (code == 402) {
            message = activity.getString(2131755027);
        } else if (code == 409) {
            LoginMode requestType = activity.mode;
            if (requestType == null) {
                Intrinsics.throwUninitializedPropertyAccessException("requestType");
                throw null;
            }
            if (requestType == LoginMode.NewMobile) {
                message = activity.getString(2131755044);
            }
        }
        new TypedTextItem(activity, progressState.element, message, 1).show();
    }

    /**
     * Same flow as handleMobileResult, but the code comes from Global.selectedPlaceId. The request
     * type is mapped through ActivationStatusUtil.toCode: 26 opens activation under "Register", 9
     * under "ChangeMobile", and any other value does nothing on success.
     */
    private final void handleMobileResultJ() {
        GetMobileActivityJ current = GetMobileActivityJ.instance;
        GetMobileActivityJ activity = (GetMobileActivityJ) target;
        ((ProgressBar) payload).setVisibility(8);
        activity.helpLink.setEnabled(true);
        int code = Global.selectedPlaceId;
        if (code == 200) {
            int typeCode = ActivationStatusUtil.toCode(activity.requestType);
            if (typeCode != 9) {
                if (typeCode != 26) {
                    return;
                }
                Intent intent = new Intent(activity, ActivityActivation.class);
                intent.putExtra("Register", activity.mobile);
                activity.startActivity(intent);
                return;
            }
            Intent intent = new Intent(activity, ActivityActivation.class);
            intent.putExtra("ChangeMobile", activity.mobile);
            activity.startActivity(intent);
            return;
        }
        // Failures go to the activity's own showDialog with an empty text and the code, not to
        // TypedTextItem as in step 9.
        activity.showDialog("", code);
    }

    /**
     * Step 11, a background step for LoginActivity. It sends GET api/User/Authorize through
     * ApiDateUtils.sendRequest with a null third argument and keeps nothing from the call here.
     * UiUpdateTask 9 is posted only after the request has returned.
     */
    private final void authorize() {
        LoginActivity loginActivity = (LoginActivity) target;
        loginActivity.tokenStore.getClass();
        ApiDateUtils.sendRequest(HttpMethod.GET, "api/User/Authorize", null);
        UiUpdateTask task = new UiUpdateTask(9, loginActivity);
        ((Handler) payload).post(task);
    }

    /**
     * Step 12, the UI side of registration; success here is 204, not 200. What follows depends on
     * Global.cacheVersion. With 14 it saves UserType to preferences and opens LoginActivity with
     * it under "Register", without finishing this screen. With 26 it sets cacheVersion to 5, opens
     * the user dashboard and finishes. Any other value does nothing.
     */
    private final void handleRegisterResult() {
        RegisterUserActivity current = RegisterUserActivity.instance;
        RegisterUserActivity activity = (RegisterUserActivity) target;
        ((ProgressBar) payload).setVisibility(8);
        activity.submitText.setEnabled(true);
        int code = Global.selectedPlaceId;
        if (code == 204) {
            int appState = Global.cacheVersion;
            if (appState == 14) {
                SharedPreferences.Editor editor = Global.preferencesEditor;
                FormData formData = activity.formState;
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the UserType is readable before LoginActivity starts.
                editor.putInt("UserType", formData.userType);
                Global.preferencesEditor.apply();
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.putExtra("Register", formData.userType);
                activity.startActivity(intent);
                return;
            }
            if (appState == 26) {
                Global.cacheVersion = 5;
                activity.startActivity(new Intent(activity, ActivityDashboardUser.class));
                activity.finish();
            }
            return;
        }
        // 406 gets a long toast with its own text from this activity, and every other non-204 code
        // goes through showErrorMessage.
        if (code == 406) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(2131755370), 1).show();
            return;
        }
        showErrorMessage(code);
    }

    /**
     * Step 13, a UI step. Target is the ProgressBar and payload the ActivityListAccount, the
     * reverse of step 14. On a Global.selectedPlaceId of 200 the list gets a MultiTypeAdapter(3,
     * activity). Any other code shows a toast through showErrorMessage and leaves the list as it
     * was.
     */
    private final void showAccountList() {
        ActivityListAccount current = ActivityListAccount.instance;
        ((ProgressBar) target).setVisibility(8);
        int code = Global.selectedPlaceId;
        if (code == 200) {
            ActivityListAccount activity = (ActivityListAccount) payload;
            RecyclerView recyclerView = activity.recyclerView;
            if (recyclerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                throw null;
            }
            recyclerView.setAdapter(new MultiTypeAdapter(3, activity));
            return;
        }
        showErrorMessage(code);
    }

    /**
     * Step 14, the same flow as step 13 for ActivityListAccountJ. Here target is the activity and
     * payload the ProgressBar, and the adapter is built with the one-argument MultiTypeAdapter
     * constructor.
     */
    private final void showAccountListJ() {
        int flag = ActivityListAccountJ.defaultFlag;
        ActivityListAccountJ activity = (ActivityListAccountJ) target;
        ((ProgressBar) payload).setVisibility(8);
        int code = Global.selectedPlaceId;
        if (code == 200) {
            activity.recyclerView.setAdapter(new MultiTypeAdapter(activity));
            return;
        }
        showErrorMessage(code);
    }

    // Shows the toast that matches an unsuccessful HTTP status code.
    private static void showErrorMessage(int code) {
        // Each listed code maps to one string resource, and every branch passes Global.appContext,
        // so the toast works whichever screen is showing or gone.
        if (code == -1) {
            Context appContext = Global.appContext;
            DigitsFormatter.showErrorToast(appContext, 2131755368, appContext, 1);
            return;
        }
        if (code == 400) {
            Context appContext = Global.appContext;
            DigitsFormatter.showErrorToast(appContext, 2131755023, appContext, 1);
            return;
        }
        if (code == 401) {
            Context appContext = Global.appContext;
            DigitsFormatter.showErrorToast(appContext, 2131755348, appContext, 1);
            return;
        }
        if (code == 403) {
            Context appContext = Global.appContext;
            DigitsFormatter.showErrorToast(appContext, 2131755351, appContext, 1);
            return;
        }
        if (code == 404) {
            Context appContext = Global.appContext;
            DigitsFormatter.showErrorToast(appContext, 2131755034, appContext, 1);
            return;
        }
        if (code == 500) {
            Context appContext = Global.appContext;
            DigitsFormatter.showErrorToast(appContext, 2131755366, appContext, 1);
            return;
        }
        if (code == 504) {
            Context appContext = Global.appContext;
            DigitsFormatter.showErrorToast(appContext, 2131755050, appContext, 1);
            return;
        }
        // Any code not listed, such as 502 or 0, shows the same text as 500.
        Context appContext = Global.appContext;
        DigitsFormatter.showErrorToast(appContext, 2131755366, appContext, 1);
    }

    /**
     * Step 15, a background step for RegisterDrActivity. It posts IdCode and CityId to
     * api/Account/login and hands only the numeric result to StatusResultTask(code, 1, activity)
     * on the payload Handler. If the body can't be built, the request still goes out with a null
     * body.
     */
    private final void loginDoctor() {
        int flag = RegisterDrActivity.DEFAULT_STATE;
        RegisterDrActivity activity = (RegisterDrActivity) target;
        String idCode = activity.idCode;
        // status holds the picked city's code (DEFAULT_STATE 0 while none is picked).
        int cityId = activity.status;
        Intrinsics.checkNotNullParameter(idCode, "idCode");
        JSONObject record = new JSONObject();
        String requestBody;
        try {
            record.put("IdCode", idCode);
            record.put("CityId", cityId);
            requestBody = record.toString();
        } catch (Exception e) {
            e.printStackTrace();
            requestBody = null;
        }
        int code = AppUtils.sendRequestWithBody(HttpMethod.POST, "api/Account/login", requestBody, ApiMode.Api2).a;
        StatusResultTask task = new StatusResultTask(code, 1, activity);
        ((Handler) payload).post(task);
    }

    /**
     * ComponentActivity's step that hands the back-invoked dispatcher of the window to the
     * OnBackPressedDispatcher once the activity is created (API 33 and later).
     */
    private final void addBackPressedObserver() {
        ComponentActivity activity = (ComponentActivity) target;
        OnBackPressedDispatcher owner = (OnBackPressedDispatcher) payload;
        LifecycleEventObserver observer = (source, event) -> {
            // The lambda sees every lifecycle event but acts only on ON_CREATE. The SDK test
            // guards the call, since getOnBackInvokedDispatcher exists only from API 33.
            if (event == Lifecycle.Event.ON_CREATE && Build.VERSION.SDK_INT >= 33) {
                owner.setOnBackInvokedDispatcher(activity.getOnBackInvokedDispatcher());
            }
        };
        // An observer added to a lifecycle already past CREATED receives the missed events on
        // registration, so ON_CREATE still arrives if this step runs late.
        activity.getLifecycle().addObserver(observer);
    }

    /**
     * Step 17, a background step. It builds a cancel-by-range request from admissionParams and the
     * provider and section held in Global, posts it, and hands the whole response on as a new
     * ActionRunnable for step 18. That follow-up goes to the payload Handler, so step 18 reads the
     * response from its own payload.
     */
    private final void cancelAdmissionsByDate() {
        int flag = CancelAdmByDateActivity.DEFAULT_STATE;
        CancelAdmByDateActivity activity = (CancelAdmByDateActivity) target;
        DateRange input = activity.admissionParams;
        Intrinsics.checkNotNullParameter(input, "input");
        JSONObject record = new JSONObject();
        String requestBody;
        try {
            int admStatus = input.admStatus;
            // admStatus 0 means no status filter and is left out; higher values are shifted down
            // by one. For example, 1 is sent as 0 and 3 as 2.
            if (admStatus > 0) {
                admStatus--;
                record.put("AdmStatus", admStatus);
            }
            record.put("AdmType", input.admType);
            record.put("ServiceProviderID", Global.selectedProviderId);
            record.put("SectionID", Global.selectedSectionId);
            // Each bound joins the dashed date and the form's time text with a literal T. The time
            // is not formatted here, so it must already be in the form the API accepts.
            record.put("StartDate", ApiDateUtils.formatDateDashed(input.startDate) + "T" + input.startTime);
            record.put("EndDate", ApiDateUtils.formatDateDashed(input.endDate) + "T" + input.endTime);
            requestBody = record.toString();
        } catch (Exception e) {
            e.printStackTrace();
            requestBody = null;
        }
        a0_2 response = AppUtils.sendRequestWithBody(HttpMethod.POST, "api/Admissions/Post-v1", requestBody, ApiMode.Api);
        ActionRunnable task = new ActionRunnable(activity, response, 18);
        ((Handler) payload).post(task);
    }

    /**
     * Step 18, a UI step. The indicator is hidden and the cancel button re-enabled before the
     * response in payload is read. On 200 the dialog text is response.b placed between two
     * resource strings, joined by spaces, with dialog type 1.
     */
    private final void showCancelResult() {
        CancelAdmByDateActivity activity = (CancelAdmByDateActivity) target;
        View progressBar = activity.progressBar;
        if (progressBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
            throw null;
        }
        progressBar.setVisibility(8);
        View btnCancelAdmission = activity.btnCancelAdmission;
        if (btnCancelAdmission == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnCancelAdmission");
            throw null;
        }
        btnCancelAdmission.setEnabled(true);
        a0_2 response = (a0_2) payload;
        if (response.a == 200) {
            String message = String.format("%s %s %s",
                    Arrays.copyOf(new Object[]{activity.getString(2131755011), response.b, activity.getString(2131755012)}, 3));
            int code = response.a;
            new TypedTextItem(activity, code, message, 1).show();
            return;
        }
        int code = response.a;
        // A 404 names the admission type by indexing a string-array resource with
        // admissionParams.admType, so admType must be a valid index into that array; that dialog
        // uses type 2. Any other code shows type 1 with no text.
        if (code == 404) {
            String[] stringArray = activity.getResources().getStringArray(2130903046);
            Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
            String message = String.format("%s %s %s",
                    Arrays.copyOf(new Object[]{activity.getString(2131755035), stringArray[activity.admissionParams.admType],
                    activity.getString(2131755036)}, 3));
            int resultCode = response.a;
            new TypedTextItem(activity, resultCode, message, 2).show();
            return;
        }
        new TypedTextItem(activity, code, null, 1).show();
    }

    /**
     * Step 19, a background step. It sends the in-person reservation as a PUT to
     * api/Admissions/ServiceProviderReserved and passes only the numeric result to
     * StatusResultTask(code, 2, activity) on the payload Handler.
     */
    private final void reserveInPerson() {
        int flag = ReserveInPersonActivity.defaultState;
        ReserveInPersonActivity activity = (ReserveInPersonActivity) target;
        ReservationForm input = activity.reservationData;
        Intrinsics.checkNotNullParameter(input, "input");
        JSONObject record = new JSONObject();
        String requestBody;
        try {
            // The form keeps the admission id in index, the first name in name, the last name in
            // mobile, the mobile number in phone and the fee ids in items (as the submit click
            // fills it).
            record.put("id", input.index);
            record.put("FirstName", input.name);
            record.put("LastName", input.mobile);
            record.put("Mobile", input.phone);
            // new JSONArray(input.items) sends all chosen fee ids as one VisitFeeID array, so two
            // fees go out as a single two-element list.
            record.put("VisitFeeID", new JSONArray(input.items));
            requestBody = record.toString();
        } catch (Exception e) {
            e.printStackTrace();
            requestBody = null;
        }
        int code = AppUtils.sendRequestWithBody(HttpMethod.PUT, "api/Admissions/ServiceProviderReserved", requestBody,
                ApiMode.Api).a;
        StatusResultTask task = new StatusResultTask(code, 2, activity);
        ((Handler) payload).post(task);
    }

    /**
     * Step 20, a background step driven by searchMode. Ordinal 0 searches admissions for the
     * selected provider and section. Ordinals 1 to 4 act on the admission at selectedIndex in the
     * current list and store only the result in statusCode. Any other ordinal throws. Each path
     * that does not throw ends by posting UiUpdateTask 15.
     */
    private final void searchAdmissions() {
        SearchAdmissionsActivity activity = (SearchAdmissionsActivity) target;
        AdmissionOperation requestType = activity.searchMode;
        String requestBody = null;
        if (requestType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("requestType");
            throw null;
        }
        int ordinal = requestType.ordinal();
        HttpMethod post = HttpMethod.POST;
        ApiMode api = ApiMode.Api;
        // The screen's request helper.
        ApiDateUtils repository = activity.helper;
        if (ordinal != 0) {
            if (ordinal != 1) {
                HttpMethod put = HttpMethod.PUT;
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            throw new InvalidStateException(0);
                        }
                        // Ordinals 1 to 4 need selectedIndex to point into admissions; an index
                        // past the end throws IndexOutOfBoundsException before any request is
                        // made.
                        int id = ((TimeSlot) activity.admissions.get(activity.selectedIndex)).id;
                        repository.getClass();
                        // Only the result code is kept, stored in statusCode. The admissions list
                        // stays as it was until the next search.
                        activity.statusCode = AppUtils.sendRequestWithBody(post, "api/serviceProviders/CallAdm?admId=" + id, "", api).a;
                    } else {
                        int id = ((TimeSlot) activity.admissions.get(activity.selectedIndex)).id;
                        repository.getClass();
                        // Ordinals 2 and 3 use PUT with an empty body and the id only in the path.
                        // Ordinal 4 uses POST with the id as the admId query, and ordinal 1 sends
                        // it inside a JSON body.
                        activity.statusCode = AppUtils.sendRequestWithBody(put, "api/Admissions/Cancel/byID/" + id, "", api).a;
                    }
                } else {
                    int id = ((TimeSlot) activity.admissions.get(activity.selectedIndex)).id;
                    repository.getClass();
                    activity.statusCode = AppUtils.sendRequestWithBody(put, "api/Admissions/Done/" + id, "", api).a;
                }
            } else {
                // Ordinal 1 wraps the single id in an array of one object, so id 42 is sent as
                // [{"AdmissionID":42}].
                int id = ((TimeSlot) activity.admissions.get(activity.selectedIndex)).id;
                repository.getClass();
                JSONArray idArray = new JSONArray();
                JSONObject record = new JSONObject();
                try {
                    record.put("AdmissionID", id);
                    idArray.put(record);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String body = idArray.toString();
                Intrinsics.checkNotNullExpressionValue(body, "toString(...)");
                activity.statusCode = AppUtils.sendRequestWithBody(post, "api/Admissions/byID/Post", body, api).a;
            }
        } else {
            ApiDateUtils dateUtils = repository;
            AdmissionFilter input = activity.filter;
            Intrinsics.checkNotNullParameter(input, "input");
            Global.selectedPlaceId = 0;
            JSONObject record = new JSONObject();
            try {
                // This asks for the screen's page. The range covers whole days, from 00:00:00 on
                // the start date to 23:59:59 on the end date.
                record.put("Page", activity.page);
                record.put("AdmType", input.admType);
                record.put("ServiceProviderID", Global.selectedProviderId);
                record.put("SectionID", Global.selectedSectionId);
                record.put("StartDate", ApiDateUtils.formatDateDashed((String) input.startDate).concat("T00:00:00"));
                record.put("EndDate", ApiDateUtils.formatDateDashed((String) input.endDate).concat("T23:59:59"));
                // Status works like admStatus in step 17: 0 is left out, and higher values go down
                // by one before sending.
                int status = input.status;
                if (status > 0) {
                    status--;
                    record.put("Status", status);
                }
                // A later page asks with the filter the shown list was searched with, not one edited since.
                if (activity.page > 1) {
                    record = new JSONObject(activity.searched).put("Page", activity.page);
                } else {
                    activity.searched = record.toString();
                }
                requestBody = record.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            a0_2 response = AppUtils.sendRequestWithBody(post, "api/Admissions/SPList-V1", requestBody, api);
            ArrayList admissions = new ArrayList<>();
            if (response.b != null && response.a == 200) {
                try {
                    String body = response.b;
                    JSONArray jsonArray = new JSONArray(body);
                    int length = jsonArray.length();
                    for (int i = 0; i < length; i++) {
                        String[] dateTime = new String[2];
                        JSONObject jObject = jsonArray.getJSONObject(i);
                        int admStatus = jObject.getInt("AdmStatus");
                        String date = jObject.getString("Date");
                        Intrinsics.checkNotNullExpressionValue(date, "getString(...)");
                        // dateTime[0] is the date converted by formatJalaliDate with mode 0.
                        // dateTime[1] is characters 11 to 15 of the raw value, the HH:mm part of a
                        // yyyy-MM-ddTHH:mm:ss string.
                        dateTime[0] = ApiDateUtils.formatJalaliDate(date, 0);
                        dateTime[1] = date.substring(11, 16);
                        Intrinsics.checkNotNullExpressionValue(dateTime[1], "substring(...)");
                        String admTypeText = jObject.getString("AdmType");
                        Intrinsics.checkNotNull(admTypeText);
                        // An empty or "null" AdmType is treated as 0; any other text must parse as
                        // an int.
                        int admType = admTypeText.length() == 0 || admTypeText.equals("null") ? 0 : Integer.parseInt(admTypeText);
                        int totalFee;
                        String visitFeeTitle;
                        // Fees are summed only for statuses 3 and above, except 6; other statuses
                        // show 0 and an empty title. For example, rows of 1500 and 2500 give
                        // totalFee 4000, and visitFeeTitle keeps only the last row's title.
                        if (admStatus >= 3 && admStatus != 6) {
                            String visitFees = jObject.getString("VisitFees");
                            JSONArray feeArray = new JSONArray(visitFees);
                            int feeCount = feeArray.length();
                            visitFeeTitle = "";
                            totalFee = 0;
                            for (int j = 0; j < feeCount; j++) {
                                JSONObject feeObject = feeArray.getJSONObject(j);
                                totalFee += feeObject.getInt("Fee");
                                visitFeeTitle = feeObject.getString("Title");
                            }
                        } else {
                            visitFeeTitle = "";
                            totalFee = 0;
                        }
                        // NumberFormat for Locale.US groups thousands with commas whatever the
                        // device locale, so 4000 is shown as "4,000" followed by the resource
                        // string.
                        String feeText = String.format("%s %s",
                                Arrays.copyOf(new Object[]{NumberFormat.getNumberInstance(Locale.US).format(totalFee),
                                activity.getString(2131755731)}, 2));
                        int id = jObject.getInt("ID");
                        String fullName = jObject.getString("FullName");
                        String idCode = jObject.getString("IdCode");
                        String mobile = jObject.getString("Mobile");
                        String slotDate = dateTime[0];
                        String slotTime = dateTime[1];
                        TimeSlot timeSlot = new TimeSlot();
                        timeSlot.id = id;
                        timeSlot.status = admStatus;
                        timeSlot.kind = admType;
                        timeSlot.totalFee = totalFee;
                        timeSlot.feeText = feeText;
                        timeSlot.visitFeeTitle = visitFeeTitle;
                        timeSlot.fullName = fullName;
                        timeSlot.idCode = idCode;
                        timeSlot.mobile = mobile;
                        timeSlot.date = slotDate;
                        timeSlot.time = slotTime;
                        admissions.add(timeSlot);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // A later page's rows are added after the rows listed already.
            if (activity.page > 1) {
                admissions.addAll(0, activity.admissions);
            }
            // With page 2, 20 listed rows and 20 new ones become a 40-row list, the old rows
            // first. On page 1 the new list replaces the old one outright, so a failed first page
            // empties it.
            activity.admissions = admissions;
        }
        UiUpdateTask task = new UiUpdateTask(15, activity);
        ((Handler) payload).post(task);
    }

    /**
     * Step 21 runs the payload Runnable and releases the target in a finally block. Release
     * therefore happens once whether run returns or throws, and an exception from run still
     * propagates after the release.
     */
    private final void runAndRelease() {
        Runnable action = (Runnable) payload;
        Releasable releasable = (Releasable) target;
        // A null target throws NullPointerException here, before the action runs, so there is
        // never a run without a matching release.
        releasable.getClass();
        try {
            action.run();
        } finally {
            releasable.release();
        }
    }

    /**
     * Step 22, a background step driven by requestType. Ordinal 0 loads the account's
     * service-centre data into geoLocation, ordinal 1 saves geoLocation, and ordinal 2 loads a
     * list into serviceCenterList through CallbackHandler(16).loadCities. Any other ordinal
     * throws. UiUpdateTask 18 is posted after each of the three.
     */
    private final void serviceCenterRequest() {
        ServiceCenterActivity activity = (ServiceCenterActivity) target;
        ServiceCenterScreen requestType = activity.requestType;
        String requestBody = null;
        if (requestType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("requestType");
            throw null;
        }
        int ordinal = requestType.ordinal();
        DataRepository dataRepository = activity.locationHelper;
        ApiMode api2 = ApiMode.Api2;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new InvalidStateException(0);
                }
                activity.serviceCenterList = (ArrayList) new CallbackHandler(16).loadCities();
            } else {
                // CityID, Name, Address and Phone1 are always sent, and every other text field
                // only when non-empty. A field cleared in the form is therefore left out of the
                // body rather than sent empty.
                ServiceCenterModel input = activity.geoLocation;
                dataRepository.getClass();
                Intrinsics.checkNotNullParameter(input, "input");
                JSONObject record = new JSONObject();
                try {
                    // A centre opened from the list for editing (id > 0) goes out with its ID.
                    if (input.id > 0) {
                        record.put("ID", input.id);
                    }
                    record.put("CityID", input.cityId);
                    record.put("Name", input.name);
                    record.put("Address", input.address);
                    record.put("Phone1", input.phone1);
                    if (input.phone2.length() > 0) {
                        record.put("Phone2", input.phone2);
                    }
                    if (input.mobile.length() > 0) {
                        record.put("Mobile", input.mobile);
                    }
                    if (input.description.length() > 0) {
                        record.put("Description", input.description);
                    }
                    if (input.latitude.length() > 0) {
                        record.put("Latitude", input.latitude);
                    }
                    if (input.longitude.length() > 0) {
                        record.put("Longitude", input.longitude);
                    }
                    if (input.instagramId.length() > 0) {
                        record.put("InstagramId", input.instagramId);
                    }
                    if (input.telegramId.length() > 0) {
                        record.put("TelegramID", input.telegramId);
                    }
                    if (input.siteAddress.length() > 0) {
                        record.put("SiteAddress", input.siteAddress);
                    }
                    if (input.email.length() > 0) {
                        record.put("Email", input.email);
                    }
                    requestBody = record.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The save's code reaches the UI step through Global.selectedPlaceId. An edited
                // centre is updated as the Java editor does it (PUT api/ServiceCenters).
                if (input.id > 0) {
                    AppUtils.sendRequestWithBody(HttpMethod.PUT, "api/ServiceCenters", requestBody, ApiMode.Api);
                } else {
                    AppUtils.sendRequestWithBody(HttpMethod.POST, "api/Account/ServiceCenter", requestBody, api2);
                }
            }
        } else {
            dataRepository.getClass();
            a0_2 response = AppUtils.sendRequest(HttpMethod.GET, "api/Account/serviceCenter-data", api2);
            // A new model is filled field by field. On a failed request geoLocation is replaced by
            // this blank model, and on a parse error the fields set before the failure remain.
            ServiceCenterModel serviceCenter = new ServiceCenterModel();
            if (response.b != null && response.a == 200) {
                try {
                    JSONObject jObject = new JSONObject(response.b);
                    String address = jObject.getString("address");
                    Intrinsics.checkNotNullParameter(address, "<set-?>");
                    serviceCenter.address = address;
                    if (Intrinsics.areEqual(address, "null")) {
                        serviceCenter.address = "";
                    }
                    String phone = jObject.getString("phone");
                    Intrinsics.checkNotNullParameter(phone, "<set-?>");
                    serviceCenter.phone1 = phone;
                    if (Intrinsics.areEqual(phone, "null")) {
                        serviceCenter.phone1 = "";
                    }
                    // data is itself JSON text inside the outer object and is parsed a second
                    // time. mobile, cityId, cityName and serviceCenterName are read from it.
                    JSONObject data = new JSONObject(jObject.getString("data"));
                    String mobile = data.getString("mobile");
                    Intrinsics.checkNotNullParameter(mobile, "<set-?>");
                    serviceCenter.mobile = mobile;
                    if (Intrinsics.areEqual(mobile, "null")) {
                        serviceCenter.mobile = "";
                    }
                    // A "null" cityId becomes -1; otherwise getInt reads the number. Every string
                    // field turns "null" into an empty string.
                    if (Intrinsics.areEqual(data.getString("cityId"), "null")) {
                        serviceCenter.cityId = -1;
                    } else {
                        serviceCenter.cityId = data.getInt("cityId");
                    }
                    String cityName = data.getString("cityName");
                    Intrinsics.checkNotNullParameter(cityName, "<set-?>");
                    serviceCenter.cityName = cityName;
                    if (Intrinsics.areEqual(cityName, "null")) {
                        serviceCenter.cityName = "";
                    }
                    String serviceCenterName = data.getString("serviceCenterName");
                    Intrinsics.checkNotNullParameter(serviceCenterName, "<set-?>");
                    serviceCenter.name = serviceCenterName;
                    if (Intrinsics.areEqual(serviceCenterName, "null")) {
                        serviceCenter.name = "";
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            activity.geoLocation = serviceCenter;
        }
        UiUpdateTask task = new UiUpdateTask(18, activity);
        ((Handler) payload).post(task);
    }

    /**
     * Step 23, a background step. It fetches the factor for the dialog's admission id, fills a
     * FactorDetails and hands it to step 24 on the payload Handler. All six fields start as empty
     * strings, so a failed request still gives step 24 an object with "" in every label.
     */
    private final void loadFactor() {
        int i = 0;
        AdmissionDetailsDialog dialog = (AdmissionDetailsDialog) target;
        int admissionId = dialog.value;
        Context context = dialog.context;
        Intrinsics.checkNotNullParameter(context, "context");
        a0_2 response = AppUtils.sendRequest(HttpMethod.GET,
                DigitsFormatter.appendNumber("api/FinAccounts/SPFactors?AdmID=", admissionId), ApiMode.Api);
        FactorDetails factorDetails = new FactorDetails();
        factorDetails.factorId = "";
        factorDetails.factorStatus = "";
        factorDetails.paymentType = "";
        factorDetails.paymentDate = "";
        factorDetails.amountPaid = "";
        factorDetails.visitFeeTitle = "";
        if (response.b != null && response.a == 200) {
            try {
                JSONObject jObject = new JSONObject(response.b);
                String factorId = jObject.getString("ID");
                Intrinsics.checkNotNullParameter(factorId, "<set-?>");
                factorDetails.factorId = factorId;
                // FactorStatus, and PayType below, are indexes into string-array resources and
                // must fall within those arrays. amountPaid is SumOfPayments followed by a
                // resource string.
                String[] statuses = context.getResources().getStringArray(2130903053);
                Intrinsics.checkNotNullExpressionValue(statuses, "getStringArray(...)");
                String factorStatus = statuses[jObject.getInt("FactorStatus")];
                Intrinsics.checkNotNullParameter(factorStatus, "<set-?>");
                factorDetails.factorStatus = factorStatus;
                factorDetails.amountPaid = String.format("%s %s",
                        Arrays.copyOf(new Object[]{jObject.getString("SumOfPayments"), context.getString(2131755731)}, 2));
                JSONArray factorRows = new JSONArray(jObject.getString("FactorRows"));
                int rowCount = factorRows.length();
                // Only the last row's title survives this loop. Likewise paymentDate and
                // paymentType come from the last payment, so with two payments the second one's
                // date and type are shown.
                for (int j = 0; j < rowCount; j++) {
                    String title = factorRows.getJSONObject(j).getString("Title");
                    Intrinsics.checkNotNullParameter(title, "<set-?>");
                    factorDetails.visitFeeTitle = title;
                }
                JSONArray payments = new JSONArray(jObject.getString("Payments"));
                int paymentCount = payments.length();
                for (; i < paymentCount; i++) {
                    JSONObject payment = payments.getJSONObject(i);
                    String date = payment.getString("Date");
                    Intrinsics.checkNotNullExpressionValue(date, "getString(...)");
                    factorDetails.paymentDate = String.valueOf(ApiDateUtils.formatJalaliDate(date, 1));
                    String[] payTypes = context.getResources().getStringArray(2130903057);
                    Intrinsics.checkNotNullExpressionValue(payTypes, "getStringArray(...)");
                    String paymentType = payTypes[payment.getInt("PayType")];
                    Intrinsics.checkNotNullParameter(paymentType, "<set-?>");
                    factorDetails.paymentType = paymentType;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ActionRunnable task = new ActionRunnable(dialog, factorDetails, 24);
        ((Handler) payload).post(task);
    }

    /**
     * Step 24, a UI step. It chooses between the filled labels and the message block by
     * Global.selectedPlaceId, not by the payload, so the code must still hold the factor request's
     * result when this runs. On 200 the six payload strings go to textLabel1 to textLabel6.
     * Otherwise the message block shows ErrorTextResolver's text for that code.
     */
    private final void showFactor() {
        AdmissionDetailsDialog dialog = (AdmissionDetailsDialog) target;
        View progressBar = dialog.progressBar;
        if (progressBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
            throw null;
        }
        progressBar.setVisibility(8);
        if (Global.selectedPlaceId == 200) {
            TextView txtFactorId = dialog.textLabel1;
            if (txtFactorId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textLabel1");
                throw null;
            }
            FactorDetails factorDetails = (FactorDetails) payload;
            txtFactorId.setText((String) factorDetails.factorId);
            TextView txtFactorStatus = dialog.textLabel2;
            if (txtFactorStatus == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textLabel2");
                throw null;
            }
            txtFactorStatus.setText((String) factorDetails.factorStatus);
            TextView txtPaymentType = dialog.textLabel3;
            if (txtPaymentType == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textLabel3");
                throw null;
            }
            txtPaymentType.setText((String) factorDetails.paymentType);
            TextView txtPaymentDate = dialog.textLabel4;
            if (txtPaymentDate == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textLabel4");
                throw null;
            }
            txtPaymentDate.setText((String) factorDetails.paymentDate);
            TextView txtAmountPaid = dialog.textLabel5;
            if (txtAmountPaid == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textLabel5");
                throw null;
            }
            txtAmountPaid.setText((String) factorDetails.amountPaid);
            TextView txtVisitFeeTitle = dialog.textLabel6;
            if (txtVisitFeeTitle == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textLabel6");
                throw null;
            }
            txtVisitFeeTitle.setText((String) factorDetails.visitFeeTitle);
            return;
        }
        View llhMessage = dialog.detailsLayout;
        if (llhMessage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("detailsLayout");
            throw null;
        }
        llhMessage.setVisibility(0);
        TextView txtMessage = dialog.textLabel7;
        if (txtMessage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textLabel7");
            throw null;
        }
        int code = Global.selectedPlaceId;
        txtMessage.setText(ErrorTextResolver.resolve(dialog.context, code));
    }

    /**
     * Step 25, a background step driven by listType. Ordinals 0 to 8 each fill one of items,
     * sections or groups on the dialog; any other ordinal throws before anything is posted.
     * UiUpdateTask 19 follows each load. Ordinals 6 to 8 read the same service-centre array in
     * three shapes: centres with sections, a flat list of centres, and centres with sections
     * holding providers.
     */
    private final void loadDialogList() {
        ProvinceDialog provinceDialog = (ProvinceDialog) target;
        int ordinal = provinceDialog.listType.ordinal();
        Paginator paginator = provinceDialog.helper;
        ApiMode reservation = ApiMode.Reservation;
        ApiMode api = ApiMode.Api;
        HttpMethod get = HttpMethod.GET;
        switch (ordinal) {
            case 0:
                {
                    paginator.getClass();
                    ArrayList items = new ArrayList<>();
                    a0_2 response = AppUtils.sendRequest(get, "api/Accounts/Banks", api);
                    String body = response.b;
                    // A failed request leaves the empty list; a good body is parsed by
                    // Paginator.parseItems.
                    provinceDialog.items = body != null && response.a == 200 ? Paginator.parseItems(body) : items;
                    break;
                }
            case 1:
                provinceDialog.sections = paginator.loadList(ListType.ProvinceCitiesAll);
                break;
            case 2:
                provinceDialog.sections = paginator.loadList(ListType.CitiesAllWithDr);
                break;
            case 3:
                {
                    paginator.getClass();
                    a0_2 response = AppUtils.sendRequest(get, "api/Cities/all", reservation);
                    ArrayList items = new ArrayList<>();
                    if (response.b != null && response.a == 200) {
                        try {
                            JSONArray jsonArray = new JSONArray(response.b);
                            int length = jsonArray.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject jObject = jsonArray.getJSONObject(i);
                                ListItem listItem = new ListItem();
                                listItem.id = jObject.getInt("id");
                                listItem.setName(jObject.getString("name"));
                                items.add(listItem);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    provinceDialog.items = items;
                    break;
                }
            case 4:
                {
                    paginator.getClass();
                    a0_2 response = AppUtils.sendRequest(get, "api/SubExpertises/ByFilter?take=&cityId=", reservation);
                    ArrayList items = new ArrayList<>();
                    if (response.b != null && response.a == 200) {
                        try {
                            JSONArray jsonArray = new JSONArray(response.b);
                            int length = jsonArray.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject jObject = jsonArray.getJSONObject(i);
                                ListItem listItem = new ListItem();
                                String id = jObject.getString("id");
                                Intrinsics.checkNotNullExpressionValue(id, "getString(...)");
                                // Here the id arrives as text and is parsed with Integer.parseInt,
                                // whereas ordinal 3 reads it with getInt. A non-numeric id throws
                                // NumberFormatException, which the JSONException handler does not
                                // catch.
                                listItem.id = Integer.parseInt(id);
                                listItem.setName(jObject.getString("name"));
                                items.add(listItem);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    provinceDialog.items = items;
                    break;
                }
            case 5:
                {
                    paginator.getClass();
                    ArrayList items = new ArrayList<>();
                    a0_2 response = AppUtils.sendRequest(get, "api/Organizations", api);
                    // Unlike ordinal 0, this one keeps the response in paginator.lastResponse as
                    // well, as ordinals 6 to 8 do.
                    paginator.lastResponse = response;
                    String body = response.b;
                    provinceDialog.items = body != null && response.a == 200 ? Paginator.parseItems(body) : items;
                    break;
                }
            case 6:
                {
                    paginator.getClass();
                    paginator.lastResponse = AppUtils.sendRequest(get, "api/ServiceCenters/Array", api);
                    ArrayList sections = new ArrayList<>();
                    // Parsing here requires a non-null response.b and a Global.selectedPlaceId of
                    // 200; the response's own code is not checked. The same test guards ordinals 7
                    // and 8.
                    if (paginator.lastResponse.b != null && Global.selectedPlaceId == 200) {
                        try {
                            JSONArray jsonArray = new JSONArray(paginator.lastResponse.b);
                            int length = jsonArray.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject jObject = jsonArray.getJSONObject(i);
                                ListSection listSection = new ListSection();
                                String id = jObject.getString("ID");
                                Intrinsics.checkNotNullExpressionValue(id, "getString(...)");
                                listSection.id = Integer.parseInt(id);
                                String name = jObject.getString("Name");
                                Intrinsics.checkNotNullParameter(name, "<set-?>");
                                listSection.name = name;
                                // A centre whose Sections text fails to parse is still added, with
                                // the sections read before the failure.
                                try {
                                    JSONArray sectionArray = new JSONArray(jObject.getString("Sections"));
                                    int sectionCount = sectionArray.length();
                                    for (int j = 0; j < sectionCount; j++) {
                                        JSONObject sectionObject = sectionArray.getJSONObject(j);
                                        ListItem listItem = new ListItem();
                                        String sectionId = sectionObject.getString("ID");
                                        Intrinsics.checkNotNullExpressionValue(sectionId, "getString(...)");
                                        listItem.id = Integer.parseInt(sectionId);
                                        listItem.setName(sectionObject.getString("Name"));
                                        listSection.items.add(listItem);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                sections.add(listSection);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // A failed load still replaces sections with an empty list.
                    provinceDialog.sections = sections;
                    break;
                }
            case 7:
                {
                    paginator.getClass();
                    paginator.lastResponse = AppUtils.sendRequest(get, "api/ServiceCenters/Array", api);
                    ArrayList items = new ArrayList<>();
                    if (paginator.lastResponse.b != null && Global.selectedPlaceId == 200) {
                        try {
                            JSONArray jsonArray = new JSONArray(paginator.lastResponse.b);
                            int length = jsonArray.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject jObject = jsonArray.getJSONObject(i);
                                ListItem listItem = new ListItem();
                                String id = jObject.getString("ID");
                                Intrinsics.checkNotNullExpressionValue(id, "getString(...)");
                                listItem.id = Integer.parseInt(id);
                                listItem.setName(jObject.getString("Name"));
                                items.add(listItem);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    provinceDialog.items = items;
                    break;
                }
            case 8:
                {
                    paginator.getClass();
                    paginator.lastResponse = AppUtils.sendRequest(get, "api/ServiceCenters/Array", api);
                    ArrayList places = new ArrayList<>();
                    if (paginator.lastResponse.b != null && Global.selectedPlaceId == 200) {
                        try {
                            JSONArray jsonArray = new JSONArray(paginator.lastResponse.b);
                            int length = jsonArray.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject jObject = jsonArray.getJSONObject(i);
                                // The name and sections are reset before use, so each entry starts
                                // empty whatever its constructor sets.
                                ItemEntry place = new ItemEntry();
                                place.name = "";
                                place.sections.clear();
                                String id = jObject.getString("ID");
                                Intrinsics.checkNotNullExpressionValue(id, "getString(...)");
                                place.id = Integer.parseInt(id);
                                String name = jObject.getString("Name");
                                Intrinsics.checkNotNullParameter(name, "<set-?>");
                                place.name = name;
                                try {
                                    JSONArray sectionArray = new JSONArray(jObject.getString("Sections"));
                                    int sectionCount = sectionArray.length();
                                    for (int j = 0; j < sectionCount; j++) {
                                        JSONObject sectionObject = sectionArray.getJSONObject(j);
                                        ListSection listSection = new ListSection();
                                        String sectionId = sectionObject.getString("ID");
                                        Intrinsics.checkNotNullExpressionValue(sectionId, "getString(...)");
                                        listSection.id = Integer.parseInt(sectionId);
                                        String sectionName = sectionObject.getString("Name");
                                        Intrinsics.checkNotNullParameter(sectionName, "<set-?>");
                                        listSection.name = sectionName;
                                        try {
                                            JSONArray providerArray = new JSONArray(sectionObject.getString("ServiceProviders"));
                                            int providerCount = providerArray.length();
                                            for (int k = 0; k < providerCount; k++) {
                                                JSONObject providerObject = providerArray.getJSONObject(k);
                                                ListItem listItem = new ListItem();
                                                // Here id is the provider's position within its
                                                // section (0, 1, 2 ...). The provider's own ID goes
                                                // into code and title as text: the auto-selection
                                                // below copies code, the picker hands on title, into
                                                // Global.selectedProviderId.
                                                listItem.id = k;
                                                String providerId = providerObject.getString("ID");
                                                Intrinsics.checkNotNullParameter(providerId, "<set-?>");
                                                listItem.setName(providerObject.getString("FullName"));
                                                listItem.code = listItem.title = providerId;
                                                listSection.items.add(listItem);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        place.sections.add(listSection);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                places.add(place);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Auto-selection. With exactly one centre holding exactly one section,
                        // that section becomes Global.selectedSectionId. If that section also has
                        // exactly one provider, selectionStep becomes 2 and the provider's code
                        // becomes Global.selectedProviderId. Every other shape sets selectionStep
                        // 3 and leaves the provider as it was, and a failed load changes neither.
                        if (places.size() == 1) {
                            if (((ItemEntry) places.get(0)).sections.size() == 1) {
                                Global.selectedSectionId = ((ListSection) ((ItemEntry) places.get(0)).sections.get(0)).id;
                                if (((ListSection) ((ItemEntry) places.get(0)).sections.get(0)).items.size() == 1) {
                                    Global.selectionStep = 2;
                                    Global.selectedProviderId = ((ListItem) ((ListSection) ((ItemEntry) places.get(0)).sections.get(0)).items.get(0)).code;
                                } else {
                                    Global.selectionStep = 3;
                                }
                            } else {
                                Global.selectionStep = 3;
                            }
                        } else {
                            Global.selectionStep = 3;
                        }
                    }
                    // groups gets the list even after a failed load, in which case it is
                    // empty.
                    provinceDialog.groups = places;
                    break;
                }
            default:
                throw new InvalidStateException(0);
        }
        UiUpdateTask task = new UiUpdateTask(19, provinceDialog);
        ((Handler) payload).post(task);
    }

    /**
     * Step 26, a UI step. Target is the ProgressBar and payload the AccountDetailsActivity;
     * confirm is re-enabled first. For the three save requests (edit info, send image, delete
     * image), success is a savedCount from 200 to 204, so 204 passes and 205 fails. For CitiesAll
     * a non-empty items list opens a TextListAdapter picker, and any other type does nothing more.
     */
    private final void showAccountDetailsResult() {
        AccountDetailsActivity currentInstance = AccountDetailsActivity.currentInstance;
        ((ProgressBar) target).setVisibility(8);
        AccountDetailsActivity activity = (AccountDetailsActivity) payload;
        View btnConfirm = activity.btnConfirm;
        if (btnConfirm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnConfirm");
            throw null;
        }
        btnConfirm.setEnabled(true);
        ProfileRequestType requestType = activity.dataSource;
        if (requestType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataSource");
            throw null;
        }
        if (requestType != ProfileRequestType.EditUserInfo && requestType != ProfileRequestType.SendUserProfileImage
                && requestType != ProfileRequestType.DeleteUserProfileImage) {
            if (requestType == ProfileRequestType.CitiesAll && !activity.items.isEmpty()) {
                String title = activity.getString(2131755802);
                ArrayList items = activity.items;
                ProfileImageHandler photoListener = activity.photoListener;
                Intrinsics.checkNotNull(title);
                new TextListAdapter(activity, title, items, photoListener).show();
            }
            return;
        }
        int savedCount = activity.savedCount;
        if (200 <= savedCount && savedCount < 205) {
            // As with temp reserve, the selection is cleared (code -1) before the success dialog.
            Global.selectedItem.code = -1;
            String title = activity.getString(2131755019);
            String content = activity.getString(2131755212);
            ProfileImageHandler cityListener = activity.cityListener;
            Intrinsics.checkNotNull(title);
            Intrinsics.checkNotNull(content);
            new MessageDialog(activity, title, content, cityListener).show();
            return;
        }
        // A failed save shows the dialog with Global.selectedPlaceId as its code, not savedCount.
        int code = Global.selectedPlaceId;
        new TypedTextItem(activity, code, null, 1).show();
    }

    /**
     * Step 27, a UI step. Target is the ProgressBar and payload the DashboardActivity. The Default
     * filter reads dataStore.code, and the MyAdmissionsTempReserve filter reads
     * Global.selectedPlaceId. Any other filter does nothing beyond hiding the indicator.
     */
    private final void showDashboardResult() {
        DashboardActivity currentInstance = DashboardActivity.currentInstance;
        ((ProgressBar) target).setVisibility(8);
        DashboardActivity activity = (DashboardActivity) payload;
        AdmissionListMode requestType = activity.currentFilter;
        String message = null;
        if (requestType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentFilter");
            throw null;
        }
        if (requestType == AdmissionListMode.Default) {
            int code = activity.dataStore.code;
            if (code == 200) {
                TextView txtInPersonAdmission = activity.txtTotalVisits;
                if (txtInPersonAdmission == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txtTotalVisits");
                    throw null;
                }
                String label = activity.getString(2131755456);
                String admCount = activity.dataStore.admCount;
                if (admCount == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("admCount");
                    throw null;
                }
                // Each count line is "label: value", so a label and an admCount of 3 give that
                // label, a colon, a space and 3.
                txtInPersonAdmission.setText(String.format("%s: %s", Arrays.copyOf(new Object[]{label, admCount}, 2)));
                TextView txtPhoneAdmission = activity.txtPending;
                if (txtPhoneAdmission == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txtPending");
                    throw null;
                }
                String label2 = activity.getString(2131755682);
                String admCallCount = activity.dataStore.admCallCount;
                if (admCallCount == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("admCallCount");
                    throw null;
                }
                txtPhoneAdmission.setText(String.format("%s: %s", Arrays.copyOf(new Object[]{label2, admCallCount}, 2)));
                TextView txtYourComments = activity.txtCompleted;
                if (txtYourComments == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txtCompleted");
                    throw null;
                }
                String label3 = activity.getString(2131755969);
                String commentCount = activity.dataStore.commentCount;
                if (commentCount == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("commentCount");
                    throw null;
                }
                txtYourComments.setText(String.format("%s: %s", Arrays.copyOf(new Object[]{label3, commentCount}, 2)));
                TextView txtNoticeTitle = activity.txtUpcoming;
                if (txtNoticeTitle == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txtUpcoming");
                    throw null;
                }
                String noticeTitle = activity.dataStore.noticeTitle;
                if (noticeTitle == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("noticeTitle");
                    throw null;
                }
                txtNoticeTitle.setText(noticeTitle);
                TextView txtNoticeDate = activity.txtCancelled;
                if (txtNoticeDate == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txtCancelled");
                    throw null;
                }
                String noticeDate = activity.dataStore.noticeDate;
                if (noticeDate == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("noticeDate");
                    throw null;
                }
                txtNoticeDate.setText(noticeDate);
                TextView txtNoticeBody = activity.txtNextVisit;
                if (txtNoticeBody == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txtNextVisit");
                    throw null;
                }
                String noticeBody = activity.dataStore.noticeBody;
                if (noticeBody == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("noticeBody");
                    throw null;
                }
                txtNoticeBody.setText(noticeBody);
            } else {
                // On a non-200 code SimpleOptionAdapter shows the code with no text, and the six
                // labels keep their previous text.
                new SimpleOptionAdapter(activity, code, null, 1).show();
            }
            // The list and the content area are handled after either outcome, so a failed code
            // still reveals whatever itemList holds.
            if (!((ArrayList) activity.itemList.items).isEmpty()) {
                RecyclerView rvDashboard = activity.rvDashboard;
                if (rvDashboard == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rvDashboard");
                    throw null;
                }
                rvDashboard.setAdapter(new MultiTypeAdapter(17, activity));
            }
            View llvAllContent = activity.llvAllContent;
            if (llvAllContent == null) {
                Intrinsics.throwUninitializedPropertyAccessException("llvAllContent");
                throw null;
            }
            llvAllContent.setVisibility(0);
            return;
        }
        if (requestType == AdmissionListMode.MyAdmissionsTempReserve) {
            int code = Global.selectedPlaceId;
            if (code == 200) {
                // The throw for a null instance sits inside the try, so it is caught and printed.
                // The step then goes on to open a fresh TempReserveActivity anyway.
                try {
                    Activity instance = TempReserveActivity.instance;
                    if (instance == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("instance");
                        throw null;
                    }
                    instance.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // setIntent replaces the dashboard's own intent, so the dashboard's getIntent()
                // returns this TempReserve intent from then on. The extra is put on it, and the
                // same intent is started.
                activity.setIntent(new Intent(activity, TempReserveActivity.class));
                Intent intent = activity.getIntent();
                // pendingTitle holds the pre-factor that tempReserve returned.
                String preFactor = activity.pendingTitle;
                if (preFactor == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pendingTitle");
                    throw null;
                }
                intent.putExtra("PreFactorMyAdmissions", preFactor);
                activity.startActivity(activity.getIntent());
            } else {
                // Only 402 gets its own text; other failures show the dialog with a null message
                // and the code.
                String text = code == 402 ? activity.getString(2131755028) : message;
                int resultCode = Global.selectedPlaceId;
                new SimpleOptionAdapter(activity, resultCode, text, 1).show();
            }
        }
    }

    /**
     * Dispatches on taskId. Case 0 and the default section loader are written inline, and every
     * other case calls one private step. Any id outside 0 to 28, negative ones included, takes the
     * default branch and casts target to PatientMainActivity.
     */
    @Override
    public final void run() {
        HttpMethod httpMethod = HttpMethod.GET;
        ApiMode apiMode = ApiMode.Reservation;
        Object payloadObject = payload;
        Object targetObject = target;
        switch (taskId) {
            case 0:
                {
                    // Step 0, a background load for ClinicDoctorsActivity. searchMode ordinal 0
                    // searches a clinic's doctors into selectedDoctors, and ordinal 1 loads cities
                    // into doctorItems. Any other ordinal throws. UiUpdateTask 0 is posted after
                    // either load.
                    ClinicDoctorsActivity activity = (ClinicDoctorsActivity) targetObject;
                    SearchMode requestType = activity.searchMode;
                    if (requestType == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("searchMode");
                        throw null;
                    }
                    int ordinal = requestType.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw new InvalidStateException(0);
                        }
                        activity.doctorItems = (ArrayList) activity.doctorsById.loadCities();
                    } else {
                        DataHelper dataHelper = activity.doctorsAdapter;
                        dataHelper.getClass();
                        PatientModel input = activity.clinicFilter;
                        Intrinsics.checkNotNullParameter(input, "input");
                        // The query is built in a fixed order: seoTitle from idCode, hasAdm when
                        // verified, CityId only when patientType is above -1, then pageId from
                        // patientId. spName follows when firstName is non-empty, and expertiseName
                        // when lastName is non-empty. For example, idCode s, unverified,
                        // patientType -1, patientId 2 and empty names give
                        // ByClinic?seoTitle=s&pageId=2.
                        String request = "api/ServiceProvider/ByClinic?seoTitle=".concat(input.idCode);
                        if (input.verified) {
                            request = DigitsFormatter.appendQuery(request, "&hasAdm=true");
                        }
                        String request2 = (input.patientType > -1 ? request + "&CityId=" + input.patientType : request)
                                + "&pageId=" + input.patientId;
                        if (input.firstName.length() > 0) {
                            request2 = request2 + "&spName=" + input.firstName;
                        }
                        a0_2 response = AppUtils.sendRequest(httpMethod,
                                input.lastName.length() > 0 ? request2 + "&expertiseName=" + input.lastName : request2, apiMode);
                        ArrayList searchResults = new ArrayList<>();
                        if (response.b != null && response.a == 200) {
                            try {
                                String body = response.b;
                                JSONArray jsonArray = new JSONArray(body);
                                int length = jsonArray.length();
                                for (int i = 0; i < length; i++) {
                                    JSONObject jObject = jsonArray.getJSONObject(i);
                                    String supervisorId = jObject.getString("supervisorID");
                                    Intrinsics.checkNotNullExpressionValue(supervisorId, "getString(...)");
                                    String sectionId = jObject.getString("sectionId");
                                    Intrinsics.checkNotNullExpressionValue(sectionId, "getString(...)");
                                    String fullName = jObject.getString("firstName") + " "
                                            + jObject.getString("lastName");
                                    String address = jObject.getString("cityName") + "\u060c "
                                            + jObject.getString("address");
                                    String expertise = jObject.getString("expertisName");
                                    Intrinsics.checkNotNullExpressionValue(expertise, "getString(...)");
                                    CallbackHandler loader = dataHelper.loader;
                                    String imageUrl = jObject.getString("imageUrl");
                                    Intrinsics.checkNotNullExpressionValue(imageUrl, "getString(...)");
                                    // downloadBitmap is called once per row inside the loop, so
                                    // each doctor's picture is fetched before the next row is
                                    // read.
                                    Bitmap bitmap = loader.downloadBitmap(imageUrl);
                                    Intrinsics.checkNotNullParameter(fullName, "fullName");
                                    Intrinsics.checkNotNullParameter(address, "address");
                                    ClinicSearchOutputModel model = new ClinicSearchOutputModel();
                                    model.supervisorId = supervisorId;
                                    model.sectionId = sectionId;
                                    model.fullName = fullName;
                                    model.address = address;
                                    model.expertiseName = expertise;
                                    model.image = bitmap;
                                    searchResults.add(model);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        activity.selectedDoctors = searchResults;
                    }
                    UiUpdateTask task = new UiUpdateTask(0, activity);
                    ((Handler) payloadObject).post(task);
                    return;
                }
            case 1:
                showDoctorProfileResult();
                return;
            case 2:
                loadDoctors();
                return;
            case 3:
                loadExpertises();
                return;
            case 4:
                showTempReserveResult();
                return;
            case 5:
                loadVisitFees();
                return;
            case 6:
                ((FontApplier) targetObject).applyTypeface((Typeface) payloadObject);
                return;
            case 7:
                loadTransactions();
                return;
            case 8:
                handleActivationResult();
                return;
            case 9:
                handleMobileResult();
                return;
            case 10:
                handleMobileResultJ();
                return;
            case 11:
                authorize();
                return;
            case 12:
                handleRegisterResult();
                return;
            case 13:
                showAccountList();
                return;
            case 14:
                showAccountListJ();
                return;
            case 15:
                loginDoctor();
                return;
            case 16:
                addBackPressedObserver();
                return;
            case 17:
                cancelAdmissionsByDate();
                return;
            case 18:
                showCancelResult();
                return;
            case 19:
                reserveInPerson();
                return;
            case 20:
                searchAdmissions();
                return;
            case 21:
                runAndRelease();
                return;
            case 22:
                serviceCenterRequest();
                return;
            case 23:
                loadFactor();
                return;
            case 24:
                showFactor();
                return;
            case 25:
                loadDialogList();
                return;
            case 26:
                showAccountDetailsResult();
                return;
            case 27:
                showDashboardResult();
                return;
            case 28:
                loadMyAdmissions();
                return;
            default:
                {
                    PatientMainActivity activity = (PatientMainActivity) targetObject;
                    PatientMainSection requestType = activity.selectedTab;
                    if (requestType == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("selectedTab");
                        throw null;
                    }
                    // Sections with ordinal 0 to 7 each fill one activity field, then UI step 24
                    // is posted. Any other ordinal throws before posting. Ordinals 2 and 4 read
                    // activity.recentVisitsAdapter.cityId, so they need it set, as section 0 does.
                    int ordinal = requestType.ordinal();
                    DataHelper dataHelper = activity.clinicAdapter;
                    switch (ordinal) {
                        case 0:
                            {
                                dataHelper.getClass();
                                // Section 0 loads the user profile. statusCode is set even on
                                // failure, so recentVisitsAdapter always receives a
                                // ProfileResponse. On 200 the values are also written to
                                // preferences and copied into Global.endpoints.
                                a0_2 response = AppUtils.sendRequest(httpMethod, "api/users/Data", apiMode);
                                ProfileResponse profile = new ProfileResponse();
                                int statusCode = profile.statusCode = response.a;
                                if (response.b != null && statusCode == 200) {
                                    try {
                                        String body = response.b;
                                        JSONObject jObject = new JSONObject(body);
                                        profile.cityId = jObject.getInt("cityId");
                                        profile.gender = jObject.getInt("gender");
                                        String creditBalance = jObject.getString("creditBalance");
                                        Intrinsics.checkNotNullParameter(creditBalance, "<set-?>");
                                        profile.creditBalance = creditBalance;
                                        String firstName = jObject.getString("firstName");
                                        Intrinsics.checkNotNullParameter(firstName, "<set-?>");
                                        profile.firstName = firstName;
                                        String lastName = jObject.getString("lastName");
                                        Intrinsics.checkNotNullParameter(lastName, "<set-?>");
                                        profile.lastName = lastName;
                                        StringBuilder builder = new StringBuilder();
                                        String first = profile.firstName;
                                        if (first == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("firstName");
                                            throw null;
                                        }
                                        StringBuilder builder2 = builder.append(first).append(' ');
                                        String last = profile.lastName;
                                        if (last == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("lastName");
                                            throw null;
                                        }
                                        // fullName is firstName, a space and lastName, so A and B
                                        // give "A B"; the same text is saved to preferences and to
                                        // the session.
                                        String fullName = builder2.append(last).toString();
                                        Intrinsics.checkNotNullParameter(fullName, "<set-?>");
                                        profile.fullName = fullName;
                                        String mobile = jObject.getString("mobile");
                                        Intrinsics.checkNotNullParameter(mobile, "<set-?>");
                                        profile.mobile = mobile;
                                        String idCode = jObject.getString("idCode");
                                        Intrinsics.checkNotNullParameter(idCode, "<set-?>");
                                        profile.idCode = idCode;
                                        String cityName = jObject.getString("cityName");
                                        Intrinsics.checkNotNullParameter(cityName, "<set-?>");
                                        profile.cityName = cityName;
                                        String imageString = jObject.getString("image");
                                        CallbackHandler loader = dataHelper.loader;
                                        Intrinsics.checkNotNull(imageString);
                                        profile.image = loader.downloadBitmap(imageString);
                                        Global.preferencesEditor.putInt("cityId", profile.cityId);
                                        Global.preferencesEditor.putInt("gender", profile.gender);
                                        Global.preferencesEditor.putString("creditBalance", profile.creditBalance);
                                        SharedPreferences.Editor editor = Global.preferencesEditor;
                                        String savedFirstName = profile.firstName;
                                        if (savedFirstName == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("firstName");
                                            throw null;
                                        }
                                        editor.putString("firstName", savedFirstName);
                                        SharedPreferences.Editor editor2 = Global.preferencesEditor;
                                        String savedLastName = profile.lastName;
                                        if (savedLastName == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("lastName");
                                            throw null;
                                        }
                                        editor2.putString("lastName", savedLastName);
                                        SharedPreferences.Editor editor3 = Global.preferencesEditor;
                                        String savedFullName = profile.fullName;
                                        if (savedFullName == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("fullName");
                                            throw null;
                                        }
                                        editor3.putString("fullName", savedFullName);
                                        SharedPreferences.Editor editor4 = Global.preferencesEditor;
                                        String savedMobile = profile.mobile;
                                        if (savedMobile == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mobile");
                                            throw null;
                                        }
                                        editor4.putString("mobile", savedMobile);
                                        SharedPreferences.Editor editor5 = Global.preferencesEditor;
                                        String savedIdCode = profile.idCode;
                                        if (savedIdCode == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("idCode");
                                            throw null;
                                        }
                                        editor5.putString("idCode", savedIdCode);
                                        // cityName is read through getCityName() rather than the
                                        // field, unlike the other strings.
                                        Global.preferencesEditor.putString("cityName", profile.getCityName());
                                        Global.preferencesEditor.putString("imageString", imageString);
                                        // A single apply() after all the puts commits them
                                        // together, writing to disk in the background.
                                        Global.preferencesEditor.apply();
                                        Endpoints session = Global.endpoints;
                                        String sessionFullName = profile.fullName;
                                        if (sessionFullName == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("fullName");
                                            throw null;
                                        }
                                        session.fullName = sessionFullName;
                                        session.creditBalance = profile.creditBalance;
                                        session.profileImage = profile.image;
                                        // The downloaded picture goes into both profileImage and
                                        // photo on the shared endpoints object.
                                        session.photo = profile.image;
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                activity.recentVisitsAdapter = profile;
                                break;
                            }
                        case 1:
                            {
                                dataHelper.getClass();
                                // Section 1 loads the site links and the home banner. The three
                                // page links and the logo go to Global.endpoints, and the banner's
                                // three texts go to a DetailInfo stored in patientInfo. Its code
                                // is set even on failure.
                                a0_2 response = AppUtils.sendRequest(httpMethod, "api/users/links", apiMode);
                                DetailInfo banner = new DetailInfo();
                                int statusCode = banner.code = response.a;
                                if (response.b != null && statusCode == 200) {
                                    try {
                                        String body = response.b;
                                        JSONObject jObject = new JSONObject(body);
                                        Endpoints session = Global.endpoints;
                                        String supportPage = jObject.getString("supportPage");
                                        Intrinsics.checkNotNullParameter(supportPage, "<set-?>");
                                        session.supportPage = supportPage;
                                        String aboutUsPage = jObject.getString("aboutusPage");
                                        Intrinsics.checkNotNullParameter(aboutUsPage, "<set-?>");
                                        session.aboutUsPage = aboutUsPage;
                                        String termsPage = jObject.getString("termsconditionPage");
                                        Intrinsics.checkNotNullParameter(termsPage, "<set-?>");
                                        session.termsPage = termsPage;
                                        String bannerText = jObject.getString("baner_Home_Page");
                                        // baner_Home_Page holds JSON text that is parsed again as
                                        // its own object, read with the keys as written.
                                        JSONObject bannerObject = new JSONObject(bannerText);
                                        String title = bannerObject.getString("title");
                                        Intrinsics.checkNotNullParameter(title, "<set-?>");
                                        banner.title = title;
                                        String description = bannerObject.getString("descroption");
                                        Intrinsics.checkNotNullParameter(description, "<set-?>");
                                        banner.message = description;
                                        String subDescription = bannerObject.getString("subDescroption");
                                        Intrinsics.checkNotNullParameter(subDescription, "<set-?>");
                                        banner.hint = subDescription;
                                        String logo = jObject.getString("logo");
                                        CallbackHandler loader = dataHelper.loader;
                                        Intrinsics.checkNotNull(logo);
                                        session.logo = loader.downloadBitmap(logo);
                                        Global.preferencesEditor.putString("logo", logo);
                                        Global.preferencesEditor.apply();
                                        // The logo stands in only for a missing profile image. If
                                        // section 0 has already set an image it stays, and if
                                        // section 0 runs later it overwrites the logo.
                                        if ((Bitmap) session.profileImage == null) {
                                            session.profileImage = (Bitmap) session.logo;
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                activity.patientInfo = banner;
                                break;
                            }
                        case 2:
                            // The first argument is "10" here, where loadExpertises passes "". The
                            // city comes from recentVisitsAdapter.
                            activity.expertiseItems = dataHelper.fetchExpertises("10", activity.recentVisitsAdapter.cityId);
                            break;
                        case 3:
                            {
                                dataHelper.getClass();
                                // Section 3 loads recently visited doctors into a RecentVisitsData
                                // stored in commentsAdapter. viewType is 4 when the title equals
                                // the fixed text in the condition and 5 otherwise.
                                a0_2 response = AppUtils.sendRequest(httpMethod, "api/ServiceProvider/my-doctors", apiMode);
                                RecentVisitsData recentVisits = new RecentVisitsData();
                                if (response.b != null && response.a == 200) {
                                    try {
                                        String body = response.b;
                                        JSONObject jObject = new JSONObject(body);
                                        String title = jObject.getString("title");
                                        Intrinsics.checkNotNullParameter(title, "<set-?>");
                                        recentVisits.title = title;
                                        if (title.equals("\u0645\u0631\u0627\u062c\u0639\u0627\u062a \u0627\u062e\u06cc\u0631")) {
                                            recentVisits.viewType = 4;
                                        } else {
                                            recentVisits.viewType = 5;
                                        }
                                        String itemsText = jObject.getString("items");
                                        JSONArray jsonArray = new JSONArray(itemsText);
                                        int length = jsonArray.length();
                                        for (int i = 0; i < length; i++) {
                                            JSONObject item = jsonArray.getJSONObject(i);
                                            boolean hasImage = item.getBoolean("hasImage");
                                            Bitmap bitmap;
                                            if (hasImage) {
                                                CallbackHandler loader = dataHelper.loader;
                                                String imageUrl = item.getString("imageUrl");
                                                Intrinsics.checkNotNullExpressionValue(imageUrl, "getString(...)");
                                                bitmap = loader.downloadBitmap(imageUrl);
                                            } else {
                                                bitmap = null;
                                            }
                                            String averageStarText = item.getString("averageStar");
                                            String averageStar;
                                            if (!Intrinsics.areEqual(averageStarText, "null")) {
                                                Intrinsics.checkNotNull(averageStarText);
                                                // averageStar is rounded up to a whole number and
                                                // kept as text, so "3.2" becomes 4.0 and then "4.0".
                                                // A "null" rating shows "5.0".
                                                averageStar = String.valueOf((float) Math.ceil(Float.parseFloat(averageStarText)));
                                            } else {
                                                averageStar = "5.0";
                                            }
                                            String spName = item.getString("spName");
                                            Intrinsics.checkNotNullExpressionValue(spName, "getString(...)");
                                            String seoTitle = item.getString("seoTitle");
                                            Intrinsics.checkNotNullExpressionValue(seoTitle, "getString(...)");
                                            String subExpertiseName = item.getString("subExpertiseName");
                                            Intrinsics.checkNotNullExpressionValue(subExpertiseName, "getString(...)");
                                            Intrinsics.checkNotNullParameter(averageStar, "averageStar");
                                            DoctorItem doctorItem = new DoctorItem();
                                            doctorItem.averageStar = averageStar;
                                            doctorItem.spName = spName;
                                            doctorItem.seoTitle = seoTitle;
                                            doctorItem.subExpertiseName = subExpertiseName;
                                            doctorItem.image = bitmap;
                                            doctorItem.hasImage = hasImage;
                                            ((ArrayList) recentVisits.items).add(doctorItem);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                activity.commentsAdapter = recentVisits;
                                break;
                            }
                        case 4:
                            {
                                // Section 4 loads clinics for the city stored by section 0, so
                                // recentVisitsAdapter must already hold a ProfileResponse. After a
                                // failed profile load that object still exists, with whatever
                                // cityId a new ProfileResponse has.
                                int cityId = activity.recentVisitsAdapter.cityId;
                                dataHelper.getClass();
                                a0_2 response = AppUtils.sendRequest(httpMethod, "api/serviceProvider/Clinics?cityId=" + cityId, apiMode);
                                ArrayList clinics = new ArrayList<>();
                                if (response.b != null && response.a == 200) {
                                    try {
                                        String body = response.b;
                                        JSONArray jsonArray = new JSONArray(body);
                                        int length = jsonArray.length();
                                        for (int i = 0; i < length; i++) {
                                            JSONObject jObject = jsonArray.getJSONObject(i);
                                            String id = jObject.getString("id");
                                            Intrinsics.checkNotNullExpressionValue(id, "getString(...)");
                                            String fullName = String.format("%s %s",
                                                    Arrays.copyOf(new Object[]{jObject.getString("firstName"),
                                                    jObject.getString("lastName")}, 2));
                                            String serviceCenterName = jObject.getString("serviceCenterName");
                                            Intrinsics.checkNotNullExpressionValue(serviceCenterName, "getString(...)");
                                            String seoTitle = jObject.getString("seo_Title");
                                            Intrinsics.checkNotNullExpressionValue(seoTitle, "getString(...)");
                                            CallbackHandler loader = dataHelper.loader;
                                            String imageUrl = jObject.getString("imageUrl");
                                            Intrinsics.checkNotNullExpressionValue(imageUrl, "getString(...)");
                                            Bitmap bitmap = loader.downloadBitmap(imageUrl);
                                            PhotoItem clinicItem = new PhotoItem();
                                            // Each PhotoItem gets the centre name as title,
                                            // seo_Title in its image field and the downloaded
                                            // bitmap.
                                            clinicItem.title = serviceCenterName;
                                            clinicItem.image = seoTitle;
                                            clinicItem.bitmap = bitmap;
                                            clinics.add(clinicItem);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                activity.clinicItems = clinics;
                                break;
                            }
                        case 5:
                            {
                                dataHelper.getClass();
                                // Section 5 uses ApiMode.Adv rather than Reservation. Its keys are
                                // capitalised (Id, FirstName, Seo_Title, Image), unlike the other
                                // sections.
                                a0_2 response = AppUtils.sendRequest(httpMethod, "api/Advertising/suggesteds", ApiMode.Adv);
                                ArrayList suggestions = new ArrayList<>();
                                if (response.b != null && response.a == 200) {
                                    try {
                                        String body = response.b;
                                        JSONArray jsonArray = new JSONArray(body);
                                        int length = jsonArray.length();
                                        for (int i = 0; i < length; i++) {
                                            JSONObject jObject = jsonArray.getJSONObject(i);
                                            int id = jObject.getInt("Id");
                                            String fullName = String.format("%s %s",
                                                    Arrays.copyOf(new Object[]{jObject.getString("FirstName"),
                                                    jObject.getString("LastName")}, 2));
                                            String seoTitle = jObject.getString("Seo_Title");
                                            Intrinsics.checkNotNullExpressionValue(seoTitle, "getString(...)");
                                            String serviceCenterName = jObject.getString("ServiceCenterName");
                                            Intrinsics.checkNotNullExpressionValue(serviceCenterName, "getString(...)");
                                            CallbackHandler loader = dataHelper.loader;
                                            String image = jObject.getString("Image");
                                            Intrinsics.checkNotNullExpressionValue(image, "getString(...)");
                                            Bitmap bitmap = loader.downloadBitmap(image);
                                            AdvertisingItem advertisingItem = new AdvertisingItem();
                                            advertisingItem.id = id;
                                            advertisingItem.title = fullName;
                                            advertisingItem.seoTitle = seoTitle;
                                            advertisingItem.subtitle = serviceCenterName;
                                            advertisingItem.image = bitmap;
                                            suggestions.add(advertisingItem);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                activity.advertisingDoctorItems = suggestions;
                                break;
                            }
                        case 6:
                            {
                                dataHelper.getClass();
                                a0_2 response = AppUtils.sendRequest(httpMethod, "api/comments/random", apiMode);
                                ArrayList comments = new ArrayList<>();
                                if (response.b != null && response.a == 200) {
                                    try {
                                        String body = response.b;
                                        JSONArray jsonArray = new JSONArray(body);
                                        int length = jsonArray.length();
                                        for (int i = 0; i < length; i++) {
                                            JSONObject jObject = jsonArray.getJSONObject(i);
                                            String userName = jObject.getString("userName");
                                            // An empty or "null" user name is replaced by a
                                            // resource string read through Global.appContext.
                                            if (userName.equals("null") || userName.equals("")) {
                                                userName = Global.appContext.getString(2131755430);
                                            }
                                            String accessAdm = jObject.getString("accessAdm");
                                            Intrinsics.checkNotNullExpressionValue(accessAdm, "getString(...)");
                                            String satisfaction = jObject.getString("satisfaction");
                                            Intrinsics.checkNotNullExpressionValue(satisfaction, "getString(...)");
                                            String getAdmTime = jObject.getString("getAdmTime");
                                            Intrinsics.checkNotNullExpressionValue(getAdmTime, "getString(...)");
                                            String comment = jObject.getString("comment");
                                            Intrinsics.checkNotNullExpressionValue(comment, "getString(...)");
                                            Intrinsics.checkNotNull(userName);
                                            String reasonReferral = jObject.getString("reasonReferral");
                                            Intrinsics.checkNotNullExpressionValue(reasonReferral, "getString(...)");
                                            // createDate is converted by
                                            // DateConverter.convertDateToSolar with mode 1 before
                                            // it is stored in the CommentItem.
                                            String createDate = new DateConverter().convertDateToSolar(jObject.getString("createDate"), 1);
                                            Intrinsics.checkNotNullExpressionValue(createDate, "convertDateToSolar(...)");
                                            comments.add(new CommentItem(accessAdm, satisfaction, getAdmTime, comment, userName,
                                                    reasonReferral, createDate));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                activity.commentItems = comments;
                                break;
                            }
                        case 7:
                            {
                                dataHelper.getClass();
                                // Section 7 loads the cities that have service centres into
                                // cityItems, as PublicItemModel(name, id) with the name first.
                                a0_2 response = AppUtils.sendRequest(httpMethod, "api/Cities/all/serviceCenters", apiMode);
                                ArrayList cities = new ArrayList<>();
                                if (response.b != null && response.a == 200) {
                                    try {
                                        String body = response.b;
                                        JSONArray jsonArray = new JSONArray(body);
                                        int length = jsonArray.length();
                                        for (int i = 0; i < length; i++) {
                                            JSONObject jObject = jsonArray.getJSONObject(i);
                                            int id = jObject.getInt("id");
                                            String name = jObject.getString("name");
                                            cities.add(new PublicItemModel(name, id));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                activity.cityItems = cities;
                                break;
                            }
                        default:
                            throw new InvalidStateException(0);
                    }
                    // UiUpdateTask 24 follows every section. The throw in the inner default branch
                    // happens before it, so an unknown section posts nothing.
                    UiUpdateTask task = new UiUpdateTask(24, activity);
                    ((Handler) payloadObject).post(task);
                    return;
                }
        }
    }
}
