/*
 * Turns a click on a list row or dialog item into navigation or a shared-selection update,
 * choosing the branch from the integer action code it was built with. Each branch casts the source
 * and payload to the types that code expects and reads the host activity from one of them. It then
 * packs identifiers into an intent extra, either an ArrayList, a String array or an IntArray, and
 * starts the next screen. Several branches also write Global.selectedItem or reset it first, so
 * the screen or dialog handler that runs next can read the choice from there.
 */
package app.clicks

import admission.ActivityListAdapter
import admission.Admission
import admissions.listeners.ChoiceDialog
import app.clicks.ItemAdapter as DoctorSelector
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView
import app.background.tasks.MultiTypeAdapter
import app.clicklisteners.MainListAdapter
import app.dialogs.CustomDialog
import app.dialogs.DateSelectedCallback
import app.dialogs.ListChoiceListener
import app.dialogs.ListDialog
import B2.AdmissionModel
import B2.ClinicSearchOutputModel
import B2.DoctorSearchOutputModel
import B2.VisitFeeModel
import home.AdvertisingItem as AdvertisingDoctorItem
import app.patient.items.CityItem
import app.patient.items.DoctorItem
import app.patient.items.PhotoItem
import app.recent.RecentVisitsData
import app.settings.PublicItemModel
import app.settings.StatusInfo
import app.text2.ApiDateUtils
import app.ui.list.ImageListAdapter
import app.ui.list.ThumbListAdapter
import admission.data.AdmissionItem
import items.ImageItem as GroupingItem
import app.site.SectionItem
import app.site.ServiceProviderItem
import calendar.listener.PersianDate as CalendarConverter
import app.clicks.VisitFeesAdapter as VisitFeeListAdapter
import kotlin.jvm.internal.Ref
import net.fensalix.fensalix.R
import net.fensalix.fensalix.doctor.manage_admissions.RecordAdmissionActivity
import net.fensalix.fensalix.doctor.manage_admissions.ReserveInPersonActivity
import net.fensalix.fensalix.doctor.manage_admissions.SearchAdmissionsActivity
import net.fensalix.fensalix.doctor.setting.record_update.SectionActivity
import net.fensalix.fensalix.general.Global
import net.fensalix.fensalix.patient.main.PatientMainActivity
import net.fensalix.fensalix.patient.reservation.ClinicDoctorsActivity
import net.fensalix.fensalix.patient.reservation.DoctorProfileActivity
import net.fensalix.fensalix.patient.reservation.DoctorsActivity
import net.fensalix.fensalix.patient.reservation.TempReserveActivity
import net.fensalix.fensalix.patient.reservation.VisitFeesActivity
import net.fensalix.fensalix.service_provider.ActivityDashboardSecretary
import net.fensalix.fensalix.service_provider.ActivityFactor
import net.fensalix.fensalix.service_provider.ActivityManageAdmission
import net.fensalix.fensalix.setting_service_provider.ActivityListSection
import net.fensalix.fensalix.setting_service_provider.ActivityRecordEditSection
import net.fensalix.fensalix.user.ActivityDashboardUser
import net.fensalix.fensalix.user.ActivityGetAdmission
import net.fensalix.fensalix.user.ActivityListAdmSp
import net.fensalix.fensalix.user.ActivityListSelectVisitFee
import net.fensalix.fensalix.user.ActivityListSp
import net.fensalix.fensalix.user.ActivityScListSections
import net.fensalix.fensalix.user.ActivityScListSp

/**
 * Shared click listener; [action] selects what a click on a list item does with [source] and [payload].
 */
class ActionClickListener(val source: Any, val payload: Any, val action: Int) : View.OnClickListener {

