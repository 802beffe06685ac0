/*
 * Applies the UI step that follows a finished load or a deferred action, for many screens and a
 * few library components. Each instance pairs an integer kind with a target object, and run()
 * casts the target to the type that kind expects and performs one matching step. Most activity
 * kinds hide a progress bar, check a status code held in Global.selectedPlaceId or in a response
 * object, and then fill a RecyclerView, show a dialog, or show an empty-state view. Kind 24 drives
 * the patient main screen through updatePatientMain. That method renders one section, then sets
 * the next selectedTab and calls loadData, so the sections appear in a fixed chain. Other kinds
 * forward to library steps such as emoji font loading, lifecycle pause and stop dispatch, activity
 * recreation and showing the soft keyboard.
 */
package app.background.tasks;

import app.clicklisteners.MainListAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Trace;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.os.TraceCompat;
import androidx.core.provider.FontsContractCompat;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;
import androidx.lifecycle.C_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

import slots.TimeSlot;
import app.clicks.DoctorListAdapter;
import app.clicks.VisitFeesAdapter;
import app.recent.RecentVisitsData;
import app.doctors.ClinicDoctor;
import app.doctors.Doctor;
import B2.PatientModel;
import core.result.InvalidStateException;
import app.input.DropdownView;
import app.input.TextInputPopup;
import kotlin.jvm.internal.Intrinsics;
import lists.ItemEntry;
import lists.ListItem;
import fragment.PatientMainSection;
import menu.DrawerMenuType;
import app.navigation.DrawerListener;
import app.navigation.NavigationItem;
import paging.AdmissionsPage;
import home.ProfileResponse;
import app.profile.AdmissionTab;
import app.profile.SimpleOptionAdapter;
import app.recordupdate.BaseFragment;
import app.recordupdate.ServiceCenterScreen;
import app.register.ProvinceDialog;
import admission.data.AdmissionItem;
import admissions.listeners.AdmissionOperation;
import app.setting.loaders.ActivityCallback;
import app.support.CompatHelper;
import app.ui.list.DetailListAdapter;
import app.ui.list.ImageListAdapter;
import app.ui.list.ThumbListAdapter;
import app.adapters.TransactionsAdapter;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Triple;

import net.fensalix.fensalix.doctor.manage_admissions.SearchAdmissionsActivity;
import net.fensalix.fensalix.doctor.setting.record_update.ServiceCenterActivity;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.patient.dashboard.MyAdmissionsActivity;
import net.fensalix.fensalix.patient.main.PatientMainActivity;
import net.fensalix.fensalix.patient.reservation.ClinicDoctorsActivity;
import net.fensalix.fensalix.patient.reservation.DoctorProfileActivity;
import net.fensalix.fensalix.patient.reservation.DoctorsActivity;
import net.fensalix.fensalix.patient.reservation.ExpertisesActivity;
import net.fensalix.fensalix.patient.reservation.TempReserveActivity;
import net.fensalix.fensalix.patient.reservation.VisitFeesActivity;
import net.fensalix.fensalix.patient.wallet.TransactionsActivity;
import net.fensalix.fensalix.register_login.GetMobileActivityJ;
import net.fensalix.fensalix.register_login.LoginActivity;
import net.fensalix.fensalix.register_login.StartActivity;

/**
 * Both fields are final and are only read by run(), so running the same task twice repeats the
 * same step against whatever state the target has by then.
 */
public final class UiUpdateTask implements Runnable {
    /**
     * Selects the branch of run(). Values 0 to 26 are handled explicitly; any other value,
     * negative ones included, falls to the default branch, which treats target as a
     * TextInputLayout.
     */
    public final int kind;
    /**
     * The object the step works on. Its runtime type must match what the chosen kind casts to, for
     * example a PatientMainActivity for kind 24 or a Triple for kind 21. A mismatch throws
     * ClassCastException when run() executes, not when the task is built.
     */
    public final Object target;

