/*
 * Routes one list-row click to one of twenty behaviours, chosen by the kind value fixed when the
 * listener is built. Each branch casts target and data to the types its kind expects, so a
 * mismatched pairing fails with ClassCastException only when the row is clicked. Many branches
 * first write shared static state in Global, such as selection ids, selectedItem, debugMode and
 * cacheVersion, or fields on the owning screen. Then they open an ErrorDialog, launch an activity
 * or start a background task that finds those values there. Other branches hand the row object and
 * its boxed position to a listener held by the adapter.
 */
package admission;

import text.ActionHandler;
import app.background.tasks.MultiTypeAdapter;
import contract.ContractHandler;
import app.profile.AdmissionListMode;
import app.profile.AdmissionTab;
import app.register.ProvinceDialog;
import models.ExpertiseItem;
import model.PermitItem;
import models.SecretaryItem;
import model.VisitFeeItem;
import app.clicklisteners.MainListAdapter;
import admission.data.AdmissionItem;
import lists.ItemEntry;
import lists.ListItem;
import lists.ListSection;
import search.SearchItem;
import app.settings.FormData;
import app.model.AccountItem2;
import providersettings.JobGroupItem;
import slots.TimeSlot;
import admissions.listeners.AdmissionOperation;
import app.settings.ErrorDialog;
import app.settings.ItemList;
import app.settings.NamedList;
import app.settings.PublicItemModel;
import app.settings.StatusInfo;
import app.text2.ApiDateUtils;
import model.AdmissionItem2;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

import net.fensalix.fensalix.doctor.manage_admissions.SearchAdmissionsActivity;
import net.fensalix.fensalix.general.ActivityListPublicJ;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.patient.dashboard.CancelMyAdmissionActivity;
import net.fensalix.fensalix.patient.dashboard.DashboardActivity;
import net.fensalix.fensalix.patient.dashboard.MyAdmissionsActivity;
import net.fensalix.fensalix.service_provider.ActivityDashboardSecretary;
import net.fensalix.fensalix.service_provider.ActivityFactor;
import net.fensalix.fensalix.service_provider.ActivityManageAdmission;
import net.fensalix.fensalix.setting_service_provider.ActivityListJobGroupJ;
import net.fensalix.fensalix.setting_service_provider.ActivityListSecretary;
import net.fensalix.fensalix.setting_service_provider.ActivityListSection;
import net.fensalix.fensalix.setting_service_provider.ActivityListServiceProvider;
import net.fensalix.fensalix.setting_service_provider.ActivityListVisitFee;
import net.fensalix.fensalix.user.ActivityListMyAdmissions;
import net.fensalix.fensalix.user.ActivityListSelectVisitFee;

