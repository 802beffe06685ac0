/*
 * AdmissionController is a multi-purpose helper whose behaviour depends on the mode picked by its
 * constructor, with two untyped fields, target and data, that each method casts to the type it
 * expects. Mode 2 collects "name=value" strings with addParam and prints them in toString. Mode 1
 * wraps a PatientMainActivity and its SearchView for the search callbacks e and f. The default
 * mode holds a CallbackHandler and a DateConverter, which fetchLastAdmissions uses to download
 * images and format dates.
 */
package app.admission

import android.content.Context
import android.content.Intent
import android.content.res.XmlResourceParser
import android.graphics.Bitmap
import android.util.Log
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView
import api.ApiMode
import http.HttpMethod
import dates.DateConverter
import app.text2.ApiDateUtils
import app.menu.CallbackHandler
import java.net.HttpURLConnection
import l.O0_2
import admission.data.AdmissionItem
import net.fensalix.fensalix.patient.main.PatientMainActivity
import net.fensalix.fensalix.patient.reservation.DoctorsActivity
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import paging.AdmissionsPage
import app.util.AppUtils
import common.DialogButtonListener
import androidx.constraintlayout.widget.ConstraintSet

class AdmissionController : O0_2 {

    val mode: Int

    /**
     * Both fields are cast at each use, so calling a method on an instance built for another mode
     * throws ClassCastException.
     */
    var target: Any? = null
    var data: Any? = null

    constructor(mode: Int) {
        this.mode = mode
        when(mode){
            3 -> {
                data = SparseIntArray()
                target = DialogButtonListener.instance
            }

            // Mode 4 leaves both target and data null, so every cast-dependent method fails for it
            // except toString.
            4 -> {

            }
            else -> {
                // Any mode other than 3 or 4 lands here, including 1 or 2 when passed to this
                // constructor, and gets the objects fetchLastAdmissions casts to.
                data = CallbackHandler(11, false)
                target = DateConverter()
            }
        }
    }

    /**
     * Mode 2 uses target only for its class name in toString; data starts empty and is filled by
     * addParam.
     */
    constructor(target: Any) {
        this.mode = 2
        this.target = target
        this.data = ArrayList<String>()
    }

    constructor(searchActivity: PatientMainActivity, searchView: SearchView){
        this.mode = 1

        this.data = searchActivity
        this.target = searchView
    }

    fun addParam(target: Any?, property: String?) {
        // For example addParam(5, "id") appends "id=5"; a null property or target is written as
        // "null".
        val value = "$property${'='}$target"
        (data as ArrayList<String>).add(value)
    }

    // patient utils

    fun fetchLastAdmissions(admissionsCount: Int, pageId: Int)
    : AdmissionsPage {
        // Pair field a carries the HTTP status and b the response body.
        val response = AppUtils.sendRequest(HttpMethod.GET, "api/Users/Last-Admissions?take=$admissionsCount&pageId=$pageId", ApiMode.Reservation)
        val localResponse = AdmissionsPage()
        localResponse.statusCode = response.a
        // On a non-200 status or a null body the page has only statusCode set and an empty
        // admission list.
        if (response.b != null && localResponse.statusCode == HttpURLConnection.HTTP_OK) {
            try {
                val json = JSONObject(response.b)
                localResponse.pageCount = json.getInt("pageCount")
                localResponse.currentPage = json.getInt("currentPage")
                val admissions = json.getString("admissions")
                val array = JSONArray(admissions)
                val size = array.length()
                for (i in 0 until size) {
                    var img: Bitmap? = null
                    val admission = array.getJSONObject(i)
                    val hasImage = admission.getBoolean("hasImage")
                    if (hasImage) {
                        // The bitmap is downloaded only when the server flags an image; otherwise
                        // image stays null.
                        img = (data as CallbackHandler).downloadBitmap(
                            admission.getString(
                                "imageName"
                            )
                        )
                    }
                    val rawFactorId = admission.getString("factorId")
                    val rawTypeId = admission.getString("admType")
                    // getString yields "null" for a JSON null, which getInt would reject, so such
                    // ids map to 0.
                    val factorId: Int = if (rawFactorId == "null") 0 else admission.getInt("factorId")
                    val typeId: Int = if (rawTypeId == "null") 0 else admission.getInt("admType")
                    val date = admission.getString("date")
                    val id = admission.getInt("id")
                    val status = admission.getInt("status")
                    val serviceProviderFullName = admission.getString("serviceProviderFullName")

                    // The converted date is for display; the raw date string is what isBeforeNow
                    // receives below.
                    val shamsiDate = (target as DateConverter).formatDate(date)

                    val cancelAdm = admission.getBoolean("cancelAdm")
                    val isBeforeFiveHoursNow = ApiDateUtils.isBeforeNow(date)

                    val admissionItem = AdmissionItem().apply {
                        this.id = id
                        this.factorId = factorId
                        setStatus(status)
                        this.admType = typeId
                        this.serviceProviderFullName = serviceProviderFullName
                        setDate(shamsiDate)
                        this.image = img
                        this.hasImage = hasImage
                        this.cancelAdm = cancelAdm
                        this.isBeforeNow = isBeforeFiveHoursNow
                    }
                    localResponse.admissions.add(admissionItem)
                }
            } catch (e: JSONException) {
                // A parse error is only printed, so the returned page keeps the counts and
                // admissions already added before it.
                e.printStackTrace()
            }
        }
        return localResponse
    }

