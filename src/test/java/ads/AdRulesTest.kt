/*
 * Checks the ad rules in AdManager and AdCounterStore under Robolectric. It covers per-placement
 * and total click and show limits, the 24-hour counter reset, typed preferences, and applying the
 * ad config JSON. It also checks how loading, cache checks and interstitial showing move a model's
 * state. zero runs before each test and inside tests that need a fresh start. It clears all twelve
 * counters and sets limits so that each test sees only the rule it targets. Several tests call
 * AppRun between a step and its assertions.
 */
package ads

import ads.AdCounterStore.canShowAd
import ads.AdCounterStore.getPref
import ads.AdCounterStore.putPref
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.ui.AppUtilsKt.applyAdConfig
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import net.welvirix.hotspotproxy.AppRun
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdRulesTest {
    /**
     * m is the AdManager object itself, which is why zero resets its limits and ad-showing flag
     * before each test.
     */
    private val m = AdManager
    /**
     * A getter, so each use reads the models AdManager holds at that moment.
     */
    private val models get() = listOf(m.loadingModel, m.homeNativeModel, m.connectModel, m.disconnectModel, m.resultNativeModel)
    /**
     * Two keys per group, for example AD_ALL_CLICK_COUNT and AD_ALL_SHOW_COUNT, which gives twelve
     * keys in all.
     */
    private val keys = listOf("ALL", "LOADING", "HOME_NATIVE", "CONNECT", "DIS", "RESULT_NATIVE")
        .flatMap { listOf("AD_${it}_CLICK_COUNT", "AD_${it}_SHOW_COUNT") }

    /**
     * Builds a model outside AdManager with a chosen tag and ad id, for tests that must not touch
     * the real placements. The other arguments are fixed.
     */
    private fun <T> model(tag: String, id: String = "x") = AdManager.AdModel<T>(id = id, tag = tag, adReq = "r", adReqSuc = "s", adShowC = "c", adShowS = "w")

    @Before
    fun zero() {
        keys.forEach { putPref(it, 0) }
        // A fresh REFRESH_TIME keeps the 24-hour reset from firing during a test.
        putPref("REFRESH_TIME", System.currentTimeMillis())
        // Totals of 100 stay out of reach, so only the per-placement limits decide.
        m.maxClick = 100; m.maxShow = 100; m.setAdShowing(false)
        // Each placement gets distinct limits, maxClick 2 to 6 and maxShow 7 to 11, so a rule read
        // from the wrong placement fails.
        models.forEachIndexed { i, it -> it.maxClick = 2 + i; it.maxShow = 7 + i }
    }

    @Test
    fun eachPlacementRefusesAtItsOwnClickAndShowLimit() {
        for (p in models) {
            // For the loading model, 6 shows still allow and the 7th refuses. For clicks, 1 allows
            // and the 2nd refuses.
            zero(); repeat(p.maxShow - 1) { AdCounterStore.recordShow(p) }
            assertTrue(p.tag, canShowAd(p))
            AdCounterStore.recordShow(p); assertFalse(p.tag, canShowAd(p))
            zero(); repeat(p.maxClick - 1) { AdCounterStore.recordClick(p) }
            assertTrue(p.tag, canShowAd(p))
            AdCounterStore.recordClick(p); assertFalse(p.tag, canShowAd(p))
        }
    }

    @Test
    fun totalClicksUseMaxClickAndTotalShowsMaxShow() {
        // Total clicks are checked against m.maxClick and total shows against m.maxShow. Refusal
        // starts when a count equals its limit.
        m.maxClick = 3; m.maxShow = 5
        putPref("AD_ALL_CLICK_COUNT", 2); putPref("AD_ALL_SHOW_COUNT", 4)
        assertTrue(canShowAd(m.connectModel))
        putPref("AD_ALL_CLICK_COUNT", 3); assertFalse(canShowAd(m.connectModel))
        putPref("AD_ALL_CLICK_COUNT", 0); putPref("AD_ALL_SHOW_COUNT", 5)
        assertFalse(canShowAd(m.connectModel))
    }

    @Test
    fun unknownTagIsRefusedAndCountsOnlyInTheTotal() {
        val other = model<Any>("OTHER_TAG")
        // A tag that no placement knows is refused outright.
        assertFalse(canShowAd(other))
        AdCounterStore.recordShow(other)
        // Of the twelve counters, exactly one reads 1 afterwards. The show was therefore counted
        // once and under no placement.
        assertEquals(listOf(1), keys.map { getPref(it, 0) }.filter { it != 0 })
    }

    @Test
    fun countersResetOnlyAfter24Hours() {
        putPref("AD_DIS_SHOW_COUNT", 100)
        // 86,000,000 ms is 400 seconds short of 24 hours (86,400,000 ms), so the count of 100
        // still refuses against the limit of 10.
        putPref("REFRESH_TIME", System.currentTimeMillis() - 86_000_000L)
        assertFalse(canShowAd(m.disconnectModel))
        // One millisecond past 24 hours, the check zeroes the counters and moves REFRESH_TIME to
        // now before deciding.
        putPref("REFRESH_TIME", System.currentTimeMillis() - 86_400_001L)
        assertTrue(canShowAd(m.disconnectModel))
        assertEquals(0, getPref<Int>("AD_DIS_SHOW_COUNT", 0))
        assertTrue(System.currentTimeMillis() - getPref("REFRESH_TIME", 0L) < 5000)
    }

    @Test
    fun prefsKeepEachTypeAndRejectOthers() {
        // 5,000,000,000 is beyond the Int range, so it only round-trips if it is stored as a Long.
        putPref("L", 5_000_000_000L); putPref("I", 7); putPref("S", "s"); putPref("F", 1.5f); putPref("B", true)
        assertEquals(listOf(5_000_000_000L, 7, "s", 1.5f, true), listOf(getPref("L", 0L), getPref("I", 0), getPref("S", ""), getPref("F", 0f), getPref("B", false)))
        assertEquals("d", getPref("missing", "d"))
        // Double is not a supported type, either for writes or as a read default.
        assertThrows(IllegalArgumentException::class.java) { putPref("D", 1.0) }
        assertThrows(IllegalArgumentException::class.java) { getPref("I", 1.0) }
    }

    /**
     * The layout is global maxClick and maxShow, then id, maxClick and maxShow for each model in
     * models order. Indices 5 to 7 therefore belong to homeNativeModel.
     */
    private fun snapshot() = listOf(m.maxClick, m.maxShow) + models.flatMap { listOf(it.id, it.maxClick, it.maxShow) }

    @Test
    fun adConfigAppliesEachSection() {
        // Each section's maxShow is its maxClick plus 10. For example, s("h", 2) gives maxClick 2
        // and maxShow 12.
        val s = { id: String, n: Int -> """{"adId":"$id","maxClick":$n,"maxShow":${n + 10}}""" }
        applyAdConfig("""{"AllConfig":{"maxClick":3,"maxShow":4},"LoadingInterstitial":${s("l", 1)},"HomeNative":${s("h", 2)},
            "ConnectInterstitial":${s("c", 3)},"DisInterstitial":${s("d", 4)},"ResultNative":${s("r", 5)}}""")
        assertEquals(listOf(3, 4, "l", 1, 11, "h", 2, 12, "c", 3, 13, "d", 4, 14, "r", 5, 15), snapshot())
    }

    @Test
    fun adConfigMissingSectionKeepsValues() {
        val before = snapshot()
        applyAdConfig("""{"HomeNative":{"adId":"h2","maxClick":9,"maxShow":19}}""")
        // Only homeNativeModel's id, maxClick and maxShow, at indices 5 to 7, may change.
        assertEquals(before.toMutableList().apply { set(5, "h2"); set(6, 9); set(7, 19) }, snapshot())
    }

    @Test
    fun malformedOrEmptyAdConfigChangesNothing() {
        val before = snapshot()
        // The third case has a valid AllConfig but a non-numeric maxShow under HomeNative, and it
        // still changes nothing. A config is applied whole or not at all.
        for (bad in listOf("", "{\"AllConfig\":", """{"AllConfig":{"maxClick":1,"maxShow":1},"HomeNative":{"maxShow":"x"}}""", "null"))
            applyAdConfig(bad)
        assertEquals(before, snapshot())
    }

    @Test
    fun checkAdCacheGivesFailureAdOrTimeout() {
        val scope = Robolectric.buildActivity(ComponentActivity::class.java).setup().get().lifecycleScope
        // The failed model has state 3, and the loaded one has state 2 and an ad. The third model
        // keeps its initial state.
        val failed = model<String>("A").apply { state = 3 }
        val loaded = model<String>("B").apply { state = 2; ad = "ad" }
        val results = mutableMapOf<String, MutableList<String?>>()
        val t0 = System.currentTimeMillis()
        // The third value is 10,000 ms for the failed and loaded models and 800 ms for the model
        // without an ad.
        for ((k, mdl, age) in listOf(Triple("failed", failed, 10_000L), Triple("loaded", loaded, 10_000L), Triple("timeout", model<String>("C"), 800L)))
            AdManager.checkAdCache(mdl, scope, age) { results.getOrPut(k) { mutableListOf() } += it }
        AppRun().runUntil { "timeout" in results }
        // Only the 800 ms model has answered, after at least 800 ms. The failed and loaded models
        // must still be pending at this point.
        assertEquals(setOf("timeout"), results.keys)
        assertTrue(System.currentTimeMillis() - t0 >= 800)
        AppRun().runUntil { results.size == 3 }
        // The extra 400 ms run gives any second callback a chance to arrive. By the end, at least
        // 3000 ms must have passed and each key must hold exactly one result.
        AppRun().run(400)
        assertTrue(System.currentTimeMillis() - t0 >= 3000)
        // The failed model and the 800 ms model both give null. Only the loaded model passes on
        // its ad.
        assertEquals(mapOf("failed" to listOf(null), "loaded" to listOf("ad"), "timeout" to listOf(null)), results)
    }

    @Test
    fun interstitialLoadGuards() {
        val ad = model<InterstitialAd>("CONNECT_TAG", id = "")
        // The connect placement's show limit is 9 after zero, so with the count at 9 the load ends
        // in state 3.
        putPref("AD_CONNECT_SHOW_COUNT", m.connectModel.maxShow)
        m.loadInterstitialAd(ad); AppRun().run(100)
        assertEquals(3, ad.state)
        putPref("AD_CONNECT_SHOW_COUNT", 0)
        // A model already in state 1 is left alone, so the load does not start again.
        ad.state = 1; m.loadInterstitialAd(ad); AppRun().run(100)
        assertEquals(1, ad.state)
        // From state 4 the call sets state 1 at once, before AppRun runs anything.
        ad.state = 4; m.loadInterstitialAd(ad); assertEquals(1, ad.state)
        AppRun().run(100)
        assertEquals(3, ad.state) // empty ad unit id fails
        // With a non-empty unit id, the same model ends in state 2 and holds an ad.
        ad.id = "unit"; m.loadInterstitialAd(ad); AppRun().run(100)
        assertEquals(2, ad.state); assertNotNull(ad.ad)
    }

    @Test
    fun nativeLoadGuards() {
        val ad = model<NativeAd>("HOME_NATIVE_TAG")
        // The home native click limit is 3 after zero. At that count the load is refused and no ad
        // is set.
        putPref("AD_HOME_NATIVE_CLICK_COUNT", m.homeNativeModel.maxClick)
        m.loadNativeAd(ad, object : AdListener() {}); AppRun().run(100)
        assertEquals(3, ad.state); assertNull(ad.ad)
        putPref("AD_HOME_NATIVE_CLICK_COUNT", 0)
        // States 1 and 5 both block a new load and leave the ad unset.
        for (busy in listOf(1, 5)) {
            ad.state = busy; m.loadNativeAd(ad, object : AdListener() {}); AppRun().run(100)
            assertEquals(busy, ad.state); assertNull(ad.ad)
        }
        // From state 4, a native load is expected to end in state 1 and hold an ad.
        ad.state = 4; m.loadNativeAd(ad, object : AdListener() {}); AppRun().run(100)
        assertEquals(1, ad.state); assertNotNull(ad.ad)
    }

    @Test
    fun showInterstitialWithNothingToShowReportsFailedAtOnce() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val ad = model<InterstitialAd>("DIS_TAG")
        val seen = mutableListOf<Int>()
        // A model that never loaded reports 3 synchronously, before any AppRun step.
        m.showInterstitialAd(ad, activity) { seen += it }
        assertEquals(listOf(3), seen)
        m.loadInterstitialAd(ad); AppRun().run(100)
        // Although an ad is loaded, state 3 makes the show report 3 without showing it, so the
        // total show count stays 0.
        ad.state = 3; m.showInterstitialAd(ad, activity) { seen += it }; AppRun().run(100)
        assertEquals(listOf(3, 3), seen)
        assertNotNull(ad.ad); assertEquals(0, getPref<Int>("AD_ALL_SHOW_COUNT", 0))
    }
}
