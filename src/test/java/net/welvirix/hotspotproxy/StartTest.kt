/*
 * Checks the app's start path: the first screen, the splash progress up to home, the return from
 * background, and how the stored and default ad configs are applied. Before each test the stored
 * ad config and the pause and refresh times are cleared, and the loading and connect slots lose
 * their id and ad. As a result, each start sees only what the test writes to AD_BEAN.
 */
package net.welvirix.hotspotproxy

import ads.AdCounterStore
import ads.AdManager
import android.widget.TextView
import net.welvirix.hotspotproxy.nav.FirstFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import viewmodel.MainViewModel

@RunWith(RobolectricTestRunner::class)
class StartTest : AppRun() {
    /**
     * A stored ad config that names only the loading interstitial's id and limits.
     */
    private val loadingBean = """{"LoadingInterstitial":{"adId":"stored-loading","maxClick":2,"maxShow":6}}"""

    @Before
    fun clean() {
        AdCounterStore.putPref("AD_BEAN", "")
        AdCounterStore.putPref("PAUSE_TIME", 0L)
        AdCounterStore.putPref("REFRESH_TIME", 0L)
        AdManager.setAdShowing(false)
        listOf(AdManager.loadingModel, AdManager.connectModel).forEach { it.id = ""; it.ad = null; it.state = 4 }
    }

    /**
     * Once home shows, the first screen must be gone from the back stack.
     */
    private fun noFirstInStack() =
        nav.currentBackStack.value.none { it.destination.id == R.id.fragment_first }

    @Test
    fun appStartsOnFirstScreen() {
        start()
        assertTrue(activity.application is VPNApplication)
        assertEquals(R.id.fragment_first, destination)
        assertTrue(shown<FirstFragment>() is FirstFragment)
    }

    @Test
    fun splashCountsToHundredAndOpensHome() {
        start()
        val progress = activity.findViewById<TextView>(R.id.tv_progress)
        val seen = mutableListOf<String>()
        runUntil(9000) { seen += progress.text.toString(); destination == R.id.fragment_vpn_home }
        seen += progress.text.toString()
        // Only texts ending in % count. The first value must be under 10, the last exactly 100,
        // and the sequence must never go down.
        val percents = seen.filter { it.endsWith("%") }.map { it.dropLast(1).toInt() }
        assertTrue(seen.toString(), percents.first() < 10 && percents.last() == 100)
        assertEquals(percents.sorted(), percents)
        assertEquals(3, AdManager.loadingModel.state) // requested; an empty id fails
        assertNull(nav.previousBackStackEntry)
        assertTrue(noFirstInStack())
    }

    @Test
    fun returnFromBackgroundReopensFirstScreen() {
        start()
        runUntil { destination == R.id.fragment_vpn_home }
        controller.pause().stop()
        // After 1700 ms in the background, resume must show the first screen again with
        // IS_HOT_LOADING set to true.
        run(1700)
        controller.restart().resume()
        runUntil(2000) { destination == R.id.fragment_first }
        assertEquals(true, nav.currentBackStackEntry!!.arguments!!.getBoolean("IS_HOT_LOADING"))
        runUntil(9000) { destination == R.id.fragment_vpn_home }
        assertTrue(noFirstInStack())
    }

    @Test
    fun remoteConfigFailsAndDefaultsApply() {
        // The profiles are set to a single Old entry before start, yet home must still show the
        // default United States server, and the default ad config must be stored.
        MainViewModel().setProfileList("""[{"name":"Old"}]""")
        startHome()
        assertEquals("United States", text(R.id.tv_host_name))
        assertTrue(AdCounterStore.getPref("AD_BEAN", "").contains("connect-interstitial"))
        assertEquals("connect-interstitial", AdManager.connectModel.id)
    }

    @Test
    fun storedAdConfigAppliesAtStart() {
        AdCounterStore.putPref("AD_BEAN", loadingBean)
        start()
        assertEquals("stored-loading", AdManager.loadingModel.id)
    }

    @Test
    fun loadingAdEventsAreLogged() {
        AdCounterStore.putPref("AD_BEAN", loadingBean)
        startHome()
        // The four loading-ad events must appear exactly once each and in this order.
        val events = ShadowLog.getLogsForTag("Analytics").map { it.msg }.filter { it.startsWith("hotspot_LD") }
        assertEquals(listOf("hotspot_LD_ad_req", "hotspot_LD_ad_req_suc", "hotspot_LD_ad_sw_chance", "hotspot_LD_ad_sw_suc"), events)
    }
}
