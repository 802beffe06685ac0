/*
 * Routes dialog and scroll results to the screen they belong to, chosen by the integer kind given
 * at construction. onResult reads the shared Global.selectedItem. Kinds 0 to 4 act only when its
 * code is 1, switching a list screen to a delete request and reloading it. Kinds 5 and 6, and any
 * kind above 7, act on any code other than -1, copying the chosen entry into the screen. Kind 7
 * closes the patient dashboard screens when the code is 1. onScrolled always treats the held
 * object as MyAdmissionsActivity. The object passed in must match the class its kind expects, or
 * the cast throws ClassCastException.
 */
package app.setting.loaders;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import android.app.Activity;
import android.view.View;

import callbacks.ClickCallback;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwnerKt;
import callbacks.ConfirmCallback;
import app.dialogs.ActionCallback;
import app.dialogs.DialogResultListener;
import app.dialogs.SelectionCallback;
import app.profile.AdmissionTab;
import kotlin.jvm.internal.Intrinsics;
import scroll.ScrollCallback;
import kotlin.coroutines.Continuation;
import fragment.PatientMainSection;

import net.fensalix.fensalix.doctor.setting.lists.PermitListActivity;
import net.fensalix.fensalix.doctor.setting.lists.SecretaryListActivity;
import net.fensalix.fensalix.doctor.setting.lists.SectionListActivity;
import net.fensalix.fensalix.doctor.setting.lists.ServiceProviderListActivity;
import net.fensalix.fensalix.doctor.setting.lists.VisitFeeListActivity;
import net.fensalix.fensalix.doctor.setting.record_update.ServiceCenterActivity;
import net.fensalix.fensalix.doctor.setting.record_update.VisitFeeActivity;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.patient.dashboard.CancelMyAdmissionActivity;
import net.fensalix.fensalix.patient.dashboard.DashboardActivity;
import net.fensalix.fensalix.patient.dashboard.MyAdmissionsActivity;
import net.fensalix.fensalix.patient.main.PatientMainActivity;