    fun tempReserve(admissionId: Int): String? {
        // If building the body fails, json is null and the request is still sent.
        val json: String? = try {
            val body = JSONObject()
            body.put("id", admissionId)
            body.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        val response = AppUtils.sendRequestWithBody(HttpMethod.PUT, "api/Admissions/TempReservedMyAdmission-v1", json, ApiMode.Api)

        // Only the body is returned; the status code is dropped.
        return response.b
    }

    // constraint layout states
    fun parseConstraintSet(context: Context, parser: XmlResourceParser) {
        val set = ConstraintSet()
        val n = parser.attributeCount
        for (i in 0 until n) {
            val name = parser.getAttributeName(i)
            val v = parser.getAttributeValue(i)
            // Only the "id" attribute matters; all other attributes are skipped.
            if (name == null || v == null || "id" != name) {
                continue
            }
            var constraintID = if (v.contains("/")) {
                // A reference such as "@+id/header" is reduced to "header" and resolved against
                // this package.
                val value = v.substring(v.indexOf('/')+1)
                context.resources.getIdentifier(
                    value,
                    "id",
                    context.packageName
                )
            } else {
                -1
            }
            // Values without a slash are read as a number after their first character, for example
            // "#12" gives 12; non-digits make toInt throw NumberFormatException, and a
            // one-character value leaves the id at -1.
            if (constraintID == -1) {
                if (v.length > 1) {
                    constraintID = v.substring(1).toInt()
                } else {
                    Log.e("ConstraintLayoutStates", "error in parsing id")
                }
            }
            // ConstraintSet.load reads the Constraint, Barrier, Guideline and ConstraintOverride
            // tags up to the closing ConstraintSet tag; read errors are only logged, and the set is
            // still stored with whatever was parsed before the error.
            set.load(context, parser)

            val k = target

            (k as SparseArray<ConstraintSet>).put(constraintID, set)
            // Only the first "id" attribute is handled.
            break
        }
    }

    // searches

    override fun e(query: String): Boolean {
        // The extra list has a fixed order: trimmed query, city id as a string, then city name.
        val output = ArrayList<String>().apply {
            add(query.trim())
        }
        val searchActivity = data as PatientMainActivity

        output.apply {
            add("${searchActivity.recentVisitsAdapter.cityId}")
            add(searchActivity.recentVisitsAdapter.cityName)
        }

        val intent = Intent(searchActivity, DoctorsActivity::class.java)
        intent.putExtra("MainSearchInfo", output)

        searchActivity.startActivity(intent)

        val inputMethodManager = searchActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden using the search view's window token after the doctors screen is
        // started.
        inputMethodManager.hideSoftInputFromWindow((target as SearchView).windowToken, 0)

        return true
    }

    override fun f(newText: String) {
        // Each text change only stores the trimmed text on the activity; no search is started
        // here.
        val queryText = newText.trim()
        (data as PatientMainActivity).searchText = queryText
    }

    override fun toString(): String {
        return when(mode){

            2 -> {
                val builder = StringBuilder(100)
                // For example, a target of class Foo with params "id=5" and "n=2" produces
                // "Foo{id=5, n=2}".
                builder.append(target!!.javaClass.simpleName)

                builder.append('{')
                val k = data as ArrayList<*>

                val size = k.size
                for (i in 0 until size) {
                  builder.append(k[i] as String)
                  if (i < size - 1) builder.append(", ")
                }
                builder.append('}').toString()
            }

            else ->{
                // Every mode other than 2 falls back to the default object description.
                super.toString()
            }
        }
    }
}