    /**
     * Every cast here is unchecked against the action code, so building this listener with a
     * source or payload of the wrong type throws ClassCastException at click time rather than at
     * construction.
     */
    override fun onClick(v: View) {
        // Codes 0 to 21 have their own branches; any other value, including a negative one, falls
        // to the else branch and is treated as a recent-visit doctor row.
        when (action) {
            0 -> {
                val spItems = (source as DoctorSelector).visitFees
                val admission = payload as AdmissionModel
                val activity = source.activity
                // The number of visit fees picks the screen: exactly one fee skips fee selection
                // and reserves with that fee, several open the fee list, and an empty list leaves
                // the click doing nothing.
                if (spItems.size == 1) {
                    val reserveInfo = ArrayList<Any>()
                    // The admission id is added as its original type here, while the multi-fee
                    // branch below adds it as a String, so the two target screens read differently
                    // typed lists.
                    reserveInfo.add(admission.admissionId)
                    reserveInfo.add((spItems[0] as VisitFeeModel).visitFeeId)
                    val intent = Intent(activity, TempReserveActivity::class.java)
                    intent.putExtra("AdmissionVisitFeeInfo", reserveInfo)
                    activity.startActivity(intent)
                } else if (spItems.size > 1) {
                    val profileInfo = ArrayList<Any>()
                    profileInfo.add(admission.admissionId.toString())
                    profileInfo.add(source.title)
                    val intent1 = Intent(activity, VisitFeesActivity::class.java)
                    intent1.putExtra("DoctorProfile", profileInfo)
                    activity.startActivity(intent1)
                }
            }
            1 -> {
                val clinicDoctorInfo = ArrayList<Any>()
                // The section and supervisor ids are joined with a slash, so sectionId 12 and
                // supervisorId 7 become "12/7"; the constant second entry is passed through
                // unchanged.
                clinicDoctorInfo.add(String.format("%s/%s", (source as ClinicSearchOutputModel).sectionId, source.supervisorId))
                clinicDoctorInfo.add("3")
                val adapter = payload as DoctorListAdapter
                val activity1 = adapter.activity
                // The intent is built from the adapter's activity and started on that same
                // activity.
                val intent2 = Intent(activity1, DoctorProfileActivity::class.java)
                intent2.putExtra("ClinicDoctorInfo", clinicDoctorInfo)
                adapter.activity.startActivity(intent2)
            }
            2 -> {
                val doctorInfo = ArrayList<Any>()
                doctorInfo.add((source as DoctorSearchOutputModel).seoTitle)
                doctorInfo.add("3")
                val adapter1 = payload as DoctorListAdapter
                val activity2 = adapter1.activity
                val intent3 = Intent(activity2, DoctorProfileActivity::class.java)
                intent3.putExtra("DoctorInfo", doctorInfo)
                adapter1.activity.startActivity(intent3)
            }
            3 -> {
                val feeInfo = ArrayList<Any>()
                // Same extra key as the single-fee path of code 0, but the first entry is the
                // adapter's mode instead of an admission id.
                val feeAdapter = source as VisitFeeListAdapter
                feeInfo.add(feeAdapter.mode)
                feeInfo.add((payload as VisitFeeModel).visitFeeId)
                val vfActivity = feeAdapter.activity
                var fClass: Class<*> = TempReserveActivity::class.java
                // When the adapter hides its header, the click goes to in-person reservation;
                // otherwise it uses the temporary reservation screen.
                if (!feeAdapter.showHeader) {
                    fClass = ReserveInPersonActivity::class.java
                }
                val vfIntent = Intent(vfActivity, fClass)
                vfIntent.putExtra("AdmissionVisitFeeInfo", feeInfo)
                vfActivity.startActivity(vfIntent)
            }
            4 -> {
                val context = (source as MultiTypeAdapter).owner as ActivityDashboardSecretary
                // The intent is stored on the dashboard's launchIntent field before the extra is
                // added and it is started, so the activity keeps the same instance it launched.
                context.launchIntent = Intent(context, ActivityFactor::class.java)
                context.launchIntent.putExtra("AdmissionID", (payload as Admission).id)
                context.startActivity(context.launchIntent)
            }
            5 -> {
                val managerContext = (source as MultiTypeAdapter).owner as ActivityManageAdmission
                // Identical to code 4 except that the owner is the admission-management activity,
                // whose launchIntent field is filled the same way.
                managerContext.launchIntent = Intent(managerContext, ActivityFactor::class.java)
                managerContext.launchIntent.putExtra("AdmissionID", (payload as Admission).id)
                managerContext.startActivity(managerContext.launchIntent)
            }
            6 -> {
                val scAdapter = source as ActivityListAdapter
                val info = payload as StatusInfo
                // The "Edit" extra is a two-element String array: the status message first, then
                // its numeric code as text.
                val code = arrayOf(info.message, info.code.toString())
                // The intent takes the adapter's context, but it is started through the adapter's
                // activity, which must be an ActivityListSection for the cast to pass.
                val scIntent = Intent((scAdapter.context), ActivityRecordEditSection::class.java)
                scIntent.putExtra("Edit", code)
                (scAdapter.activity as ActivityListSection).startActivity(scIntent)
            }
            7 -> {
                // Four slots: the three group ids, then the dashboard's city id.
                val sg = IntArray(4)
                val item = payload as GroupingItem
                // The item's label goes into the shared selection before the list screen starts.
                Global.selectedItem.message = item.label
                sg[0] = item.groupA
                sg[1] = item.groupB
                sg[2] = item.groupC
                val dashboardUser = (source as MultiTypeAdapter).owner as ActivityDashboardUser
                sg[3] = dashboardUser.cityId
                val spIntent = Intent(dashboardUser, ActivityListSp::class.java)
                spIntent.putExtra("Grouping", sg)
                dashboardUser.startActivity(spIntent)
            }
            8 -> {
                // Same four-slot layout as code 7, with the city id read from the
                // admission-request activity instead of the user dashboard.
                val sg1 = IntArray(4)
                val editItem = payload as GroupingItem
                Global.selectedItem.message = editItem.label
                sg1[0] = editItem.groupA
                sg1[1] = editItem.groupB
                sg1[2] = editItem.groupC
                val provider = (source as MultiTypeAdapter).owner as ActivityGetAdmission
                sg1[3] = provider.cityId

                val scint = Intent(provider, ActivityListSp::class.java)
                scint.putExtra("Grouping", sg1)
                provider.startActivity(scint)
            }
            9 -> {
                val listActivity = (source as MultiTypeAdapter).owner as ActivityListAdmSp
                // The shared selection is reset before the visit-fee list opens, so no earlier
                // choice carries over into that screen.
                Global.resetSelection()
                // Three strings in order: the activity's selected id, its current query text, then
                // the clicked admission item's id.
                val data = arrayOf(listActivity.selectedId.toString(), listActivity.queryText, (payload as AdmissionItem).id.toString())
                val intent11 = Intent(listActivity, ActivityListSelectVisitFee::class.java)
                intent11.putExtra("ListSelectVisitFee", data)
                listActivity.startActivity(intent11)
            }
            10 -> {
                val scContext = (source as MultiTypeAdapter).owner as ActivityScListSections
                // The section title comes from the host activity, not from the clicked item; only
                // the id is taken from the item.
                val section = arrayOf(scContext.sectionTitle, (payload as SectionItem).id.toString())
                val intent12 = Intent(scContext, ActivityScListSp::class.java)
                intent12.putExtra("Sections", section)
                scContext.startActivity(intent12)
            }
            11 -> {
                val adapter11 = source as MultiTypeAdapter
                // The shared selection is filled before the list activity is started; its message
                // is cleared and title (provider id) and code (section id) come from the clicked provider.
                val selected = Global.selectedItem
                selected.message = ""
                val item1 = payload as ServiceProviderItem
                selected.title = item1.id
                selected.code = item1.sectionId
                val admContext = adapter11.owner as ActivityScListSp
                val intent6 = Intent(admContext, ActivityListAdmSp::class.java)
                admContext.startActivity(intent6)
            }
            12 -> {
                val managerActivity = (source as RecordAdmissionActivity)
                // Code -1 is written before the dialog opens, so whatever reads the selection
                // later can tell that no choice has been made yet.
                Global.selectedItem.code = -1
                val title = managerActivity.getString(R.string.type_title)
                val value = managerActivity.weekdayHandler
                val options = payload as Array<String>
                // The choice listener is bound to the weekday handler captured at click time
                // through a method reference.
                val ucd = ChoiceDialog(managerActivity, title, options, ListChoiceListener(value::onSelect))
                ucd.show()
            }
            13 -> {
                val managerActivityS = (source as SearchAdmissionsActivity)
                Global.selectedItem.code = -1
                val titleS = managerActivityS.getString(R.string.status)
                val value2 = managerActivityS.dialogLauncher
                val optionsS = payload as Array<String>
                // The launcher is captured when the row is clicked; if it is null, choosing an
                // option runs a lambda that does nothing.
                val ucds = ChoiceDialog(managerActivityS, titleS, optionsS, ListChoiceListener { value2?.onSelect() })
                ucds.show()
            }
            14 -> {
                val view = source as PublicItemModel
                val data12 = arrayOf(view.id.toString(), view.name.toString())
                val context16 = payload as Context
                val intent = Intent(context16, SectionActivity::class.java)
                intent.putExtra("UpdateSection", data12)
                context16.startActivity(intent)
            }
            15 -> {
                val editer = Global.selectedItem
                // Code 1 marks the shared selection as holding a date once this branch finishes.
                editer.code = 1
                val dialog = source as CustomDialog
                val selectedDate = ((payload as Ref.ObjectRef<*>).element as String)
                val converterDate = (dialog.callback as ApiDateUtils)
                val cc1 = CalendarConverter()
                // the date arrives as "year/month/day"; prefix it with its weekday name
                val converter1 = selectedDate.split("/")
                // The three parts are parsed as year, month and day; a date such as "1402/5/9"
                // calls dayOfWeek(1402, 5, 9). A string with fewer than three parts or non-numeric
                // parts throws before the dialog is dismissed.
                val idx = CalendarConverter.dayOfWeek(converter1[0].toInt(), converter1[1].toInt(), converter1[2].toInt())
                // The message becomes the weekday name, a space, then the unchanged date text, for
                // example "<weekday> 1402/5/9".
                editer.message = CalendarConverter.weekdayNames[idx] + " " + selectedDate
                dialog.dismiss()
                // The dialog's data is cast to a nullable callback and invoked after dismissal, so
                // a dialog without a callback just closes.
                val callback = (dialog.data as DateSelectedCallback?)
                callback?.onDateSelected()
            }
            16 -> {
                val editer = Global.selectedItem
                val cty = source as PublicItemModel
                // The item's id and name replace the shared selection's code and message.
                editer.code = cty.id
                editer.message = cty.name
                val de = (payload as ListDialog).dismissText
                // Clicking the dialog's dismiss text programmatically closes it through that
                // view's own click handler, so whatever that handler does after dismissal also
                // runs.
                de.performClick()
            }
            17 -> {
                // Same steps as code 16: the clicked item's id and name go into the shared
                // selection, then the dialog is closed through its dismiss text.
                val editer = Global.selectedItem
                val svp = source as PublicItemModel
                editer.code = svp.id
                editer.message = svp.name
                val de = (payload as ListDialog).dismissText
                de.performClick()
            }
            18 -> {
                val data3 = ArrayList<Any>()
                val mainAct = source as PatientMainActivity
                // Three strings: the search text, the recent-visits adapter's city id, then its
                // city name.
                data3.add(mainAct.searchText)
                data3.add((mainAct.recentVisitsAdapter.cityId).toString())
                data3.add((mainAct.recentVisitsAdapter.cityName))
                val intent4 = Intent(mainAct, DoctorsActivity::class.java)
                intent4.putExtra("MainSearchInfo", data3)
                mainAct.startActivity(intent4)
                // The keyboard is hidden only after the doctors screen has been started, using the
                // SearchView's window token with no flags.
                val imm = mainAct.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow((payload as SearchView).windowToken, 0)
            }
            19 -> {
                val data3 = ArrayList<Any>()
                data3.add((source as AdvertisingDoctorItem).seoTitle)
                // The list starts with the advertised doctor's SEO title and a constant second
                // entry, then adds the item's id as text, so DoctorProfileActivity receives three
                // strings under this key.
                data3.add("8")
                data3.add((source).id.toString())
                val adapter = payload as DoctorListAdapter
                val globalActivity = adapter.activity
                val intent4 = Intent(globalActivity, DoctorProfileActivity::class.java)
                intent4.putExtra("AdvertisingDoctorInfo", data3)
                adapter.activity.startActivity(intent4)
            }
            20 -> {
                val data3 = ArrayList<Any>()
                // The photo item's image comes first, followed by the adapter's span count as text
                // and its label.
                data3.add((source as PhotoItem).image)
                val adapter14 = payload as ImageListAdapter
                data3.add((adapter14.spanCount).toString())
                data3.add(adapter14.label)
                val hostActivity = adapter14.activity
                val intent8 = Intent(hostActivity, ClinicDoctorsActivity::class.java)
                intent8.putExtra("ClinicInfo", data3)
                hostActivity.startActivity(intent8)
            }
            21 -> {
                val data3 = ArrayList<Any>()
                data3.add((source as CityItem).name)
                // The name again, for the search field: DoctorsActivity shows entry 1 there.
                data3.add((source).name)
                val t = payload as ThumbListAdapter
                // After the name twice come the adapter's count as text and its city name, giving
                // four entries.
                data3.add((t.count).toString())
                data3.add(t.cityName)
                val hostActivity = t.activity
                val intent4 = Intent(hostActivity, DoctorsActivity::class.java)
                intent4.putExtra("ExpertiseInfo", data3)
                hostActivity.startActivity(intent4)
            }
            else -> {
                val data3 = ArrayList<Any>()
                data3.add((source as DoctorItem).seoTitle)
                val gli = payload as MainListAdapter
                // The doctor's id is not read from the clicked item; it comes from the adapter's
                // items, which must be RecentVisitsData.
                val rvd = (gli.items as RecentVisitsData)
                data3.add((rvd.id).toString())
                // The adapter's listener doubles as the host activity and must be an Activity, or
                // this cast fails.
                val hostActivity = gli.listener as Activity
                val intent4 = Intent(hostActivity, DoctorProfileActivity::class.java)
                intent4.putExtra("DoctorInfo", data3)
                hostActivity.startActivity(intent4)
            }
        }
    }
}
