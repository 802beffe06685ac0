/*
 * Implements page-scroll and query-text callbacks whose behaviour is chosen by the integer `type`
 * and applied to the object held in `target`. Each query change rebuilds a dialog's filtered list
 * from its full list using matchesQuery, then reattaches the adapter if anything matched: types 7
 * and 8 expect a ListDialog, any other type a ProvinceDialog. loadCities fetches and parses the
 * city list through AppUtils.sendRequest. downloadBitmap reuses `target` to hold its result,
 * replacing whatever a constructor stored, and records the HTTP status, or -1, in
 * Global.selectedPlaceId. The page callbacks do nothing.
 */
package app.menu

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import app.background.tasks.MultiTypeAdapter
import app.dialogs.ListDialog
import api.ApiMode
import http.HttpMethod
import app.register.ProvinceDialog
import search.SearchItem
import lists.ListItem
import app.settings.PublicItemModel
import app.text2.EntryCache
import app.text2.TextChangeListener
import app.util.AppUtils
import app.widget.PageScrollListener
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayList
import java.util.LinkedHashMap
import net.fensalix.fensalix.general.Global
import org.json.JSONArray
import org.json.JSONException
import text.matchesQuery

// Shared callback implementation; `type` selects which behaviour applies to `target`.
open class CallbackHandler : PageScrollListener, TextChangeListener {

    /**
     * Fixed at construction; onQueryTextChange branches on 7, 8 and everything else, and the
     * one-argument constructor also checks for 16.
     */
    @JvmField
    val type: Int
    /**
     * Holds the dialog to filter, but downloadBitmap sets it to null or to a Bitmap, after which
     * the dialog reference is gone.
     */
    @JvmField
    var target: Any? = null

    constructor(type: Int, target: Any?) {
        this.type = type
        this.target = target
    }

    /**
     * Leaves target null, so target must be assigned before onQueryTextChange runs, or its cast
     * fails.
     */
    constructor(type: Int, resolveUnknown: Boolean) {
        this.type = type
    }

    /**
     * Type 16 gets an EntryCache; every other type gets an empty LinkedHashMap.
     */
    constructor(type: Int) {
        this.type = type
        target = when (type) {
            16 -> EntryCache(0)
            // access-ordered map
            else -> LinkedHashMap<Any, Any>(0, 0.75f, true)
        }
    }

    override fun onPageSelected(position: Int) {
    }

    /**
     * Returns false for every type.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        return when (type) {
            7 -> false
            8 -> false
            else -> false
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onQueryTextChange(msg: String): Boolean {
        when (type) {
            7 -> (target as ListDialog).let {
                // For type 7, itemsData is the filtered list and items is the source; items is
                // only read.
                val filtered = it.itemsData as ArrayList<PublicItemModel>
                filtered.clear()
                (it.items as ArrayList<PublicItemModel>)
                    .forEach { a -> if (matchesQuery(a.name!!, msg)) filtered.add(a) }
                if (filtered.isNotEmpty()) {
                    // The adapter is reassigned only when something matched; when nothing matches,
                    // the cleared list keeps its old adapter binding.
                    it.recyclerView.adapter = it.adapter as MultiTypeAdapter
                }
            }
            8 -> (target as ListDialog).let {
                // For type 8 the roles swap: items is the output list and itemsData is a source
                // String array.
                it.items.clear()
                val names = it.itemsData as Array<String>
                for (index in names.indices) {
                    if (matchesQuery(names[index], msg))
                        // The array index becomes the model's number, so a match at index 3 yields
                        // PublicItemModel(name, 3).
                        it.items.add(PublicItemModel(names[index], index))
                }
                if (it.items.isNotEmpty()) {
                    it.recyclerView.adapter = it.adapter as MultiTypeAdapter
                }
            }
            else -> (target as ProvinceDialog).let {
                // Any type other than 7 or 8 expects a ProvinceDialog. SearchItem.position keeps the
                // position in the unfiltered items.
                it.filteredItems.clear()
                val items = it.items as ArrayList<ListItem>
                val size = items.size
                for (index in 0 until size) {
                    if (matchesQuery(items[index].name, msg)) {
                        val searchItem = SearchItem()
                        // The position in the unfiltered list is stored, so index 5 stays 5 even
                        // if the match is the first filtered entry.
                        searchItem.position = index
                        searchItem.id = items[index].id
                        searchItem.name = items[index].name
                        searchItem.title = items[index].title
                        // code receives the id as well, not a separate value.
                        searchItem.code = items[index].id
                        it.filteredItems.add(searchItem)
                    }
                }
                if (it.filteredItems.isNotEmpty()) {
                    it.rvList.adapter = it.adapter
                }
            }
        }
        return false
    }

    override fun onPageScrolled(position: Int, positionOffset: Float) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * Parses the body only when b is non-null and a equals 200; otherwise it returns an empty
     * list.
     */
    fun loadCities(): ArrayList<PublicItemModel> {
        val urlStr = "api/Cities/all"
        val apiResult = AppUtils.sendRequest(HttpMethod.GET, urlStr, ApiMode.Reservation)
        val cities = ArrayList<PublicItemModel>()
        if (apiResult.b != null && apiResult.a == 200) {
            try {
                val resultArray = JSONArray(apiResult.b)
                for (i in 0 until resultArray.length()) {
                    val jsonObject = resultArray.getJSONObject(i)
                    val id = jsonObject.getInt("id")
                    val name = jsonObject.getString("name")
                    val item = PublicItemModel(name, id)
                    cities.add(item)
                }
            } catch (exp: JSONException) {
                exp.printStackTrace()
            }
        }

        return cities
    }

    fun downloadBitmap(imageUrl: String): Bitmap? {
        // Cleared first, so every early exit or failure returns null.
        target = null
        if (imageUrl == "null" || imageUrl.equals("")) target = null
        else {
            val status: Boolean
            val con = Global.appContext.getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager
            val netInfo = con.activeNetworkInfo
            // With no active network, no request is made and selectedPlaceId is set to -1.
            if (netInfo == null) {
                Global.selectedPlaceId = -1
                status = false
            } else status = true
            if (status) {
                try {
                    val url = URL(imageUrl)
                    val connection = url.openConnection() as HttpURLConnection
                    try {
                        connection.requestMethod = "GET"
                        // Read and connect each time out after 15 seconds.
                        connection.readTimeout = 15000
                        connection.connectTimeout = 15000
                        // The status code is stored before the check, so callers see it even when
                        // it is not 200.
                        Global.selectedPlaceId = connection.responseCode
                        if (Global.selectedPlaceId == 200)
                            // use closes the stream; if decodeStream yields null, target stays
                            // null.
                            target = connection.inputStream.use { BitmapFactory.decodeStream(it) }
                    } finally {
                        // Runs in finally, so the connection is released even when reading throws.
                        connection.disconnect()
                    }
                } catch (p: Exception) {
                    p.printStackTrace()
                }
            } else Global.selectedPlaceId = -1
        }
        return target as Bitmap?
    }
}
