/*
 * Walks the app's screens as a user would: the server list handing a pick back to home, the result
 * screen with its ad and rating dialog, the home native ad reload, the rating outcomes, the drawer
 * with Back, and the share and privacy intents. The click and back helpers run the clock for 400
 * ms afterwards, so navigation and posted work finish. The reset before each test clears Core and
 * all five ad slots, so nothing loaded in one test shows in the next.
 */
package net.welvirix.hotspotproxy

import ads.AdCounterStore
import ads.AdManager
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.shadowsocks.Core
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.database.ProfileManager
import dialog.RatingDialog
import net.welvirix.hotspotproxy.nav.VPNHomeFragment
import net.welvirix.hotspotproxy.nav.VpnResultFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowVpnService

@RunWith(RobolectricTestRunner::class)
class ScreensTest : AppRun() {
    /**
     * The text each test waits for in the ad headline or native title view once an ad has been
     * bound.
     */
    private val ad = "Stand-in ad"

    @Before
    fun reset() {
        Core.reset()
        AdManager.setAdShowing(false)
        listOf(AdManager.homeNativeModel, AdManager.resultNativeModel, AdManager.connectModel,
            AdManager.disconnectModel, AdManager.loadingModel).forEach { it.ad = null; it.state = 4 }
        AdCounterStore.putPref("REFRESH_TIME", 0L) // daily ad counters start afresh
        // Tests here start with IS_FIRST_INSTALL true; the native-ad test sets it to false itself.
        AdCounterStore.putPref("IS_FIRST_INSTALL", true)
    }

    private fun click(id: Int) { view<View>(id).performClick(); run(400) }
    private fun back() { activity.onBackPressedDispatcher.onBackPressed(); run(400) }
    private fun home(): VPNHomeFragment = shown()
    /**
     * The RatingDialog held by the host's child fragment manager, or null when there is none or,
     * through singleOrNull, more than one.
     */
    private fun rating(host: androidx.fragment.app.Fragment) =
        host.childFragmentManager.fragments.filterIsInstance<RatingDialog>().singleOrNull()
    /**
     * Pops the next activity start recorded by the application, so each call sees a new intent or
     * null.
     */
    private fun started(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Home with the servers of the remote config defaults. */
    private fun startWithServers() {
        startHome()
        // The profile table and home's host name fill in after home shows, so the wait covers
        // both.
        runUntil { ProfileManager.getAllProfiles().isNotEmpty() && text(R.id.tv_host_name).isNotEmpty() }
    }

    /** Taps the switch and waits for the "connected" result screen. */
    private fun connectToResult(): VpnResultFragment {
        click(R.id.vpn_off)
        runUntil { destination == R.id.fragment_result }
        run(300)
        return shown()
    }

    @Test
    fun serverListHandsPickedServerToHome() {
        startWithServers()
        val servers = ProfileManager.getAllProfiles()
        assertEquals(servers[0].name, text(R.id.tv_host_name))
        click(R.id.cd_connect)
        // The list has one more row than there are profiles, so the wait is for every row to be
        // laid out.
        runUntil { destination == R.id.fragment_vpn_item && view<RecyclerView>(R.id.rv_item).childCount > servers.size }
        val list = view<RecyclerView>(R.id.rv_item)
        val items = (0 until list.childCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        val names = items.map { it.findViewById<TextView>(R.id.tv_name).text.toString() }
        // Row 0 is the Hot Route entry, followed by the profiles in stored order.
        assertEquals(listOf("Hot Route") + servers.map { it.name }, names)
        // Only row 1, the first profile, is selected, matching home's host name taken from
        // servers[0].
        assertEquals(listOf(false, true) + List(servers.size - 1) { false }, items.map { it.isSelected })

        // A non-null prepare result makes the pick ask for VPN consent through
        // startActivityForResult. Clearing it afterwards lets the granted path go on once the OK
        // result is delivered.
        ShadowVpnService.setPrepareResult(Intent("consent")) // the pick goes through the consent dialog
        // Row 2 is servers[1], because row 0 is Hot Route.
        items[2].performClick(); run(300)
        val consent = shadowOf(activity).nextStartedActivityForResult
        ShadowVpnService.setPrepareResult(null)
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, null)
        runUntil { destination == R.id.fragment_vpn_home }
        run(300)
        assertEquals(servers[1].name, text(R.id.tv_host_name))
        // The pick must reach both home's label and Core's selected profile, and the service must
        // then reach Connected.
        assertEquals(servers[1].id, Core.selectedProfileId)
        runUntil { Core.state == BaseService.State.Connected }
    }

    @Test
    fun resultScreenShowsAdRatesOnceAndHandsSuccessHome() {
        startWithServers()
        val result = connectToResult()
        assertEquals(activity.getString(R.string.result_connect), text(R.id.result_text))
        // The result icon and the ad headline fill in separately, so the test waits for both
        // before it checks the loading view.
        runUntil { view<ImageView>(R.id.ic_result).drawable != null && text(R.id.ad_headline) == ad }
        assertEquals(View.GONE, view<View>(R.id.ad_loading).visibility)

        ShadowLog.clear()
        back()
        // Back from the result screen must open the rating dialog and keep the result destination.
        val dialog = rating(result)!!
        assertEquals(R.id.fragment_result, destination)
        dialog.requireDialog().findViewById<View>(R.id.ic_close).performClick()
        runUntil { destination == R.id.fragment_vpn_home }
        // After the dialog closes, home must log the home native ad's show event under the
        // Analytics tag.
        runUntil { ShadowLog.getLogsForTag("Analytics").any { it.msg == AdManager.homeNativeModel.adShowC } }
    }

    @Test
    fun homeNativeAdBindsWhenConnectedAndReloadsAfterClose() {
        startWithServers()
        AdCounterStore.putPref("IS_FIRST_INSTALL", false)
        connectToResult()
        back()
        runUntil { destination == R.id.fragment_vpn_home }
        runUntil { view<View>(R.id.cd_native).visibility == View.VISIBLE && text(R.id.native_title) == ad }
        val first = AdManager.homeNativeModel.ad
        // The slot must be at state 5 after the first bind, and again after the reload.
        assertEquals(5, AdManager.homeNativeModel.state)

        // Blanking the title makes the wait below detect the reloaded ad being bound, not the old
        // one still on screen.
        view<TextView>(R.id.native_title).text = ""
        AdManager.homeNativeCallback.onAdClosed()
        runUntil { text(R.id.native_title) == ad }
        assertTrue(AdManager.homeNativeModel.ad !== first)
        assertEquals(5, AdManager.homeNativeModel.state)
    }

    @Test
    fun ratingDialogFromHome() {
        startHome()
        fun open(): RatingDialog { click(R.id.bt_rating); return rating(home())!! }
        fun RatingDialog.tap(id: Int) { requireDialog().findViewById<View>(id).performClick(); run(300) }

        var dialog = open()
        val stars = dialog.requireDialog().findViewById<android.view.ViewGroup>(R.id.ll_rate)
        // Child 4 is the fifth star. Choosing it selects all five, and rating then dismisses the
        // dialog and starts an ACTION_VIEW on the app's package.
        stars.getChildAt(4).performClick()
        assertTrue((0 until stars.childCount).all { stars.getChildAt(it).isSelected })
        dialog.tap(R.id.bt_rate)
        assertNull(rating(home()))
        val store = started()!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString!!.contains(activity.packageName))

        dialog = open()
        val few = dialog.requireDialog().findViewById<android.view.ViewGroup>(R.id.ll_rate)
        // Choosing two stars selects only the first two, and rating then dismisses the dialog
        // without starting any activity.
        few.getChildAt(1).performClick()
        assertEquals(listOf(true, true, false, false, false), (0 until few.childCount).map { few.getChildAt(it).isSelected })
        dialog.tap(R.id.bt_rate)
        assertNull(rating(home()))
        assertNull(started())

        open().tap(R.id.ic_close)
        assertNull(rating(home()))
    }

