/*
 * Gives the server picker its list: a Hot Route entry with id -1 and flag hot_route.png, followed
 * by the stored servers with isSelect cleared. The list is built on the first getProfiles call.
 * The same mutable instance is returned every time, so the caller's edits last for this
 * ViewModel's life. Servers stored after that first call are not added.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import app.ui.AppContext
import com.github.shadowsocks.database.Profile
import com.github.shadowsocks.database.ProfileManager
import net.welvirix.hotspotproxy.R

class VpnViewModel : ViewModel() {

    /**
     * The Hot Route entry first, then copies of the stored servers, so marking a selection here
     * never changes the stored profiles.
     */
    private val profileList: MutableList<Profile> by lazy {
        val hotRoute = Profile(
            id = HOT_ROUTE_ID,
            name = AppContext.INSTANCE.resources.getString(R.string.Hot_Route),
            fileName = HOT_ROUTE_FLAG
        )
        (listOf(hotRoute) + ProfileManager.getAllProfiles().map { it.copy(isSelect = false) })
            .toMutableList()
    }

    fun getProfiles(): MutableList<Profile> = profileList

    companion object {
        const val HOT_ROUTE_ID = -1L
        const val HOT_ROUTE_FLAG = "hot_route.png"
    }
}