/**
 * A single View.OnClickListener type serves many screens, because it carries four final values
 * captured at construction and picks its behaviour from kind on every click.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Values 0 to 19 each have their own branch, and any other value, negative ones included, runs
     * the default branch for MyAdmissionsActivity.
     */
    public final int kind;
    /**
     * Depending on kind this is an adapter, an activity, a dialog or an AdmissionItem row, and it
     * is cast inside onClick rather than here.
     */
    public final Object target;
    /**
     * The row index in the list, either stored on the owner as pending state or used as an index
     * into the owner's own lists.
     */
    public final int position;
    /**
     * Usually the row object, but for kind 19 and the default branch it is the activity, while
     * target holds the row.
     */
    public final Object data;

    /**
     * This constructor takes position before data, and the constructor at the end of the class
     * takes them in the opposite order.
     */
    public ClickDispatcher(Object receiver, int position, Object data, int kind) {
        this.kind = kind;
        this.target = receiver;
        this.position = position;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        int position = this.position;
        Object obj = this.data;
        Object activity = this.target;
        switch (this.kind) {
            case 0: {
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) activity;
                // Calling getClass() on the adapter only forces a NullPointerException when it is
                // null, and it has no other effect.
                multiTypeAdapter.getClass();
                Admission admission = (Admission) obj;
                int status = admission.status;
                ActivityDashboardSecretary activityDashboardSecretary = (ActivityDashboardSecretary) multiTypeAdapter.owner;
                // Any status of 2 or less, including 0 and negatives, opens fee selection, while 7
                // or 8 starts the task and every other status, such as 5, does nothing.
                if (status <= 2) {
                    // The extra below reads Global.selectedSectionId and selectedProviderId after
                    // resetSelection runs, so it carries whatever values that call leaves behind.
                    Global.resetSelection();
                    Global.cacheVersion = 15;
                    activityDashboardSecretary.launchIntent = new Intent(activityDashboardSecretary, (Class<?>) ActivityListSelectVisitFee.class);
                    // The extra is a three-element array holding the section id, the provider id
                    // and the clicked admission's id, in that order.
                    activityDashboardSecretary.launchIntent.putExtra("ListSelectVisitFee", new String[]{String.valueOf(Global.selectedSectionId), Global.selectedProviderId, String.valueOf(admission.id)});
                    activityDashboardSecretary.startActivity(activityDashboardSecretary.launchIntent);
                    return;
                } else if (status == 7 || status == 8) {
                    // Both fields are written before the task is built and run with no arguments,
                    // so anything it needs has to come from the activity passed to it.
                    activityDashboardSecretary.pendingCount = position;
                    activityDashboardSecretary.requestCode = 5;
                    AdmissionActionTask admissionActionTask = new AdmissionActionTask(activityDashboardSecretary);
                    Void[] noParams = new Void[0];
                    admissionActionTask.execute(noParams);
                    return;
                } else {
                    return;
                }
            }
            // Mirrors kind 0 for ActivityManageAdmission, but runs AdmissionRequestTask instead of
            // AdmissionActionTask.
            case 1: {
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) activity;
                multiTypeAdapter.getClass();
                Admission admission = (Admission) obj;
                int status = admission.status;
                ActivityManageAdmission activityManageAdmission = (ActivityManageAdmission) multiTypeAdapter.owner;
                if (status <= 2) {
                    Global.resetSelection();
                    Global.cacheVersion = 15;
                    activityManageAdmission.launchIntent = new Intent(activityManageAdmission, (Class<?>) ActivityListSelectVisitFee.class);
                    activityManageAdmission.launchIntent.putExtra("ListSelectVisitFee", new String[]{String.valueOf(Global.selectedSectionId), Global.selectedProviderId, String.valueOf(admission.id)});
                    activityManageAdmission.startActivity(activityManageAdmission.launchIntent);
                    return;
                } else if (status == 7 || status == 8) {
                    activityManageAdmission.pendingCount = position;
                    activityManageAdmission.requestCode = 5;
                    AdmissionRequestTask admissionRequestTask = new AdmissionRequestTask(activityManageAdmission);
                    Void[] noParams = new Void[0];
                    admissionRequestTask.execute(noParams);
                    return;
                } else {
                    return;
                }
            }
            case 2: {
                // Kinds 2 to 6 all clear Global.debugMode before building their dialog.
                Global.debugMode = false;
                // Here the target is an ActivityListAdapter, and the screen is taken from its
                // activity field.
                ActivityListJobGroupJ activityListJobGroupJ = (ActivityListJobGroupJ) ((ActivityListAdapter) activity).activity;
                // Keeps the clicked row index on the activity while the dialog is open.
                activityListJobGroupJ.pendingType = position;
                AccountItem2 jobGroupItem = (AccountItem2) obj;
                // The message joins group, expertise and sub-expertise names, with the same string
                // resource placed between each pair, and the three numeric arguments pass through
                // unchanged.
                ErrorDialog errorDialog = new ErrorDialog(
                        activityListJobGroupJ,
                        activityListJobGroupJ.dispatcher,
                        activityListJobGroupJ.getString(2131755234),
                        jobGroupItem.groupName + activityListJobGroupJ.getString(2131755182) + jobGroupItem.expertiseName + activityListJobGroupJ.getString(2131755182) + jobGroupItem.subExpertiseName,
                        -2,
                        5,
                        19
                );
                // The dialog is stored on the activity before show() is called, so the activity
                // keeps a reference to the open dialog.
                activityListJobGroupJ.adapter = errorDialog;
                errorDialog.show();
                return;
            }
            case 3: {
                Global.debugMode = false;
                ActivityListSecretary activityListSecretary = (ActivityListSecretary) ((ActivityListAdapter) activity).activity;
                activityListSecretary.pendingType = position;
                SecretaryItem personItem = (SecretaryItem) obj;
                // The row's section and secretary ids are written to Global before the dialog is
                // shown.
                Global.selectedSectionId = personItem.sectionId;
                Global.selectedProviderId = personItem.id;
                ErrorDialog errorDialog = new ErrorDialog(
                        activityListSecretary,
                        activityListSecretary.dispatcher,
                        activityListSecretary.getString(2131755239),
                        personItem.fullName + activityListSecretary.getString(2131755302) + personItem.idCode,
                        -2,
                        5,
                        19
                );
                activityListSecretary.adapter = errorDialog;
                errorDialog.show();
                return;
            }
            case 4: {
                Global.debugMode = false;
                // A section row only updates Global.selectedSectionId, taken from the row's code,
                // and it leaves the provider id untouched.
                ActivityListSection activityListSection = (ActivityListSection) ((ActivityListAdapter) activity).activity;
                activityListSection.pendingType = position;
                StatusInfo statusInfo = (StatusInfo) obj;
                Global.selectedSectionId = statusInfo.code;
                ErrorDialog errorDialog = new ErrorDialog(
                        activityListSection,
                        activityListSection.dispatcher,
                        activityListSection.getString(2131755240),
                        statusInfo.message,
                        -2,
                        5,
                        19
                );
                activityListSection.adapter = errorDialog;
                errorDialog.show();
                return;
            }
            case 5: {
                Global.debugMode = false;
                // Unlike kinds 2 to 4, this screen uses the pendingState, pendingTask and
                // serviceInfo fields, and only the provider id is written to Global.
                ActivityListServiceProvider activityListServiceProvider = (ActivityListServiceProvider) ((ActivityListAdapter) activity).activity;
                activityListServiceProvider.pendingState = position;
                SecretaryItem personItem = (SecretaryItem) obj;
                Global.selectedProviderId = personItem.id;
                ErrorDialog errorDialog = new ErrorDialog(
                        activityListServiceProvider,
                        activityListServiceProvider.pendingTask,
                        activityListServiceProvider.getString(2131755247),
                        personItem.fullName,
                        -2,
                        5,
                        19
                );
                activityListServiceProvider.serviceInfo = errorDialog;
                errorDialog.show();
                return;
            }
            case 6: {
                Global.debugMode = false;
                // A visit-fee row writes nothing to Global, and its message is the title, a
                // resource separator, and then the fee.
                ActivityListVisitFee activityListVisitFee = (ActivityListVisitFee) ((ActivityListAdapter) activity).activity;
                activityListVisitFee.pendingState = position;
                FormData formData = (FormData) obj;
                ErrorDialog errorDialog = new ErrorDialog(
                        activityListVisitFee,
                        activityListVisitFee.pendingTask,
                        activityListVisitFee.getString(2131755247),
                        formData.title + activityListVisitFee.getString(2131755302) + formData.fee,
                        -2,
                        5,
                        19
                );
                activityListVisitFee.serviceInfo = errorDialog;
                errorDialog.show();
                return;
            }
            case 7: {
                // Forwards the row as a JobGroupItem together with the boxed position to the
                // adapter's listener, cast to ContractHandler.
                MainListAdapter mainListAdapter = (MainListAdapter) activity;
                ContractHandler contractHandler = (ContractHandler) mainListAdapter.listener;
                Integer boxedPosition = position;
                contractHandler.handle((JobGroupItem) obj, boxedPosition);
                return;
            }
            case 8: {
                ActivityListMyAdmissions activityListMyAdmissions = (ActivityListMyAdmissions) ((ActivityListAdapter) activity).activity;
                AdmissionItem2 userAdmissionItem = (AdmissionItem2) obj;
                int type = userAdmissionItem.status;
                // Only status 2 starts ServerTask with mode 7. Statuses above 2 open ActivityFactor
                // with the row's factor, and statuses below 2 do nothing.
                if (type == 2) {
                    activityListMyAdmissions.pendingCount = position;
                    // pendingCount and listSize 28 are both set on the activity before ServerTask
                    // is created with mode 7 and run.
                    activityListMyAdmissions.listSize = 28;
                    ServerTask serverTask = new ServerTask(7, activityListMyAdmissions);
                    Void[] noParams = new Void[0];
                    serverTask.execute(noParams);
                    return;
                } else if (type > 2) {
                    activityListMyAdmissions.launchIntent = new Intent(activityListMyAdmissions, (Class<?>) ActivityFactor.class);
                    // The row's factor travels under the extra key "FactorUser".
                    activityListMyAdmissions.launchIntent.putExtra("FactorUser", userAdmissionItem.factor);
                    activityListMyAdmissions.startActivity(activityListMyAdmissions.launchIntent);
                    return;
                } else {
                    return;
                }
            }
            case 9: {
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) activity;
                ActivityListSelectVisitFee activityListSelectVisitFee = (ActivityListSelectVisitFee) multiTypeAdapter.owner;
                ((VisitFeeItem) activityListSelectVisitFee.items.get(position)).selected = true;
                VisitFeeItem visitFeeOption = (VisitFeeItem) obj;
                // The fee text must be a plain integer, because non-numeric text throws
                // NumberFormatException. For example, a selectedIndex of 300 and a fee of "150"
                // give 450.
                int amount = Integer.parseInt(visitFeeOption.fee);
                activityListSelectVisitFee.selectedIndex += amount;
                // This reads the same owner from the adapter again, so it is the same object as
                // activityListSelectVisitFee.
                ActivityListSelectVisitFee owner = (ActivityListSelectVisitFee) multiTypeAdapter.owner;
                // This dialog uses the owner's loader, a " : " separator between title and
                // feeText, and -6 where the other dialogs pass -2.
                ErrorDialog serviceInfo = new ErrorDialog(
                        owner,
                        owner.loader,
                        owner.getString(2131755171),
                        visitFeeOption.title + " : " + visitFeeOption.feeText,
                        -6,
                        5,
                        19
                );
                activityListSelectVisitFee.dataHolder = serviceInfo;
                serviceInfo.show();
                return;
            }
            case 10: {
                // Here the target is the search activity itself, not an adapter.
                SearchAdmissionsActivity searchAdmissionsActivity = (SearchAdmissionsActivity) activity;
                searchAdmissionsActivity.selectedIndex = position;
                // The slot status picks the cancel mode: 6 gives CancelAdmByID, while 7 and later
                // give CancelingInPersonAdm. Both the mode and the index are set before
                // loadAdmissions() runs.
                searchAdmissionsActivity.searchMode = ((TimeSlot) obj).status >= 7 ? AdmissionOperation.CancelingInPersonAdm : AdmissionOperation.CancelAdmByID;
                searchAdmissionsActivity.loadAdmissions();
                return;
            }
            case 11: {
                // Kinds 11 to 16 share one pattern and differ only in the type the row is cast to,
                // with kinds 13 and 15 both casting to SecretaryItem.
                MainListAdapter mainListAdapter = (MainListAdapter) activity;
                ActionHandler actionHandler = (ActionHandler) mainListAdapter.listener;
                Integer boxedPosition = position;
                actionHandler.invoke((ExpertiseItem) obj, boxedPosition);
                return;
            }
            case 12: {
                MainListAdapter mainListAdapter = (MainListAdapter) activity;
                ActionHandler actionHandler = (ActionHandler) mainListAdapter.listener;
                Integer boxedPosition = position;
                actionHandler.invoke((PermitItem) obj, boxedPosition);
                return;
            }
            case 13: {
                MainListAdapter mainListAdapter = (MainListAdapter) activity;
                ActionHandler actionHandler = (ActionHandler) mainListAdapter.listener;
                Integer boxedPosition = position;
                actionHandler.invoke((SecretaryItem) obj, boxedPosition);
                return;
            }
            case 14: {
                MainListAdapter mainListAdapter = (MainListAdapter) activity;
                ActionHandler actionHandler = (ActionHandler) mainListAdapter.listener;
                Integer boxedPosition = position;
                actionHandler.invoke((PublicItemModel) obj, boxedPosition);
                return;
            }
            case 15: {
                MainListAdapter mainListAdapter = (MainListAdapter) activity;
                ActionHandler actionHandler = (ActionHandler) mainListAdapter.listener;
                Integer boxedPosition = position;
                actionHandler.invoke((SecretaryItem) obj, boxedPosition);
                return;
            }
            case 16: {
                MainListAdapter mainListAdapter = (MainListAdapter) activity;
                ActionHandler actionHandler = (ActionHandler) mainListAdapter.listener;
                Integer boxedPosition = position;
                actionHandler.invoke((VisitFeeItem) obj, boxedPosition);
                return;
            }
            case 17: {
                // A three-step picker. Level 1 stores the place index and shows sections, level 2
                // stores the section index and refreshes, and any other level finishes with a
                // choice.
                ActivityListPublicJ activityListPublicJ = (ActivityListPublicJ) ((ActivityListAdapter) activity).activity;
                byte level = activityListPublicJ.level;
                if (level == 1) {
                    activityListPublicJ.placeIndex = position;
                    activityListPublicJ.showSections();
                    return;
                } else if (level == 2) {
                    activityListPublicJ.sectionIndex = position;
                    activityListPublicJ.refreshList();
                    return;
                } else {
                    int category = Global.category;
                    StatusInfo statusInfo = (StatusInfo) obj;
                    // Category 7 builds a three-part path, category 6 a two-part path, and any
                    // other category uses the row as it is.
                    if (category == 7) {
                        StatusInfo selectedItem = Global.selectedItem;
                        selectedItem.title = statusInfo.title;
                        // The code comes from the count of the NamedList at the stored place and
                        // section indexes, not from the clicked row, while the title comes from
                        // the row.
                        selectedItem.code = ((NamedList) ((ItemList) activityListPublicJ.places.get(activityListPublicJ.placeIndex)).items.get(activityListPublicJ.sectionIndex)).count;
                        // The row's own message is overwritten with the path "place /\nsection
                        // /\nrow message". For example, "A", "B" and "C" become "A /\nB /\nC".
                        statusInfo.message = ((ItemList) activityListPublicJ.places.get(activityListPublicJ.placeIndex)).label + " /\n" + ((NamedList) ((ItemList) activityListPublicJ.places.get(activityListPublicJ.placeIndex)).items.get(activityListPublicJ.sectionIndex)).label + " /\n" + statusInfo.message;
                    } else if (category == 6) {
                        // In category 6, position indexes into the current section's items, and
                        // both code and message are read from that entry rather than from the
                        // clicked object.
                        Global.selectedItem.code = ((StatusInfo) ((NamedList) activityListPublicJ.sections.get(activityListPublicJ.sectionIndex)).items.get(position)).code;
                        statusInfo.message = ((NamedList) activityListPublicJ.sections.get(activityListPublicJ.sectionIndex)).label + " /\n" + ((StatusInfo) ((NamedList) activityListPublicJ.sections.get(activityListPublicJ.sectionIndex)).items.get(position)).message;
                    } else {
                        // Other categories take the row's own code and keep its message unchanged.
                        Global.selectedItem.code = statusInfo.code;
                    }
                    StatusInfo selectedItem = Global.selectedItem;
                    String message = statusInfo.message;
                    // Calling getClass() throws if formatter is null and otherwise does nothing.
                    activityListPublicJ.formatter.getClass();
                    // The stored message is the path text after ApiDateUtils.toPersianDigits has
                    // converted it.
                    selectedItem.message = ApiDateUtils.toPersianDigits(message);
                    // finish() runs last, once Global.selectedItem already holds both the code and
                    // the message.
                    activityListPublicJ.finish();
                    return;
                }
            }
            case 18: {
                // The same picker steps as kind 17, but the index comes from the SearchItem's own
                // position field, not from the adapter position.
                ProvinceDialog provinceDialog = (ProvinceDialog) activity;
                int searchMode = provinceDialog.searchMode;
                SearchItem searchItem = (SearchItem) obj;
                if (searchMode == 1) {
                    provinceDialog.groupIndex = searchItem.position;
                    provinceDialog.showLevel();
                    return;
                } else if (searchMode == 2) {
                    provinceDialog.childIndex = searchItem.position;
                    provinceDialog.selectItem();
                    return;
                } else {
                    // The listType ordinal picks how to finish. 6 takes the section/item path, 8
                    // takes the group/child path, and 7 or any other value takes the item id
                    // alone.
                    int ordinal = provinceDialog.listType.ordinal();
                    switch (ordinal) {
                        case 6:
                            Global.selectedItem.code = ((ListItem) ((ListSection) provinceDialog.sections.get(provinceDialog.childIndex)).items.get(searchItem.position)).id;
                            // The title becomes "section name /\nitem name", read from the section
                            // at childIndex and its item at the row's position.
                            searchItem.title = String.format("%s /\n%s", Arrays.copyOf(new Object[]{((ListSection) provinceDialog.sections.get(provinceDialog.childIndex)).name, ((ListItem) ((ListSection) provinceDialog.sections.get(provinceDialog.childIndex)).items.get(searchItem.position)).name}, 2));
                            break;
                        case 7:
                        default:
                            Global.selectedItem.code = searchItem.id;
                            break;
                        case 8:
                            StatusInfo selectedItem = Global.selectedItem;
                            selectedItem.title = searchItem.title;
                            // The title is copied before the next line rewrites searchItem.title,
                            // so selectedItem.title keeps the row's original title. The code is
                            // the child section's id, not the row's id.
                            selectedItem.code = ((ListSection) ((ItemEntry) provinceDialog.groups.get(provinceDialog.groupIndex)).children.get(provinceDialog.childIndex)).id;
                            searchItem.title = String.format("%s /\n%s /\n%s", Arrays.copyOf(new Object[]{((ItemEntry) provinceDialog.groups.get(provinceDialog.groupIndex)).name, ((ListSection) ((ItemEntry) provinceDialog.groups.get(provinceDialog.groupIndex)).children.get(provinceDialog.childIndex)).name, searchItem.name}, 3));
                            break;
                    }
                    // Every ordinal reaches this line, and for 6 and 8 searchItem.title already
                    // holds the rewritten path.
                    Global.selectedItem.message = searchItem.title;
                    // The dialog closes by clicking txtDismiss, so whatever that view's own click
                    // handler does runs too.
                    View dialogView = provinceDialog.txtDismiss;
                    if (dialogView != null) {
                        dialogView.performClick();
                        return;
                    } else {
                        // A null txtDismiss throws UninitializedPropertyAccessException naming the
                        // property, and nothing after it runs.
                        Intrinsics.throwUninitializedPropertyAccessException("txtDismiss");
                        throw null;
                    }
                }
            }
            case 19: {
                // Roles are swapped in this kind: target is the AdmissionItem row and data is the
                // DashboardActivity.
                AdmissionItem admissionItem = (AdmissionItem) activity;
                int action = admissionItem.action;
                DashboardActivity dashboardActivity = (DashboardActivity) obj;
                if (action == 2) {
                    // Action 2 reads the id from the dashboard's item list at this position, not
                    // from admissionItem, and checkNotNull throws if that entry is null.
                    Object item = ((ArrayList) dashboardActivity.itemList.items).get(position);
                    Intrinsics.checkNotNull(item);
                    int id = ((AdmissionItem) item).id;
                    // The id goes into pageCount and the filter is set before
                    // startBackgroundTask(), so the task begins with both already in place.
                    dashboardActivity.pageCount = id;
                    dashboardActivity.currentFilter = AdmissionListMode.MyAdmissionsTempReserve;
                    dashboardActivity.startBackgroundTask();
                    return;
                } else if (action == 3) {
                    // The extra list order is doctor name, date text, id, paid flag.
                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.add(admissionItem.doctorName);
                    arrayList.add(admissionItem.dateText);
                    arrayList.add(String.valueOf(admissionItem.id));
                    // [3]: may a refund go to a card, i.e. was it paid (has a factor)
                    arrayList.add(String.valueOf(admissionItem.number != 0));
                    // setIntent replaces the activity's own intent, and getIntent reads it back to
                    // add the extra and start the cancel screen.
                    dashboardActivity.setIntent(new Intent(dashboardActivity, (Class<?>) CancelMyAdmissionActivity.class));
                    dashboardActivity.getIntent().putExtra("MyAdmissionInfo", arrayList);
                    dashboardActivity.startActivity(dashboardActivity.getIntent());
                    return;
                } else {
                    return;
                }
            }
            default: {
                // Runs for any kind outside 0 to 19. It repeats kind 19 for MyAdmissionsActivity,
                // using the admissions list, totalCount and AdmissionTab.TempReserve.
                AdmissionItem admissionItem = (AdmissionItem) activity;
                int action = admissionItem.action;
                MyAdmissionsActivity myAdmissionsActivity = (MyAdmissionsActivity) obj;
                if (action == 2) {
                    Object item = myAdmissionsActivity.admissions.get(position);
                    // Throws if the entry at position is null, before its id is read.
                    Intrinsics.checkNotNull(item);
                    int id = ((AdmissionItem) item).id;
                    myAdmissionsActivity.totalCount = id;
                    myAdmissionsActivity.currentType = AdmissionTab.TempReserve;
                    myAdmissionsActivity.startBackgroundTask();
                    return;
                } else if (action == 3) {
                    // The extra list has the same four entries in the same order as in kind 19.
                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.add(admissionItem.doctorName);
                    arrayList.add(admissionItem.dateText);
                    arrayList.add(String.valueOf(admissionItem.id));
                    // [3]: may a refund go to a card, i.e. was it paid (has a factor)
                    arrayList.add(String.valueOf(admissionItem.number != 0));
                    myAdmissionsActivity.setIntent(new Intent(myAdmissionsActivity, (Class<?>) CancelMyAdmissionActivity.class));
                    myAdmissionsActivity.getIntent().putExtra("MyAdmissionInfo", arrayList);
                    myAdmissionsActivity.startActivity(myAdmissionsActivity.getIntent());
                    return;
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Sets the same four fields as the first constructor, but takes data before position.
     */
    public ClickDispatcher(Object receiver, Object data, int position, int kind) {
        this.kind = kind;
        this.target = receiver;
        this.data = data;
        this.position = position;
    }
}
