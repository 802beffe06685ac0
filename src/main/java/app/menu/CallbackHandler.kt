package app.menu

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.os.SystemClock
import android.view.MenuItem
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import app.actionbar.ActionBarMenuClickListener
import app.background.tasks.MultiTypeAdapter
import app.connection.ConnectionFailedListener
import app.dialogs.ListDialog
import api.ApiMode
import http.HttpMethod
import app.register.ProvinceDialog
import search.SearchItem
import app.service.ServiceClient
import app.settings.PublicItemModel
import app.text2.EntryCache
import app.text2.TextChangeListener
import app.util.AppUtils
import app.util.ParcelableAccount
import app.widget.ConnectionReportListener
import app.widget.MenuHoverListener
import app.widget.OverflowMenuPresenter
import app.widget.PageScrollListener
import app.widget.ToolbarMenuClickListener
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList
import net.fensalix.fensalix.general.Global
import org.json.JSONArray
import org.json.JSONException
import text.matchesQuery

// Shared callback implementation; `type` selects which behaviour applies to `target`.
open class CallbackHandler : MenuHoverListener, MenuPresenterCallback, ActionMenuCallback,
    PageScrollListener, ConnectionReportListener, TextChangeListener {

    @JvmField
    val type: Int
    @JvmField
    var target: Any? = null

    constructor(type: Int, target: Any?) {
        this.type = type
        this.target = target
    }

    /**
     * target stays null here.
     */
    constructor(type: Int, resolveUnknown: Boolean) {
        this.type = type
    }

    constructor(type: Int) {
        this.type = type
        // Type 16 gets an EntryCache. Every other type gets an empty map iterated least recently
        // accessed first.
        target = when (type) {
            16 -> EntryCache(0)
            // access-ordered map
            else -> LinkedHashMap<Any, Any>(0, 0.75f, true)
        }
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        // Closing a submenu closes its whole root menu before the presenter's callback, if any, is
        // told.
        if (menu is SubMenuItem) {
            menu.parentMenu.rootMenu.close(false)
        }
        val callback: MenuPresenterCallback? = (target as OverflowMenuPresenter).callback
        callback?.onCloseMenu(menu, allMenusAreClosing)
    }

    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        // The presenter's own menu is never opened as a submenu. Any other menu must be a
        // SubMenuItem or the cast throws.
        if (menu === (target as OverflowMenuPresenter)
                .menu
        ) return false
        (target as OverflowMenuPresenter).openSubMenuId =
            (menu as SubMenuItem).item.itemId
        // Returns false when the presenter has no callback.
        return (target as OverflowMenuPresenter).callback?.onOpenSubMenu(menu) == true
    }

    /**
     * Drops pending hover posts for every menu, so only the latest hover can fire.
     */
    override fun onItemHoverEnter(menu: MenuBuilder, item: MenuItemImpl) {
        (target as MenuHoverHandler)
            .handler.removeCallbacksAndMessages(null)

        val entries = (target as MenuHoverHandler).entries
        var index = entries.indexOfFirst { it.menu === menu }
        // A menu missing from entries is ignored.
        if (index == -1) return
        index++
        // the entry after the hovered menu, if any
        val second = if (index < entries.size) entries[index] else null

        val runnable = HoverPostRunnable(
            this,
            second,
            item, menu
        )

        // Fires 200 ms later on the uptime clock. Tagging the post with menu lets onItemHoverExit
        // cancel only this menu's posts.
        val time = SystemClock.uptimeMillis() + 200L
        (target as MenuHoverHandler)
            .handler
            .postAtTime(runnable, menu, time)
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        return when (type) {
            // Every type returns false.
            7 -> false
            8 -> false
            else -> false
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onQueryTextChange(msg: String): Boolean {
        when (type) {
            // itemsData is rebuilt from items on each change, and a null name throws. The adapter
            // is reattached only when something matched, so an empty result leaves the previous
            // list showing.
            7 -> (target as ListDialog).let {
                val filtered = it.itemsData as ArrayList<PublicItemModel>
                filtered.clear()
                it.items
                    .forEach { a -> if (matchesQuery(a.name!!, msg)) filtered.add(a) }
                if (filtered.isNotEmpty()) {
                    it.recyclerView.adapter = it.adapter as MultiTypeAdapter
                }
            }
            // items is rebuilt from the itemsData names. Each model keeps its index in the full
            // array, e.g. a match at position 3 stays 3.
            8 -> (target as ListDialog).let {
                it.items.clear()
                val names = it.itemsData as Array<String>
                for (index in names.indices) {
                    if (matchesQuery(names[index], msg))
                        it.items.add(PublicItemModel(names[index], index))
                }
                if (it.items.isNotEmpty()) {
                    it.recyclerView.adapter = it.adapter as MultiTypeAdapter
                }
            }
            else -> (target as ProvinceDialog).let {
                // Any type other than 7 or 8 expects a ProvinceDialog. SearchItem.index keeps the
                // position in the unfiltered items.
                it.filteredItems.clear()
                val size = it.items.size
                for (index in 0 until size) {
                    if (matchesQuery(it.items[index].name, msg)) {
                        val searchItem = SearchItem()
                        searchItem.index = index
                        searchItem.id = it.items[index].id
                        searchItem.name = it.items[index].name
                        searchItem.code = it.items[index].code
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

    override fun onMenuModeChange(menu: MenuBuilder) {
        (target as ActionMenuView).A?.onMenuModeChange(menu)
    }

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        // Returns false when the view has no listener.
        val listener = (target as ActionMenuView).F ?: return false
        val toolbar: Toolbar = (listener as ToolbarMenuClickListener).toolbar
        // menu providers get the first chance to handle the item
        if ((toolbar.L.b as CopyOnWriteArrayList<*>)
                .any { (it as androidx.fragment.app.z_2).a.o() }
        ) return true
        val clickListener = toolbar.N_3 ?: return false
        return (clickListener as ActionBarMenuClickListener)
            .actionBar
            .menuCallback
            .windowCallback
            .onMenuItemSelected(0, item)
    }

    override fun onReportServiceBinding(result: ParcelableAccount) {
        // Only status 0 counts as success.
        val success = result.statusCode == 0
        val client: com.google.android.gms.common.internal.a_2 = target as ServiceClient
        if (success) {
            client.i(null, client.w)
            return
        }
        // On failure the listener is called only when client.o is non-null.
        client.o
            ?.let {
                val listener = it.target as ConnectionFailedListener
                listener.onConnectionFailed(result)
            }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onItemHoverExit(menu: MenuBuilder, item: MenuItemImpl) {
        (target as MenuHoverHandler)
            .handler.removeCallbacksAndMessages(menu)
    }

    /**
     * Returns an empty list when the body is null or the status is not 200. A JSON error keeps the
     * cities parsed before it.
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
        // target doubles as the result slot. Clearing it first makes every path that doesn't
        // decode return null.
        target = null
        // The strings "null" and "" return null and leave selectedPlaceId unchanged.
        if (imageUrl == "null" || imageUrl.equals("")) target = null
        else {
            val status: Boolean
            val con = Global.appContext.getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager
            val netInfo = con.activeNetworkInfo
            if (netInfo == null) {
                // No active network records -1.
                Global.selectedPlaceId = -1
                status = false
            } else status = true
            if (status) {
                try {
                    val url = URL(imageUrl)
                    val connection = url.openConnection() as HttpURLConnection
                    connection.requestMethod = "GET"
                    connection.readTimeout = 15000
                    connection.connectTimeout = 15000
                    // Any other status returns null with the code kept, e.g. 404. On an exception
                    // selectedPlaceId keeps whatever value it had last, possibly one from an
                    // earlier call.
                    Global.selectedPlaceId = connection.responseCode
                    if (Global.selectedPlaceId == 200)
                        target = BitmapFactory.decodeStream(connection.inputStream)
                } catch (p: Exception) {
                    p.printStackTrace()
                }
            } else Global.selectedPlaceId = -1
        }
        return target as Bitmap?
    }
}
