/*
 * Tests how the server list and home hand values to each other through saved state, how the Hot
 * Route entry maps back to the default server, and that a bad profile list leaves the stored
 * profiles alone. openList reaches home, runs the optional setup step, navigates with the
 * generated direction and returns the list fragment.
 */
package viewmodel

import androidx.lifecycle.ViewModelProvider
import app.ui.AppUtilsKt.getSavedLiveData
import app.ui.AppUtilsKt.setSavedValue
import com.github.shadowsocks.database.Profile
import com.github.shadowsocks.database.ProfileManager
import directions.VpnHomeDirections
import net.welvirix.hotspotproxy.AppRun
import net.welvirix.hotspotproxy.R
import net.welvirix.hotspotproxy.nav.VPNHomeFragment
import net.welvirix.hotspotproxy.nav.VPNItemFragment
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavRulesTest : AppRun() {

    private fun openList(before: () -> Unit = {}): VPNItemFragment {
        startHome()
        before()
        nav.navigate(VpnHomeDirections.toServerList(0L))
        runUntil { destination == R.id.fragment_vpn_item }
        run(300)
        return shown()
    }

    private fun homeVm() = ViewModelProvider(shown<VPNHomeFragment>())[HomeViewModel::class.java]

    @Test
    fun listHandsValueBackToHome() {
        val list = openList()
        // The value is written from the list under key K. The list's own saved state must not see
        // it, but home's must once the list is popped.
        setSavedValue(list, "picked", "K")
        assertNull(getSavedLiveData<String>(list, "K")!!.value)
        nav.navigateUp(); runUntil { destination == R.id.fragment_vpn_home }
        assertEquals("picked", getSavedLiveData<String>(shown<VPNHomeFragment>(), "K")!!.value)
    }

    @Test
    fun hotRouteBecomesTheDefaultServer() {
        lateinit var servers: List<Profile>
        // Home first selects servers[1], so only the Hot Route pick can bring back servers[0].
        val list = openList { servers = ProfileManager.getAllProfiles(); homeVm().selectProfile(servers[1]) }
        val hot = ViewModelProvider(list)[VpnViewModel::class.java].getProfiles()[0]
        // Row 0 of the list's model is the Hot Route profile built from VpnViewModel's constants.
        assertEquals(Profile(VpnViewModel.HOT_ROUTE_ID, "Hot Route", VpnViewModel.HOT_ROUTE_FLAG), hot)
        setSavedValue(list, hot, "Profile")
        nav.navigateUp(); runUntil { destination == R.id.fragment_vpn_home }
        run(300)
        assertEquals(homeVm().defaultProfile, homeVm().selectedProfile)
        assertEquals(servers[0], homeVm().selectedProfile)
    }

    @Test
    fun malformedProfileListKeepsCurrentOne() {
        val vm = MainViewModel()
        vm.setProfileList("""[{"name":"A","fileName":"a.png"},{"name":"B","fileName":"b.png"}]""")
        val before = ProfileManager.getAllProfiles()
        assertEquals(listOf("A", "B"), before.map { it.name })
        vm.setProfileList("not json")
        // Neither non-JSON text nor an empty array may replace the two profiles, either in the
        // table or in the shared LiveData.
        vm.setProfileList("[]")
        assertEquals(before, ProfileManager.getAllProfiles())
        assertEquals(before, MainViewModel.profiles.value)
    }
}