    /**
     * Stores the pair without checking it, so an unknown kind or a wrong target type only shows up
     * when run() executes.
     */
    public UiUpdateTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Shows the result of the current main-screen section and requests the next one.
    private final void updatePatientMain() {
        // Only kind 24 calls this private method, so target is a PatientMainActivity here; any
        // other object throws ClassCastException at this cast.
        PatientMainActivity activity = (PatientMainActivity) target;
        View progressBar = activity.progressBar;
        // Each view field is checked before use. An unassigned one makes Intrinsics throw
        // UninitializedPropertyAccessException naming the field, so the throw null after it is
        // never reached. The same pattern repeats throughout this class.
        if (progressBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
            throw null;
        }
        // 8 is View.GONE. The spinner is hidden before any section is rendered, so it is gone even
        // on the error and throwing paths below.
        progressBar.setVisibility(8);
        PatientMainSection section = activity.selectedTab;
        if (section == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedTab");
            throw null;
        }
        // The sections load one at a time. Each case shows its data, then sets the next
        // selectedTab and calls loadData. Order: patient info, Banner, Expertises,
        // RecentVisits, Clinics, AdvertisingDoctors, Comments.
        switch (section.ordinal()) {
            case 0: {
                // Patient info step. The response is read from the field named
                // recentVisitsAdapter, and only status 200 advances the chain.
                ProfileResponse info = activity.recentVisitsAdapter;
                int status = info.statusCode;
                if (status == 200) {
                    TextView btnCity = activity.cityButton;
                    if (btnCity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cityButton");
                        throw null;
                    }
                    btnCity.setText(info.getCityName());
                    Bitmap photo = activity.recentVisitsAdapter.image;
                    if (photo != null) {
                        ImageView ivPerson = activity.personImage;
                        if (ivPerson == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("personImage");
                            throw null;
                        }
                        ivPerson.setImageBitmap(photo);
                    }
                    // A new BaseFragment sets up the drawer header and menu with
                    // DrawerMenuType.All. This runs only after a 200, so the drawer is left as it
                    // was when the info request fails.
                    BaseFragment fragment = new BaseFragment();
                    View header = activity.headerView;
                    if (header == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("headerView");
                        throw null;
                    }
                    DrawerLayout drawerLayout = activity.drawerLayout;
                    if (drawerLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                        throw null;
                    }
                    fragment.i(activity, header, drawerLayout, DrawerMenuType.All);
                    // selectedTab is advanced before loadData is called, so the next pass through
                    // this method switches on Banner.
                    activity.selectedTab = PatientMainSection.Banner;
                    activity.loadData();
                    return;
                }
                // Any status other than 200 shows a SimpleOptionAdapter dialog with that status
                // and a null message. It returns without changing selectedTab or calling loadData,
                // so no later section is loaded.
                new SimpleOptionAdapter(activity, status, null, 1).show();
                return;
            }
            case 1: {
                // The banner status comes from patientInfo.code, a different object from the one
                // the patient-info step reads. A non-200 code leaves the banner hidden, but the
                // chain still moves on to Expertises.
                if (activity.patientInfo.code == 200) {
                    if (activity.recentVisitsAdapter.image == null) {
                        ImageView ivPerson = activity.personImage;
                        if (ivPerson == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("personImage");
                            throw null;
                        }
                        // The session picture (the logo while there is no photo) is applied here
                        // rather than in the patient-info step. That step only sets a photo when
                        // one exists.
                        ivPerson.setImageBitmap((Bitmap) Global.endpoints.profileImage);
                    }
                    TextView txtBannerTitle = activity.txtBannerTitle;
                    if (txtBannerTitle == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txtBannerTitle");
                        throw null;
                    }
                    // On a 200 response title, message and hint must all be set. A null one throws
                    // before bannerLayout is shown and before selectedTab is advanced, so the
                    // chain stops there.
                    String title = activity.patientInfo.title;
                    if (title == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("title");
                        throw null;
                    }
                    txtBannerTitle.setText(title);
                    TextView txtBannerDescription = activity.txtBannerDescription;
                    if (txtBannerDescription == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txtBannerDescription");
                        throw null;
                    }
                    String description = activity.patientInfo.message;
                    if (description == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("description");
                        throw null;
                    }
                    txtBannerDescription.setText(description);
                    TextView txtBannerSubDescription = activity.txtBannerSubDescription;
                    if (txtBannerSubDescription == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txtBannerSubDescription");
                        throw null;
                    }
                    String subDescription = activity.patientInfo.hint;
                    if (subDescription == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("subDescription");
                        throw null;
                    }
                    txtBannerSubDescription.setText(subDescription);
                    View llvBanner = activity.bannerLayout;
                    if (llvBanner == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bannerLayout");
                        throw null;
                    }
                    // 0 is View.VISIBLE. The banner becomes visible only after all three texts
                    // have been set.
                    llvBanner.setVisibility(0);
                }
                activity.selectedTab = PatientMainSection.Expertises;
                activity.loadData();
                return;
            }
            case 2: {
                // An empty expertise list keeps this section hidden. In both cases the chain
                // continues to RecentVisits.
                if (!activity.expertiseItems.isEmpty()) {
                    RecyclerView rvExpertises = activity.expertisesList;
                    if (rvExpertises == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("expertisesList");
                        throw null;
                    }
                    ArrayList expertises = activity.expertiseItems;
                    ProfileResponse info = activity.recentVisitsAdapter;
                    int cityId = info.cityId;
                    String cityName = info.getCityName();
                    // ThumbListAdapter gets list type 0 plus the city id and name from the
                    // patient-info response. The clinics section passes the same pair.
                    rvExpertises.setAdapter(new ThumbListAdapter(expertises, 0, cityId, cityName, activity));
                    View llvExpertises = activity.expertisesLayout;
                    if (llvExpertises == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("expertisesLayout");
                        throw null;
                    }
                    llvExpertises.setVisibility(0);
                }
                activity.selectedTab = PatientMainSection.RecentVisits;
                activity.loadData();
                return;
            }
            case 3: {
                // Recent visits are read from commentsAdapter, a RecentVisitsData whose items is
                // cast to ArrayList. Any other List type would throw ClassCastException here.
                if (!((ArrayList) activity.commentsAdapter.items).isEmpty()) {
                    TextView txtTitleRecentVisits = activity.recentVisitsTitle;
                    if (txtTitleRecentVisits == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recentVisitsTitle");
                        throw null;
                    }
                    // When there are items, the data's title must be set; a null title throws and
                    // stops the chain before the list is shown.
                    String title = activity.commentsAdapter.title;
                    if (title == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("title");
                        throw null;
                    }
                    txtTitleRecentVisits.setText(title);
                    RecyclerView rvRecentVisits = activity.recentVisitsList;
                    if (rvRecentVisits == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recentVisitsList");
                        throw null;
                    }
                    RecentVisitsData recentVisits = activity.commentsAdapter;
                    // MainListAdapter receives the whole RecentVisitsData object, not just its
                    // item list.
                    rvRecentVisits.setAdapter(new MainListAdapter(recentVisits, activity));
                    View llvRecentVisits = activity.recentVisitsLayout;
                    if (llvRecentVisits == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recentVisitsLayout");
                        throw null;
                    }
                    llvRecentVisits.setVisibility(0);
                }
                activity.selectedTab = PatientMainSection.Clinics;
                activity.loadData();
                return;
            }
            case 4: {
                // Same shape as the expertise step: an empty clinicItems list leaves the section
                // hidden, and the chain moves on to AdvertisingDoctors either way.
                if (!activity.clinicItems.isEmpty()) {
                    RecyclerView rvClinics = activity.clinicsList;
                    if (rvClinics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("clinicsList");
                        throw null;
                    }
                    ArrayList clinics = activity.clinicItems;
                    ProfileResponse info = activity.recentVisitsAdapter;
                    int cityId = info.cityId;
                    String cityName = info.getCityName();
                    rvClinics.setAdapter(new ImageListAdapter(clinics, cityId, cityName, activity));
                    View llvClinics = activity.clinicsLayout;
                    if (llvClinics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("clinicsLayout");
                        throw null;
                    }
                    llvClinics.setVisibility(0);
                }
                activity.selectedTab = PatientMainSection.AdvertisingDoctors;
                activity.loadData();
                return;
            }
            case 5: {
                if (!activity.advertisingDoctorItems.isEmpty()) {
                    RecyclerView rvAdvertisingDoctors = activity.advertisingDoctorsList;
                    if (rvAdvertisingDoctors == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("advertisingDoctorsList");
                        throw null;
                    }
                    ArrayList advertisingDoctors = activity.advertisingDoctorItems;
                    // Advertising doctors use DoctorListAdapter with mode 3. Kinds 0 and 2 in
                    // run() pass 0 and 1 to the same adapter.
                    rvAdvertisingDoctors.setAdapter(new DoctorListAdapter(advertisingDoctors, activity, 3));
                    View llvAdvertisingDoctors = activity.advertisingDoctorsLayout;
                    if (llvAdvertisingDoctors == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("advertisingDoctorsLayout");
                        throw null;
                    }
                    llvAdvertisingDoctors.setVisibility(0);
                }
                activity.selectedTab = PatientMainSection.Comments;
                activity.loadData();
                return;
            }
            // Comments is the last section in the chain. Both branches return without setting a
            // new selectedTab.
            case 6: {
                if (!activity.commentItems.isEmpty()) {
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    // Each comment card is sized from the screen width: 25 pixels are taken off
                    // and the rest is divided by 1.5, so about one and a half cards fit across.
                    // For a display 1080 pixels wide, (1080 - 25) / 1.5 = 703.33, which is
                    // truncated to 703.
                    int itemWidth = (int) ((displayMetrics.widthPixels - 25) / 1.5d);
                    RecyclerView rvComments = activity.commentsList;
                    if (rvComments == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("commentsList");
                        throw null;
                    }
                    ArrayList comments = activity.commentItems;
                    rvComments.setAdapter(new DetailListAdapter(comments, itemWidth, activity));
                    View llvComments = activity.commentsLayout;
                    if (llvComments == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("commentsLayout");
                        throw null;
                    }
                    llvComments.setVisibility(0);
                    return;
                }
                return;
            }
            case 7: {
                // None of the steps above sets ordinal 7. When cityItems has entries, this shows a
                // titled TextListAdapter dialog over it with dialogListener as the callback;
                // otherwise it does nothing. Neither branch calls loadData.
                if (!activity.cityItems.isEmpty()) {
                    String title = activity.getString(2131755802);
                    ArrayList items = activity.cityItems;
                    ActivityCallback listener = activity.dialogListener;
                    Intrinsics.checkNotNull(title);
                    new TextListAdapter(activity, title, items, listener).show();
                    return;
                }
                return;
            }
            // An ordinal outside 0 to 7 means selectedTab holds an unhandled value, so this throws
            // instead of silently stopping the chain.
            default:
                throw new InvalidStateException(0);
        }
    }

