/*
 * Drives connect and disconnect through the home switch and checks the VPN state, the state text,
 * the result screen and the interstitial show counters. connect reaches home, taps the switch once
 * its animation is idle, and waits for the result destination. The last test follows
 * MainActivity's vpnManager through pause, stop, restart and destroy.
 */
package net.welvirix.hotspotproxy

import ads.AdCounterStore
import ads.AdManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.github.shadowsocks.Core
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.preference.DataStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ConnectTest : AppRun() {
    @Before
    fun clean() {
        // Core is an object, so its state and listeners would otherwise carry over between tests.
        // Each test therefore also starts with a zero REFRESH_TIME, IS_FIRST_INSTALL false, and
        // both interstitial slots empty at state 4.
        Core.reset()
        AdCounterStore.putPref("REFRESH_TIME", 0L)
        AdCounterStore.putPref("IS_FIRST_INSTALL", false)
        AdManager.setAdShowing(false)
        listOf(AdManager.connectModel, AdManager.disconnectModel).forEach { it.ad = null; it.state = 4 }
    }

    private fun str(id: Int) = activity.getString(id)

    private fun onHome() = destination == R.id.fragment_vpn_home && activity.findViewById<View>(R.id.vpn_off) != null

    private fun results() = nav.currentBackStack.value.count { it.destination.id == R.id.fragment_result }

    /** Waits until the switch's animation is loaded and idle, then taps it. */
    private fun tapSwitch(): TextView {
        val switch = view<LottieAnimationView>(R.id.vpn_off)
        // The tap happens only once the composition has loaded and no animation is playing, so it
        // lands on a settled switch.
        runUntil { switch.composition != null && !switch.isAnimating }
        switch.performClick()
        return view(R.id.tv_state)
    }

    /** From home, taps the switch; waits for the result screen. */
    private fun connect(): TextView {
        startHome()
        val state = tapSwitch()
        runUntil { destination == R.id.fragment_result }
        run(1000)
        return state
    }

    @Test
    fun homeShowsServerStateAndVersion() {
        startHome()
        assertNotNull(view<ImageView>(R.id.ic_location).drawable)
        assertEquals("United States", text(R.id.tv_host_name))
        assertEquals(str(R.string.state_idle), text(R.id.tv_state))
        assertEquals("1.1.2", text(R.id.tv_version))
    }

    @Test
    fun connectStartsVpnAndShowsResultOnce() {
        val state = connect()
        assertEquals(BaseService.State.Connected, Core.state)
        assertEquals(str(R.string.state_connected), state.text.toString())
        // The connect interstitial counter must have moved by exactly one for one connect.
        val adShows: Int = AdCounterStore.getPref("AD_CONNECT_SHOW_COUNT", 0)
        assertEquals(1, adShows)
        assertEquals(str(R.string.result_connect), text(R.id.result_text))
        // Exactly one result entry on the back stack, so a second navigation to the result screen
        // would show up here.
        assertEquals(1, results())
    }

    @Test
    fun disconnectStopsVpnAndShowsResultOnce() {
        connect()
        // Back leaves the result screen. The switch is tapped again only after home's vpn_off view
        // can be found.
        activity.onBackPressedDispatcher.onBackPressed()
        runUntil { onHome() }
        val state = tapSwitch()
        assertEquals(str(R.string.state_disconnecting), state.text.toString())
        runUntil { destination == R.id.fragment_result }
        // Core turns Stopping into Stopped STEP_DELAY_MS (500 ms) after the stop, well within 3000
        // ms.
        runUntil(3000) { Core.state == BaseService.State.Stopped }
        run(500)
        assertEquals(str(R.string.result_dis), text(R.id.result_text))
        val adShows: Int = AdCounterStore.getPref("AD_DIS_SHOW_COUNT", 0)
        assertEquals(1, adShows)
        assertEquals(1, results())
        activity.onBackPressedDispatcher.onBackPressed()
        runUntil { onHome() }
        assertEquals(str(R.string.state_idle), text(R.id.tv_state))
    }

    @Test
    fun serviceConnectionFollowsLifecycle() {
        start()
        runUntil { destination == R.id.fragment_vpn_home }
        val manager = activity.vpnManager
        assertTrue(manager.connected)
        // The timeout must be 450 while the activity is started, 0 after stop, and 450 again after
        // restart.
        assertEquals(450L, manager.bandwidthTimeout)
        controller.pause().stop()
        assertEquals(0L, manager.bandwidthTimeout)
        controller.restart().resume()
        assertEquals(450L, manager.bandwidthTimeout)
        Core.reset() // the service forgets its listeners; only a rebind makes home hear it again
        DataStore.publicStore.putString("serviceMode", "vpn")
        // The binding itself survives the reset, so the manager still counts as connected.
        assertTrue(manager.connected)
        Core.startService() // no profile selected after reset: stops with a message
        run(300)
        assertEquals("No profile with id 0", ShadowToast.getTextOfLatestToast())
        controller.pause().stop().destroy()
        // Only destroy ends the binding.
        assertFalse(manager.connected)
    }
}