public final class ActivityCallback
        implements ConfirmCallback, ClickCallback, SelectionCallback, DialogResultListener, ActionCallback,
        ScrollCallback {
    /**
     * Selects the branch in onResult and so decides which class activity is cast to.
     */
    public final int kind;
    /**
     * Held as Object because its class depends on kind; each branch casts it.
     */
    public final Object activity;

    public ActivityCallback(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onResult() {
        Activity view;
        switch (kind) {
            case 0:
                int i3 = PermitListActivity.defaultMode;
                // 1 is the code these branches take as confirmation; any other code leaves the
                // list untouched.
                if (Global.selectedItem.code == 1) {
                    PermitListActivity instance7 = (PermitListActivity) activity;
                    // Set before the launch, so the field already holds Delete when the launched
                    // loader starts.
                    instance7.listType = PermitRequestType.Delete;
                    BuildersKt.launch(
                            LifecycleOwnerKt.getLifecycleScope(instance7),
                            EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> PermitListLoader2Kt.loadPermitList2(instance7, (Continuation) continuation)
                    );
                }
                break;
            case 1:
                int i4 = SecretaryListActivity.defaultMode;
                if (Global.selectedItem.code == 1) {
                    SecretaryListActivity instance3 = (SecretaryListActivity) activity;
                    instance3.adapter = PermitRequestType2.Delete;
                    BuildersKt.launch(
                            LifecycleOwnerKt.getLifecycleScope(instance3),
                            EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> SecretaryListLoader2Kt.loadSecretaries2(instance3, (Continuation) continuation)
                    );
                }
                break;
            case 2:
                int i5 = SectionListActivity.defaultMode;
                if (Global.selectedItem.code == 1) {
                    SectionListActivity instance4 = (SectionListActivity) activity;
                    instance4.adapter = SectionRequestType.Delete;
                    BuildersKt.launch(
                            LifecycleOwnerKt.getLifecycleScope(instance4),
                            EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> SectionListLoader2Kt.loadSections2(instance4, (Continuation) continuation)
                    );
                }
                break;
            case 3:
                int i6 = ServiceProviderListActivity.defaultMode;
                if (Global.selectedItem.code == 1) {
                    ServiceProviderListActivity instance5 = (ServiceProviderListActivity) activity;
                    instance5.adapter = ServiceProviderRequestType.Delete;
                    BuildersKt.launch(
                            LifecycleOwnerKt.getLifecycleScope(instance5),
                            EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> ServiceProviderListLoader2Kt.loadServiceProviders2(instance5, (Continuation) continuation)
                    );
                }
                break;
            case 4:
                int i7 = VisitFeeListActivity.defaultMode;
                if (Global.selectedItem.code == 1) {
                    VisitFeeListActivity instance6 = (VisitFeeListActivity) activity;
                    instance6.requestType = VisitFeeRequestType.Delete;
                    // Unlike kinds 0 to 3, this kind reloads through the activity's own
                    // loadVisitFees method rather than launching a coroutine here.
                    instance6.loadVisitFees();
                }
                break;
            case 5:
                int i;
                i = ServiceCenterActivity.DEFAULT_VALUE;
                // -1 means nothing was picked; any other code is taken as the chosen city id.
                if (Global.selectedItem.code != -1) {
                    ServiceCenterActivity instance8 = (ServiceCenterActivity) activity;
                    if (instance8.txtCity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txtErrorCity");
                        throw null;
                    }
                    instance8.txtCity.setVisibility(View.GONE);
                    if (instance8.txtZone == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txtCity");
                        throw null;
                    }
                    instance8.txtZone.setText(Global.selectedItem.message);
                    // The picked code becomes the city id on geoLocation, while message is what
                    // the user sees as the name.
                    instance8.geoLocation.cityId = Global.selectedItem.code;
                }
                break;
            case 6:
                int i2 = VisitFeeActivity.DEFAULT_VALUE;
                if (Global.selectedItem.code != -1) {
                    // VisitFeeListCoroutine builds its api/VisitFees/Section URL from these two
                    // globals, so they must be set before that list is loaded.
                    Global.selectedSectionId = Global.selectedItem.code;
                    Global.selectedProviderId = Global.selectedItem.title;
                    VisitFeeActivity instance10 = (VisitFeeActivity) activity;
                    if (instance10.txtLabelStatus == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txtServiceProvider");
                        throw null;
                    }
                    instance10.txtLabelStatus.setText(Global.selectedItem.message);
                    if (instance10.txtLabelNote == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txtErrorServiceProvider");
                        throw null;
                    }
                    instance10.txtLabelNote.setVisibility(View.GONE);
                }
                break;
            case 7:
                CancelMyAdmissionActivity instance12 = CancelMyAdmissionActivity.currentInstance;
                // On confirmation, finishes the open dashboard and admissions screens and then
                // this one.
                if (Global.selectedItem.code == 1) {
                    // Each finish has its own try: a null currentInstance throws through
                    // throwUninitializedPropertyAccessException, the catch absorbs it, and the
                    // next screen is still finished.
                    try {
                        view = DashboardActivity.currentInstance;
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("instance");
                            throw null;
                        }
                        view.finish();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    try {
                        view = MyAdmissionsActivity.currentInstance;
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("instance");
                            throw null;
                        }
                        view.finish();
                    } catch (Exception exception2) {
                        exception2.printStackTrace();
                    }
                    ((CancelMyAdmissionActivity) activity).finish();
                }
                break;
            default:
                PatientMainActivity instance13 = PatientMainActivity.activeInstance;
                if (Global.selectedItem.code != -1) {
                    PatientMainActivity instance14 = (PatientMainActivity) activity;
                    if (instance14.cityButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnCity");
                        throw null;
                    }
                    instance14.cityButton.setText(Global.selectedItem.message);
                    // The adapter gets both the id and the name of the picked city before loadData
                    // runs.
                    instance14.recentVisitsAdapter.cityId = Global.selectedItem.code;
                    instance14.recentVisitsAdapter.cityName = Global.selectedItem.message;
                    if (instance14.expertisesLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("llvExpertises");
                        throw null;
                    }
                    // The expertise layout is hidden and the tab set to Expertises before loadData
                    // is called.
                    instance14.expertisesLayout.setVisibility(View.GONE);
                    instance14.selectedTab = PatientMainSection.Expertises;
                    instance14.loadData();
                }
                break;
        }
    }

    @Override
    public void onScrolled(NestedScrollView view, int scrollY) {
        MyAdmissionsActivity instance = MyAdmissionsActivity.currentInstance;
        NestedScrollView nestedScrollView = view;
        int i = scrollY;
        // Largest scroll offset is child height minus view height, e.g. 2400 − 1600 = 800, so
        // scrollY must equal 800 exactly to count as the bottom.
        int bottom = nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight();
        // load the next page once the bottom of the scroll view is reached
        if (i == bottom) {
            MyAdmissionsActivity instance2 = (MyAdmissionsActivity) activity;
            // currentPage is updated even when no load follows.
            instance2.currentPage = instance2.itemList.pageNumber + 1;
            // Stops once the next page reaches loadedCount, e.g. pageNumber 4 and loadedCount 5
            // give currentPage 5 and no request.
            if (instance2.currentPage >= instance2.loadedCount) {
            } else {
                if (instance2.progressBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                    throw null;
                }
                instance2.progressBar.setVisibility(View.VISIBLE);
                // The progress bar and the type are both set before startBackgroundTask is called.
                instance2.currentType = AdmissionTab.MyAdmissions;
                instance2.startBackgroundTask();
            }
        }
    }
}