    @Test
    fun drawerOpensAndClosesThenBackFinishes() {
        startHome()
        val card = view<View>(R.id.cd_home)
        fun assertOpen() {
            // Open means home's card is shifted right and scaled down, and the dismiss overlay is
            // visible.
            assertTrue(card.translationX > 0f && card.scaleX < 1f)
            assertEquals(View.VISIBLE, view<View>(R.id.view_dismiss).visibility)
        }
        click(R.id.ic_drawer)
        assertOpen()
        click(R.id.view_dismiss)
        assertEquals(0f, card.translationX)
        assertEquals(View.GONE, view<View>(R.id.view_dismiss).visibility)

        click(R.id.cd_connect) // to the server list and back: Back must still reach the drawer
        runUntil { destination == R.id.fragment_vpn_item }
        click(R.id.ic_pop)
        runUntil { destination == R.id.fragment_vpn_home }
        click(R.id.ic_drawer)
        assertOpen()
        // The first Back only closes the drawer; the second one finishes the activity.
        back()
        assertEquals(0f, card.translationX)
        assertFalse(activity.isFinishing)
        back()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun shareSendsStoreLinkAndPrivacyOpensPolicy() {
        startHome()
        click(R.id.bt_share)
        val chooser = started()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val link = send.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text is a store link that ends with this app's package id.
        assertTrue(link.startsWith("https://play.google.com/store/") && link.endsWith("id=${activity.packageName}"))

        click(R.id.bt_privacy)
        val policy = started()!!
        assertEquals(Intent.ACTION_VIEW, policy.action)
        assertTrue(policy.dataString!!.contains("privacy"))
    }
}