    /**
     * Dispatches on kind. Each branch casts target once and returns, so only one step runs per
     * call. Where a branch throws InvalidStateException for an unhandled mode ordinal, it does so
     * after its progress bar has already been hidden.
     */
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Clinic doctors. With searchMode ordinal 0, new doctors from selectedDoctors are
                // added to the list. With ordinal 1, a chooser is shown over doctorItems. Any
                // other ordinal throws.
                ClinicDoctorsActivity activity = (ClinicDoctorsActivity) target;
                View progressBar = activity.progressBar;
                if (progressBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                    throw null;
                }
                progressBar.setVisibility(8);
                View llvSearchPart = activity.searchPartLayout;
                if (llvSearchPart == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("searchPartLayout");
                    throw null;
                }
                // The search part is shown again before branching, whether or not any results
                // arrived.
                llvSearchPart.setVisibility(0);
                SearchMode requestType = activity.searchMode;
                if (requestType == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("searchMode");
                    throw null;
                }
                int ordinal = requestType.ordinal();
                if (ordinal == 0) {
                    if (activity.selectedDoctors.isEmpty()) {
                        String message = null;
                        PatientModel paging = activity.clinicFilter;
                        // With no new doctors: a 200 status on the first filter page
                        // (clinicFilter.patientId 1) shows the dialog with a fixed string. A
                        // patientId above 1 returns silently, so an empty later page ends quietly.
                        // In any other case, such as status 500 with patientId 1, the dialog shows
                        // that status with a null message.
                        if (Global.selectedPlaceId == 200 && paging.patientId == 1) {
                            message = activity.getString(2131755034);
                        } else if (paging.patientId > 1) {
                            return;
                        }
                        new TypedTextItem(activity, Global.selectedPlaceId, message, 1).show();
                    } else {
                        View llvSearch = activity.searchLayout;
                        if (llvSearch == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("searchLayout");
                            throw null;
                        }
                        // Once results exist, the search form is hidden so the list takes its
                        // place.
                        llvSearch.setVisibility(8);
                        // New results are appended to activity.filteredDoctors. A new adapter is then set
                        // over the whole accumulated list, so earlier pages stay visible.
                        Iterator iterator = activity.selectedDoctors.iterator();
                        Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                            activity.filteredDoctors.add((ClinicDoctor) next);
                        }
                        RecyclerView rvDoctors = activity.doctorsList;
                        if (rvDoctors == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("doctorsList");
                            throw null;
                        }
                        rvDoctors.setAdapter(new DoctorListAdapter(activity.filteredDoctors, activity, 0));
                    }
                    return;
                }
                if (ordinal != 1) {
                    throw new InvalidStateException(0);
                }
                // An empty doctorItems list returns without any dialog or message.
                if (activity.doctorItems.isEmpty()) {
                    return;
                }
                String title = activity.getString(2131755802);
                ArrayList items = activity.doctorItems;
                ClinicDoctorsListener doctorSelector = activity.scrollListener;
                Intrinsics.checkNotNull(title);
                // The chooser passes activity.scrollListener as its selection callback.
                new TextListAdapter(activity, title, items, doctorSelector).show();
                return;
            }
            case 1: {
                // Selects the first day by clicking the view holder at adapter position 0.
                // findViewHolderForAdapterPosition returns null when that item is not laid out,
                // and then nothing happens. Any exception, including the one for an unassigned
                // rvDays, is swallowed.
                DoctorProfileActivity activity = (DoctorProfileActivity) target;
                try {
                    RecyclerView rvDays = activity.rvDays;
                    if (rvDays == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rvDays");
                        throw null;
                    }
                    RecyclerView.ViewHolder holder = rvDays.findViewHolderForAdapterPosition(0);
                    if (holder != null) {
                        View itemView = holder.itemView;
                        if (itemView != null) {
                            itemView.performClick();
                        }
                    }
                } catch (Exception ignored) {
                }
                return;
            }
            case 2: {
                // Mirrors kind 0 for DoctorsActivity. New entries from recentVisits are appended
                // to expertises, and a DoctorListAdapter in mode 1 is set over the whole
                // accumulated list.
                DoctorsActivity activity = (DoctorsActivity) target;
                View progressBar = activity.progressBar;
                if (progressBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                    throw null;
                }
                progressBar.setVisibility(8);
                View llvSearchPart = activity.llvSearchPart;
                if (llvSearchPart == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("llvSearchPart");
                    throw null;
                }
                llvSearchPart.setVisibility(0);
                SearchScope doctorsRequestType = activity.searchType;
                if (doctorsRequestType == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("searchType");
                    throw null;
                }
                int ordinal = doctorsRequestType.ordinal();
                if (ordinal == 0) {
                    if (activity.recentVisits.isEmpty()) {
                        String message = null;
                        PatientModel paging = activity.searchParams;
                        // Same empty-result rules as kind 0, with the page read from
                        // searchParams.patientId.
                        if (Global.selectedPlaceId == 200 && paging.patientId == 1) {
                            message = activity.getString(2131755034);
                        } else if (paging.patientId > 1) {
                            return;
                        }
                        new TypedTextItem(activity, Global.selectedPlaceId, message, 1).show();
                    } else {
                        View llvSearch = activity.llvSearch;
                        if (llvSearch == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("llvSearch");
                            throw null;
                        }
                        llvSearch.setVisibility(8);
                        Iterator iterator = activity.recentVisits.iterator();
                        Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                            activity.expertises.add((Doctor) next);
                        }
                        RecyclerView rvDoctors = activity.rvDoctors;
                        if (rvDoctors == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rvDoctors");
                            throw null;
                        }
                        rvDoctors.setAdapter(new DoctorListAdapter(activity.expertises, activity, 1));
                    }
                    return;
                }
                if (ordinal != 1) {
                    throw new InvalidStateException(0);
                }
                // With searchType ordinal 1, an empty cityList shows nothing. Otherwise a chooser
                // over cityList uses doctorsListener as its callback.
                if (activity.cityList.isEmpty()) {
                    return;
                }
                String title = activity.getString(2131755802);
                ArrayList items = activity.cityList;
                DoctorsListener doctorSorter = activity.doctorsListener;
                Intrinsics.checkNotNull(title);
                new TextListAdapter(activity, title, items, doctorSorter).show();
                return;
            }
            case 3: {
                // Expertises list. An empty list shows TypedTextItem with the current status and
                // no message. Otherwise ThumbListAdapter gets columnWidth as its list-type
                // argument, where the patient main screen passes 0, plus the activity's cityId and
                // expertiseName.
                ExpertisesActivity activity = (ExpertisesActivity) target;
                View progressBar = activity.progressBar;
                if (progressBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                    throw null;
                }
                progressBar.setVisibility(8);
                if (activity.expertises.isEmpty()) {
                    new TypedTextItem(activity, Global.selectedPlaceId, null, 1).show();
                    return;
                }
                RecyclerView rvExpertises = activity.rvExpertises;
                if (rvExpertises == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rvExpertises");
                    throw null;
                }
                ArrayList expertises = activity.expertises;
                int listType = activity.columnWidth;
                int cityId = activity.cityId;
                String cityName = activity.expertiseName;
                rvExpertises.setAdapter(new ThumbListAdapter(expertises, listType, cityId, cityName, activity));
                return;
            }
            case 4:
                ((Button) target).performClick();
                return;
            case 5:
                ((TempReserveActivity) target).showPayment();
                return;
            case 6: {
                VisitFeesActivity activity = (VisitFeesActivity) target;
                View progressBar = activity.progressBar;
                if (progressBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                    throw null;
                }
                progressBar.setVisibility(8);
                // A non-200 status and a 200 with no fees show the same TypedTextItem. For
                // example, status 200 with an empty list shows status 200 with a null message.
                if (Global.selectedPlaceId != 200 || activity.visitFees.isEmpty()) {
                    new TypedTextItem(activity, Global.selectedPlaceId, null, 1).show();
                    return;
                }
                RecyclerView rvVisitFees = activity.rvVisitFees;
                if (rvVisitFees == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rvVisitFees");
                    throw null;
                }
                ArrayList visitFees = activity.visitFees;
                int mode = activity.reserveInPerson;
                // VisitFeesAdapter receives reserveInPerson as its mode argument and false as its
                // last argument.
                rvVisitFees.setAdapter(new VisitFeesAdapter(visitFees, mode, activity, false));
                return;
            }
            case 7: {
                Activity activity = (Activity) target;
                // A finishing activity is skipped, so a screen that is already closing is not
                // brought back.
                if (activity.isFinishing()) {
                    return;
                }
                // From API 28 on this is a plain recreate(). Before that ActivityCompat relaunches
                // the activity through its activity thread, and falls back to recreate() when that
                // is not possible.
                ActivityCompat.recreate(activity);
                return;
            }
            case 8: {
                TransactionsActivity activity = (TransactionsActivity) target;
                View progressBar = activity.progressBar;
                if (progressBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                    throw null;
                }
                progressBar.setVisibility(8);
                // Only emptiness decides here; no status code is checked. An empty list shows
                // TypedTextItem with Global.selectedPlaceId and a null message.
                if (activity.transactions.isEmpty()) {
                    new TypedTextItem(activity, Global.selectedPlaceId, null, 1).show();
                    return;
                } else {
                    RecyclerView rvTransactions = activity.rvTransactions;
                    if (rvTransactions == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rvTransactions");
                        throw null;
                    }
                    // TransactionsAdapter is built over the activity's transactions list with mode
                    // 0.
                    rvTransactions.setAdapter(new TransactionsAdapter(activity.transactions, 0));
                    return;
                }
            }
            case 9: {
                LoginActivity loginActivity = (LoginActivity) target;
                // Login continues only when Global.selectedPlaceId is 200. Otherwise errorCode is
                // fixed to 2001, and that same code is passed to showError.
                if (Global.selectedPlaceId == 200) {
                    loginActivity.goToDashboard();
                    return;
                } else {
                    loginActivity.errorCode = 2001;
                    loginActivity.showError(null, 2001);
                    return;
                }
            }
            case 10: {
                StartActivity startScreen = (StartActivity) target;
                // The intent is stored in startScreen.launchIntent before the extra is added. The
                // null check below therefore always passes on this path.
                Intent intent = new Intent(startScreen, GetMobileActivityJ.class);
                startScreen.launchIntent = intent;
                intent.putExtra("Login", true);
                Intent startIntent = startScreen.launchIntent;
                if (startIntent == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("intent");
                    throw null;
                }
                // finish() removes StartActivity from the back stack, so Back from the
                // mobile-number screen does not return here.
                startScreen.startActivity(startIntent);
                startScreen.finish();
                return;
            }
            case 11: {
                androidx.activity.i_2 holder = (androidx.activity.i_2) target;
                Runnable runnable = holder.b;
                // Runs the pending Runnable in holder.b at most once. It is cleared only after it
                // has run, so a second run of this task finds null and does nothing. If the
                // Runnable throws, b stays set.
                if (runnable != null) {
                    runnable.run();
                    holder.b = null;
                    return;
                }
                return;
            }
            case 12:
                // Passes the target to the static method a of its own class; nothing else is done
                // here.
                androidx.activity.m_2.a((androidx.activity.m_2) target);
                return;
            case 13: {
                androidx.emoji2.text.p_2 loader = (androidx.emoji2.text.p_2) target;
                // Returns at once if loader.h, the load callback, is null when checked under the
                // loader.d lock. In that case no font is fetched and loader.b() is not called.
                synchronized (loader.d) {
                    if (loader.h == null) {
                        return;
                    }
                }
                try {
                    // loader.d() yields a FontsContractCompat.FontInfo. Result code 0 is
                    // FontInfo's OK code; any other code becomes a RuntimeException, which the
                    // outer catch reports through onFailed.
                    FontsContractCompat.FontInfo fontResult = loader.d();
                    int resultCode = fontResult.getResultCode();
                    if (resultCode == 2) {
                        synchronized (loader.d) {
                        }
                    }
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    MetadataRepo siteDetails;
                    try {
                        // Each trace section begins just before its work and ends in a finally
                        // block, so the sections stay balanced even when building the typeface or
                        // the repo throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context context = loader.a;
                        FontsContractCompat.FontInfo[] fonts = new FontsContractCompat.FontInfo[]{fontResult};
                        TraceCompat.beginSection("TypefaceCompat.createFromFontInfo");
                        Typeface typeface;
                        try {
                            typeface = TypefaceCompat.createFromFontInfo(context, null, fonts, 0);
                        } finally {
                            Trace.endSection();
                        }
                        // The font file is memory-mapped from the FontInfo's URI. A null buffer or
                        // a null typeface throws, and the failure reaches onFailed.
                        ByteBuffer buffer = TypefaceCompatUtil.mmap(loader.a, null, fontResult.getUri());
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            // MetadataRepo.create builds the emoji metadata from the typeface and
                            // the mapped buffer together.
                            siteDetails = MetadataRepo.create(typeface, buffer);
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    synchronized (loader.d) {
                        // The callback is read again under the lock. If it is null at this point,
                        // the loaded repo is dropped without a call.
                        EmojiCompat.MetadataRepoLoaderCallback callback = loader.h;
                        if (callback != null) {
                            callback.onLoaded(siteDetails);
                        }
                    }
                    // loader.b() runs after both success and failure, so it follows every attempt
                    // that got past the first null check.
                    loader.b();
                    return;
                } catch (Throwable th) {
                    synchronized (loader.d) {
                        EmojiCompat.MetadataRepoLoaderCallback callback = loader.h;
                        if (callback != null) {
                            callback.onFailed(th);
                        }
                    }
                    loader.b();
                    return;
                }
            }
            case 14: {
                // Lifecycle step for owner. When owner.g is 0, owner.h is set and ON_PAUSE is sent
                // to registry. Then, if owner.f is also 0 and h is set, ON_STOP is sent and
                // owner.i is set.
                C_2 owner = (C_2) target;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                int count = owner.g;
                androidx.lifecycle.u_2 registry = owner.k;
                // Worked cases: with g 0 and f 0, ON_PAUSE and then ON_STOP are sent. With g 1, f
                // 0 and h already true from an earlier pass, only ON_STOP is sent. With g 1 and h
                // false, nothing is sent.
                if (count == 0) {
                    owner.h = true;
                    registry.d(androidx.lifecycle.l_2.ON_PAUSE);
                }
                if (owner.f == 0 && owner.h) {
                    registry.d(androidx.lifecycle.l_2.ON_STOP);
                    owner.i = true;
                    return;
                }
                return;
            }
            case 15: {
                // Admission search results and actions. The spinner is hidden and the search
                // button re-enabled first. Then searchMode's ordinal picks the step: 0 shows a
                // result page, 1 to 3 change the status of the selected row, and 4 shows a message
                // chosen by status code. Any other ordinal throws.
                SearchAdmissionsActivity searchScreen = (SearchAdmissionsActivity) target;
                View progressBar = searchScreen.progressBar;
                if (progressBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                    throw null;
                }
                progressBar.setVisibility(8);
                View btnSearch = searchScreen.btnSearch;
                if (btnSearch == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnSearch");
                    throw null;
                }
                btnSearch.setEnabled(true);
                AdmissionOperation admissionAction2 = searchScreen.searchMode;
                if (admissionAction2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("searchMode");
                    throw null;
                }
                int ordinal = admissionAction2.ordinal();
                MultiTypeAdapter adapter = searchScreen.adapter;
                if (ordinal == 0) {
                    // Only ordinal 0 copies Global.selectedPlaceId into statusCode. Ordinals 1 to
                    // 4 read statusCode as it already stands.
                    searchScreen.statusCode = Global.selectedPlaceId;
                    // A later page with nothing on it (404) ends the paging: the list stays as it is.
                    if (searchScreen.page > 1 && searchScreen.statusCode == 404) {
                        return;
                    }
                    // On page 1, a 404 shows the no-admission view and hides the list. Any other
                    // non-200 code, or a 200 with an empty admissions list, goes to showMessage
                    // with a null message; for example, status 500 shows a message for 500.
                    if (searchScreen.statusCode != 200 || searchScreen.admissions.isEmpty()) {
                        int statusCode = searchScreen.statusCode;
                        if (statusCode == 404) {
                            View txtNoAdmissionFound = searchScreen.txtNoAdmissionFound;
                            if (txtNoAdmissionFound == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("txtNoAdmissionFound");
                                throw null;
                            }
                            txtNoAdmissionFound.setVisibility(0);
                            View rvAdmissions = searchScreen.rvAdmissions;
                            if (rvAdmissions == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("rvAdmissions");
                                throw null;
                            }
                            rvAdmissions.setVisibility(8);
                            return;
                        }
                        searchScreen.showMessage(null, statusCode);
                    } else {
                        View txtNoAdmissionFound = searchScreen.txtNoAdmissionFound;
                        if (txtNoAdmissionFound == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("txtNoAdmissionFound");
                            throw null;
                        }
                        txtNoAdmissionFound.setVisibility(8);
                        View admissionsView = searchScreen.rvAdmissions;
                        if (admissionsView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rvAdmissions");
                            throw null;
                        }
                        admissionsView.setVisibility(0);
                        RecyclerView rvAdmissions = searchScreen.rvAdmissions;
                        if (rvAdmissions == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rvAdmissions");
                            throw null;
                        }
                        // The next scroll to the list's end asks for the page after this one; a later
                        // page is swapped in, so the list stays where it was scrolled to.
                        if (searchScreen.page++ > 1) {
                            rvAdmissions.swapAdapter(adapter, false);
                        } else {
                            rvAdmissions.setAdapter(adapter);
                        }
                        // In today mode (isToday) the search inputs stay visible above the
                        // results.
                        if (searchScreen.isToday) {
                            return;
                        }
                        // Outside today mode, layoutOptions is hidden once results are shown.
                        View llvSearchParts = searchScreen.layoutOptions;
                        if (llvSearchParts != null) {
                            llvSearchParts.setVisibility(8);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("layoutOptions");
                            throw null;
                        }
                    }
                } else if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            if (ordinal != 4) {
                                throw new InvalidStateException(0);
                            }
                            // Ordinal 4 picks its message by status: 200, 400 and 404 each have
                            // their own string, and any other status passes a null message with
                            // that code.
                            String message = null;
                            int statusCode = searchScreen.statusCode;
                            if (statusCode != 200) {
                                if (statusCode != 400) {
                                    if (statusCode == 404) {
                                        message = searchScreen.getString(2131755039);
                                    }
                                } else {
                                    message = searchScreen.getString(2131755026);
                                }
                            } else {
                                message = searchScreen.getString(2131755021);
                            }
                            searchScreen.showMessage(message, searchScreen.statusCode);
                        } else if (searchScreen.statusCode == 200) {
                            ((TimeSlot) searchScreen.admissions.get(searchScreen.selectedIndex)).status = 0;
                            adapter.notifyItemChanged(searchScreen.selectedIndex);
                            searchScreen.showMessage(searchScreen.getString(2131755010), searchScreen.statusCode);
                        } else {
                            searchScreen.showMessage(null, searchScreen.statusCode);
                        }
                    } else {
                        // Ordinal 2: on 200 the selected row's status becomes 5 and the row is
                        // rebound. On failure, 410 has its own string and any other code gets a
                        // null message.
                        if (searchScreen.statusCode == 200) {
                            ((TimeSlot) searchScreen.admissions.get(searchScreen.selectedIndex)).status = 5;
                            adapter.notifyItemChanged(searchScreen.selectedIndex);
                            searchScreen.showMessage(searchScreen.getString(2131755022), searchScreen.statusCode);
                            return;
                        }
                        int statusCode = searchScreen.statusCode;
                        if (statusCode == 410) {
                            searchScreen.showMessage(searchScreen.getString(2131755048), statusCode);
                        } else {
                            searchScreen.showMessage(null, statusCode);
                        }
                    }
                } else if (searchScreen.statusCode == 200) {
                    // Ordinal 1 on 200: a row status at or below 2 becomes 6, and 3 becomes 4. Any
                    // value above 3 is kept, but the row is still rebound and the message still
                    // shown. For example, a row at 1 ends at 6.
                    if (((TimeSlot) searchScreen.admissions.get(searchScreen.selectedIndex)).status <= 2) {
                        ((TimeSlot) searchScreen.admissions.get(searchScreen.selectedIndex)).status = 6;
                    } else if (((TimeSlot) searchScreen.admissions.get(searchScreen.selectedIndex)).status == 3) {
                        ((TimeSlot) searchScreen.admissions.get(searchScreen.selectedIndex)).status = 4;
                    }
                    adapter.notifyItemChanged(searchScreen.selectedIndex);
                    searchScreen.showMessage(searchScreen.getString(2131755010), searchScreen.statusCode);
                } else {
                    searchScreen.showMessage(null, searchScreen.statusCode);
                }
                return;
            }
            case 16:
                ((com.google.android.material.timepicker.e_2) target).m();
                return;
            case 17:
                ((CarouselLayoutManager) target).notifyItemSizeChanged();
                return;
            case 18: {
                ServiceCenterActivity serviceCenterActivity = (ServiceCenterActivity) target;
                View progressBar = serviceCenterActivity.progressBar;
                if (progressBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                    throw null;
                }
                progressBar.setVisibility(8);
                View btnConfirm = serviceCenterActivity.btnConfirm;
                if (btnConfirm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnConfirm");
                    throw null;
                }
                // The confirm button is re-enabled before branching, so it is usable again even
                // when an unhandled ordinal throws below.
                btnConfirm.setEnabled(true);
                ServiceCenterScreen requestType = serviceCenterActivity.requestType;
                if (requestType == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("requestType");
                    throw null;
                }
                int ordinal = requestType.ordinal();
                // Ordinal 0 shows the loaded centre, 1 the save's result, 2 the cities dialog.
                if (ordinal == 0) {
                    serviceCenterActivity.showCenter();
                } else if (ordinal == 1) {
                    new TypedTextItem(serviceCenterActivity, Global.selectedPlaceId, null, 1).show();
                }
                // Ordinals 0 and 1 were handled above and skip this block. Ordinal 2 shows a
                // chooser over serviceCenterList with pendingListener when the list is not empty.
                // Anything above 2 throws.
                if (ordinal != 0 && ordinal != 1) {
                    if (ordinal != 2) {
                        throw new InvalidStateException(0);
                    }
                    if (!serviceCenterActivity.serviceCenterList.isEmpty()) {
                        String title = serviceCenterActivity.getString(2131755802);
                        ArrayList items = serviceCenterActivity.serviceCenterList;
                        ActivityCallback listener = serviceCenterActivity.pendingListener;
                        Intrinsics.checkNotNull(title);
                        new TextListAdapter(serviceCenterActivity, title, items, listener).show();
                    }
                }
                return;
            }
            case 19: {
                ProvinceDialog provinceDialog = (ProvinceDialog) target;
                View progressBar = provinceDialog.progressBar;
                if (progressBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                    throw null;
                }
                progressBar.setVisibility(8);
                // On 200, listType's ordinal sets the dialog level. On any other status, the
                // search view is swapped for a message view.
                if (Global.selectedPlaceId == 200) {
                    int ordinal = provinceDialog.listType.ordinal();
                    // Ordinals 0, 3, 4, 5 and 7 go to level 1 and selectItem. Ordinals 1, 2 and 6
                    // go to level 2 and showLevel. Ordinal 8 goes to level 3 with searchMode 1.
                    // Any other ordinal throws.
                    if (ordinal == 0 || ordinal == 3 || ordinal == 4 || ordinal == 5 || ordinal == 7) {
                        provinceDialog.level = 1;
                        provinceDialog.selectItem();
                        return;
                    } else if (ordinal == 1 || ordinal == 2 || ordinal == 6) {
                        provinceDialog.level = 2;
                        provinceDialog.showLevel();
                        return;
                    } else if (ordinal == 8) {
                        provinceDialog.level = 3;
                        provinceDialog.searchMode = 1;
                        // With exactly one item, the list is skipped and that item is selected at
                        // index 0. Otherwise items is rebuilt from groups.
                        if (provinceDialog.groups.size() != 1) {
                            // items is cleared first so entries from an earlier request are
                            // not duplicated.
                            provinceDialog.items.clear();
                            // With zero groups the loop adds nothing, and refreshSearchResults
                            // runs over an empty items list.
                            int size = provinceDialog.groups.size();
                            for (int i = 0; i < size; i++) {
                                ListItem listItem = new ListItem();
                                // Each ItemEntry's id and title are copied into a new ListItem, in
                                // the same order as groups.
                                listItem.id = ((ItemEntry) provinceDialog.groups.get(i)).id;
                                listItem.setTitle(((ItemEntry) provinceDialog.groups.get(i)).title);
                                provinceDialog.items.add(listItem);
                            }
                            provinceDialog.refreshSearchResults();
                            return;
                        }
                        provinceDialog.groupIndex = 0;
                        provinceDialog.showLevel();
                        return;
                    } else {
                        throw new InvalidStateException(0);
                    }
                }
                // On a non-200 status the search view is hidden and the message row is shown in
                // its place.
                View searchView = provinceDialog.searchView;
                if (searchView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("searchView");
                    throw null;
                }
                searchView.setVisibility(8);
                View llhMessage = provinceDialog.llhMessage;
                if (llhMessage == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("llhMessage");
                    throw null;
                }
                llhMessage.setVisibility(0);
                TextView txtMessage = provinceDialog.txtMessage;
                if (txtMessage == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txtMessage");
                    throw null;
                }
                // The message text comes from CompatHelper.getStatusMessage for the current
                // status, using the dialog's context.
                txtMessage.setText(CompatHelper.getStatusMessage(provinceDialog.context, Global.selectedPlaceId));
                return;
            }
            case 20: {
                View view = (View) target;
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT, so the keyboard is requested without
                // forcing it.
                view.getContext().getSystemService(InputMethodManager.class).showSoftInput(view, 1);
                return;
            }
            case 21: {
                // The Triple carries the listener, the selected NavigationItem and the
                // NavigationView, in that order. A null listener makes this a no-op, and true is
                // passed as the last argument.
                Triple triple = (Triple) target;
                DrawerListener drawerListener = (DrawerListener) triple.getFirst();
                if (drawerListener != null) {
                    drawerListener.onNavigationSelected((NavigationItem) triple.getSecond(), (NavigationView) triple.getThird(), true);
                    return;
                }
                return;
            }
            case 22: {
                MyAdmissionsActivity myAdmissionsActivity = (MyAdmissionsActivity) target;
                View progressBar = myAdmissionsActivity.progressBar;
                if (progressBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                    throw null;
                }
                progressBar.setVisibility(8);
                AdmissionTab admissionTab = myAdmissionsActivity.currentType;
                if (admissionTab == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentType");
                    throw null;
                }
                // Only the MyAdmissions and TempReserve tabs do anything more. Any other tab value
                // only hides the spinner.
                if (admissionTab != AdmissionTab.MyAdmissions) {
                    if (admissionTab == AdmissionTab.TempReserve) {
                        int status = Global.selectedPlaceId;
                        if (status == 200) {
                            // On 200, any open TempReserveActivity is finished first. Failures
                            // here, including the one for an unset instance, are printed and
                            // ignored, so the new launch still happens.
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
                            // The activity's own intent is replaced by one for TempReserveActivity
                            // that carries pendingTitle under PreFactorMyAdmissions, and that
                            // intent is started. After this, getIntent() returns the new intent
                            // rather than the one that opened this screen.
                            myAdmissionsActivity.setIntent(new Intent(myAdmissionsActivity, TempReserveActivity.class));
                            Intent intent = myAdmissionsActivity.getIntent();
                            String preFactor = myAdmissionsActivity.pendingTitle;
                            if (preFactor == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("pendingTitle");
                                throw null;
                            }
                            intent.putExtra("PreFactorMyAdmissions", preFactor);
                            myAdmissionsActivity.startActivity(myAdmissionsActivity.getIntent());
                            return;
                        }
                        // A 402 gets its own string. Every other non-200 code shows the dialog
                        // with a null message.
                        String message = status == 402 ? myAdmissionsActivity.getString(2131755028) : null;
                        new SimpleOptionAdapter(myAdmissionsActivity, Global.selectedPlaceId, message, 1).show();
                        return;
                    }
                    return;
                }
                // loadedCount (one past the last page) is set only from the first page's totalCount. Later
                // pages leave it unchanged.
                if (!((ArrayList) myAdmissionsActivity.itemList.items).isEmpty()) {
                    AdmissionsPage admissionsPage = myAdmissionsActivity.itemList;
                    if (admissionsPage.pageNumber == 1) {
                        int totalCount = admissionsPage.totalCount;
                        int pageSize = myAdmissionsActivity.pageSize;
                        // For totalCount 25 and pageSize 10: 25 % 10 is 5, so loadedCount is 25 /
                        // 10 + 2 = 4. For totalCount 20: 20 % 10 is 0, so loadedCount is 20 / 10 +
                        // 1 = 3. pageSize must not be 0, or the modulo throws ArithmeticException.
                        myAdmissionsActivity.loadedCount = totalCount % pageSize == 0 ? totalCount / pageSize + 1 : totalCount / pageSize + 2;
                    }
                    ArrayList items = (ArrayList) admissionsPage.items;
                    int size = items.size();
                    // The page's items are appended in order to admissions, so earlier pages stay
                    // in the list.
                    for (int i = 0; i < size; i++) {
                        myAdmissionsActivity.admissions.add((AdmissionItem) items.get(i));
                    }
                    RecyclerView rvMyAdmissions = myAdmissionsActivity.rvMyAdmissions;
                    if (rvMyAdmissions != null) {
                        // A fresh MultiTypeAdapter is built and set after every appended page.
                        rvMyAdmissions.setAdapter(new MultiTypeAdapter(18, myAdmissionsActivity));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("rvMyAdmissions");
                        throw null;
                    }
                }
                int status = myAdmissionsActivity.itemList.statusCode;
                // An empty page shows the dialog only for a 404 on page 1. Other empty outcomes,
                // such as 404 on page 3 or 500 on page 1, change nothing on screen.
                if (status == 404 && myAdmissionsActivity.currentPage == 1) {
                    new SimpleOptionAdapter(myAdmissionsActivity, status, null, 1).show();
                    return;
                }
                return;
            }
            case 23:
                // Material's side-sheet settle step (one frame of SideSheetBehavior's settling
                // tracker). Only app.sheet.SheetSettleHelper, the tree's copy of that tracker,
                // posted it; that copy reads private members of the behaviour and is not built.
                // The real SideSheetBehavior runs this step itself, and no public API can advance
                // its private drag helper from outside, so there is nothing left to run here.
                return;
            case 24:
                updatePatientMain();
                return;
            case 25:
                ((TextInputPopup) target).setPopupVisible(true);
                return;
            case 26: {
                DropdownView dropdownView = (DropdownView) target;
                // The popup state is read from the input and mirrored both into setPopupVisible
                // and into wasShowing, so the two stay in step.
                boolean isPopupShowing = dropdownView.input.isPopupShowing();
                dropdownView.setPopupVisible(isPopupShowing);
                dropdownView.wasShowing = isPopupShowing;
                return;
            }
            default:
                ((TextInputLayout) target).getEditText().requestLayout();
                return;
        }
    }
}
