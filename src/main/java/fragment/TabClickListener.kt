package fragment

import android.content.Intent
import android.view.View
import androidx.core.view.GravityCompat
import net.fensalix.fensalix.general.Global
import net.fensalix.fensalix.patient.main.PatientMainActivity
import net.fensalix.fensalix.patient.reservation.DoctorsActivity
import net.fensalix.fensalix.patient.reservation.ExpertisesActivity

/**
 * Clicks on the patient home screen. kind 0 (the person picture) opens the side menu, 1 (the city
 * button) loads the city list (section 7, shown as a pick list, see ActionRunnable and
 * UiUpdateTask), 2 (the expertises title) opens the full expertise grid for the patient's city and
 * any other kind (the clinics title) opens the doctor and clinic search for that city.
 */
class TabClickListener(private val activity: PatientMainActivity, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> activity.drawerLayout.openDrawer(GravityCompat.START)
            1 -> {
                // Section ordinal 7 is the city list; it follows the six home sections. No city is
                // picked yet: Confirm without a pick keeps the current city.
                Global.selectedItem.code = -1
                activity.selectedTab = PatientMainSection.values()[CITY_LIST]
                activity.loadData()
            }
            2 -> {
                val intent = Intent(activity, ExpertisesActivity::class.java)
                intent.putExtra("cityId", cityId())
                intent.putExtra("ExpertiseInfo", arrayListOf(cityId().toString(), cityName()))
                activity.startActivity(intent)
            }
            else -> {
                val intent = Intent(activity, DoctorsActivity::class.java)
                intent.putExtra("RecentVisitsInfo", arrayListOf(cityId().toString(), cityName()))
                activity.startActivity(intent)
            }
        }
    }

    /** The home screen's city: the profile's, or the one picked since (0 when none is known yet). */
    private fun cityId(): Int = activity.recentVisitsAdapter.cityId

    /** The city name the home screen shows on its city button. */
    private fun cityName(): String = activity.cityButton.text.toString()

    private companion object {
        const val CITY_LIST = 7
    }
}
