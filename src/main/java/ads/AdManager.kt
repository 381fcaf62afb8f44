/*
 * Loads, caches and shows AdMob interstitial and native ads for five fixed placements, each
 * tracked by an AdModel whose integer state the loaders, listeners and pollers all read and write.
 * In the code here, state 1 means a request is in flight, 2 loaded, 3 failed or refused by
 * AdCounterStore.canShowAd, 4 idle and 5 shown. A screen starts a load early, checkAdCache then
 * polls the model until it holds an ad or fails, and showing moves the state to 5 and back to 4
 * when the ad closes. Requests, successful loads and successful shows are logged as Firebase
 * Analytics events named by the model.
 */
package ads

import android.app.Activity
import androidx.lifecycle.LifecycleCoroutineScope
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.AppContext
import com.google.firebase.analytics.FirebaseAnalytics

object AdManager {
    private var adsDisabled = false
    /**
     * Set true while an interstitial is on screen and false once it is dismissed or fails to show;
     * while true, loadInterstitialAd starts no request for any model.
     */
    private var adShowing=false
    var maxClick = 8
    var maxShow = 40

    fun isAdsDisabled() = adsDisabled
    fun isAdShowing() = adShowing
    fun setAdShowing(showing: Boolean) { adShowing = showing }


    /**
     * One placement's ad unit id, its current ad and state, its click and show limits, and the
     * event names logged at each step. state starts at 4, so a fresh model can be loaded at once.
     * id is the unit id passed to every load call for the model, and its JVM setter is named
     * setAdId.
     */
    data class AdModel<T>(
        @set:JvmName("setAdId") var id: String,
        val tag: String,
        var state: Int = 4,
        var ad: T? = null,
        val adReq: String,
        val adReqSuc: String,
        val adShowC: String,
        val adShowS: String,
        var maxClick: Int = 2,
        var maxShow: Int = 10,
    ) {
        override fun toString(): String =
            "ADModel(id=$id, tag=$tag, state=$state, ad=$ad, adReq=$adReq, adReqSuc=$adReqSuc, adShowC=$adShowC, adShowS=$adShowS, maxClick=$maxClick, maxShow=$maxShow)"
    }



    /**
     * maxClick 3 and maxShow 15 here, where the other models use 2 and 10 (maxShow 6 for
     * loadingModel).
     */
    val resultNativeModel  by lazy {
        AdModel<NativeAd>(
            id = "",
            tag = "RESULT_NATIVE_TAG",
            adReq = "hotspot_RESULT_ad_req",
            adReqSuc = "hotspot_RESULT_ad_req_suc",
            adShowC = "hotspot_RESULT_ad_sw_chance",
            adShowS = "hotspot_RESULT_ad_sw_suc",
            maxClick = 3,
            maxShow = 15
        )
    }
    val connectModel   by lazy {
        AdModel<InterstitialAd>(
            id = "",
            tag = "CONNECT_TAG",
            adReq = "hotspot_CON_ad_req",
            adReqSuc = "hotspot_CON_ad_req_suc",
            adShowC = "hotspot_CON_ad_sw_chance",
            adShowS = "hotspot_CON_ad_sw_suc",
            maxClick = 2,
            maxShow = 10
        )
    }
    val disconnectModel  by lazy {
        AdModel<InterstitialAd>(
            id = "",
            tag = "DIS_TAG",
            adReq = "hotspot_DISCON_ad_req",
            adReqSuc = "hotspot_DISCON_ad_req_suc",
            adShowC = "hotspot_DISCON_ad_sw_chance",
            adShowS = "hotspot_DISCON_ad_sw_suc",
            maxClick = 2,
            maxShow = 10
        )
    }
    val homeNativeModel by lazy {
        AdModel<NativeAd>(
            id = "",
            tag = "HOME_NATIVE_TAG",
            adReq = "hotspot_HMNA_ad_req",
            adReqSuc = "hotspot_HMNA_ad_req_suc",
            adShowC = "hotspot_HMNA_ad_sw_chance",
            adShowS = "hotspot_HMNA_ad_sw_suc",
            maxClick = 2,
            maxShow = 10
        )
    }
    val loadingModel by lazy {
        AdModel<InterstitialAd>(
            id = "",
            tag = "LOADING_TAG",
            adReq = "hotspot_LD_ad_req",
            adReqSuc = "hotspot_LD_ad_req_suc",
            adShowC = "hotspot_LD_ad_sw_chance",
            adShowS = "hotspot_LD_ad_sw_suc",
            maxClick = 2,
            maxShow = 6
        )
    }


    /**
     * Listener to pass to loadNativeAd with resultNativeModel; it drives that model's state, since
     * loadNativeAd itself only sets 1 or, when refused, 3.
     */
    val resultNativeCallback by lazy {
        object : AdCallback() {
            /**
             * onAdShown is not an AdListener event, so the code that displays the native ad has to
             * call it; it records the show and sets state 5, which keeps loadNativeAd from
             * requesting again.
             */
            override fun onAdShown() {
                resultNativeModel.state = 5
                AdCounterStore.recordShow(resultNativeModel)
                FirebaseAnalytics.getInstance(AppContext.INSTANCE).logEvent(resultNativeModel.adShowS, null)

            }

            override fun onAdClicked() {
                super.onAdClicked()
                AdCounterStore.recordClick(resultNativeModel)
            }


            /**
             * Destroys the native ad and returns the model to 4 so the next loadNativeAd can
             * request a fresh one.
             */
            override fun onAdClosed() {
                super.onAdClosed()
                resultNativeModel.ad?.destroy()
                resultNativeModel.ad = null
                resultNativeModel.state = 4
            }

            /**
             * State 3 with no ad makes a waiting checkAdCache emit null.
             */
            override fun onAdFailedToLoad(error: LoadAdError) {
                super.onAdFailedToLoad(error)
                resultNativeModel.state = 3
                resultNativeModel.ad = null
            }

            override fun onAdImpression() {
                super.onAdImpression()
            }

            /**
             * The ad itself is stored by forNativeAd in loadNativeAd; checkAdCache needs both the
             * ad and state 2, so it emits only after both callbacks have run, in either order.
             */
            override fun onAdLoaded() {
                super.onAdLoaded()
                resultNativeModel.state = 2
                FirebaseAnalytics.getInstance(AppContext.INSTANCE).logEvent(resultNativeModel.adReqSuc, null)
            }
        }
    }

    /**
     * Same transitions as resultNativeCallback, applied to homeNativeModel.
     */
    val homeNativeCallback by lazy {
        object : AdCallback() {
            override fun onAdShown() {
                homeNativeModel.state = 5
                AdCounterStore.recordShow(homeNativeModel)
                FirebaseAnalytics.getInstance(AppContext.INSTANCE).logEvent(homeNativeModel.adShowS, null)

            }

            override fun onAdClicked() {
                super.onAdClicked()
                AdCounterStore.recordClick(homeNativeModel)
            }


            override fun onAdClosed() {
                super.onAdClosed()
                homeNativeModel.ad?.destroy()
                homeNativeModel.ad = null
                homeNativeModel.state = 4
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                super.onAdFailedToLoad(error)
                homeNativeModel.state = 3
                homeNativeModel.ad = null
            }

            override fun onAdImpression() {
                super.onAdImpression()
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                homeNativeModel.state = 2
                FirebaseAnalytics.getInstance(AppContext.INSTANCE).logEvent(homeNativeModel.adReqSuc, null)
            }
        }
    }




    abstract class AdCallback : AdListener() {
        abstract fun onAdShown()
    }

    // Polls the model every 280 ms and emits the loaded ad, or null on failure or once maxAge ms have passed.
    fun <T> checkAdCache(
        adModel: AdModel<T>,
        lifecycleCoroutineScope: LifecycleCoroutineScope,
        maxAge: Long,
        ad: (T?) -> Unit
    ) {
        // startTime anchors both the 3000 ms minimum wait and the maxAge timeout.
        val startTime = System.currentTimeMillis()

        // Polling runs on Dispatchers.IO, while the onEach callback runs on Main because of the
        // second flowOn. The loop stops after its first emission, so ad is called once.
        flow<T?> {
            while (currentCoroutineContext().isActive) {
                val currentTime = System.currentTimeMillis()
                if (adModel.state == 3) {
                    // With a non-zero maxAge a result is held until 3000 ms after the call: a
                    // failure seen at 1200 ms waits 1800 ms more. With maxAge 0 it is emitted at
                    // once, and polling has no timeout, running until the model loads or fails or
                    // the scope is cancelled.
                    if (maxAge != 0L && (currentTime - startTime < 3000)) {
                        delay(3000 - (currentTime - startTime))
                    }
                    emit(null)
                    break
                } else if (adModel.ad != null && adModel.state == 2) {
                    if (maxAge != 0L && (currentTime - startTime < 3000)) {
                        delay(3000 - (currentTime - startTime))
                    }
                    emit(adModel.ad)
                    break
                } else if (maxAge != 0L && (currentTime - startTime > maxAge)) {
                    emit(null)
                    break
                }
                delay(280L)
            }

        }.flowOn(Dispatchers.IO)
            .onEach { result ->
                ad(result)

        }
            .flowOn(Dispatchers.Main)
            .launchIn(lifecycleCoroutineScope).start()

    }

    /**
     * When canShowAd refuses, state 3 makes a waiting checkAdCache emit null. Otherwise the load
     * callback later stores the ad with state 2 or clears it with state 3.
     */
    fun loadInterstitialAd(adModel: AdModel<InterstitialAd>) {
        if (!AdCounterStore.canShowAd(adModel)) {
            adModel.state = 3
            return
        }
        // Requests only when no ad is cached, none is in flight and no interstitial is showing, so
        // a model without an ad is retried while a loaded one is kept.
        if (adModel.ad == null && adModel.state != 1 && !adShowing) {
                val req = AdRequest.Builder().setHttpTimeoutMillis(60000).build()
                FirebaseAnalytics.getInstance(AppContext.INSTANCE).logEvent(adModel.adReq, null)
                // Set before load so calls made before the callback arrives do not start a second
                // request.
                adModel.state = 1

               InterstitialAd.load(AppContext.INSTANCE, adModel.id, req, object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        super.onAdFailedToLoad(error)
                        adModel.ad = null
                        adModel.state = 3
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        super.onAdLoaded(interstitialAd)
                        adModel.ad = interstitialAd
                        adModel.state = 2
                        FirebaseAnalytics.getInstance(AppContext.INSTANCE).logEvent(adModel.adReqSuc, null)
                    }
                })

        }
    }

    /**
     * forNativeAd stores the ad, while every later state change comes from adListener, so the
     * listener passed should be the callback written for this same model.
     */
    fun loadNativeAd(adModel: AdModel<NativeAd>, adListener: AdListener) {
        if (!AdCounterStore.canShowAd(adModel)) {
            adModel.state = 3
            return
        }
        // A new native request starts only from states 3 or 4. State 5 stays until the callback's
        // onAdClosed() resets it to 4.
        if (adModel.state != 2 && adModel.state != 1 && adModel.state != 5) {

            AdLoader.Builder(AppContext.INSTANCE, adModel.id)
                .forNativeAd { adModel.ad = it }
                .withAdListener(adListener)
                .withNativeAdOptions(NativeAdOptions.Builder().setVideoOptions(VideoOptions.Builder().build()).build())
                .build()
                .loadAd(AdRequest.Builder().setHttpTimeoutMillis(60000).build())
            FirebaseAnalytics.getInstance(AppContext.INSTANCE).logEvent(adModel.adReq, null)

            adModel.state = 1
        }
    }

    /**
     * Reports each state change through state: 3 at once when no ad is ready, then 5 when it
     * appears, and 4 on dismissal or 3 if it fails to show.
     */
    fun showInterstitialAd(adModel: AdModel<InterstitialAd>, activity: Activity, state: (Int) -> Unit) {
        if (adModel.state == 3 || adModel.ad == null) {
            state(3)
            return
        }
        // Kept in a local because onAdShowedFullScreenContent clears adModel.ad.
        val ad = adModel.ad!!
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                // Both the dismiss and fail paths store 0 for PAUSE_TIME and clear adShowing,
                // which lets interstitial loads resume.
                AdCounterStore.putPref("PAUSE_TIME", 0L)
                adModel.state = 4
                state(adModel.state)
                adShowing = false
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                super.onAdFailedToShowFullScreenContent(error)
                AdCounterStore.putPref("PAUSE_TIME", 0L)
                adModel.state = 3
                state(adModel.state)
                adShowing = false
            }

            override fun onAdClicked() {
                super.onAdClicked()
                AdCounterStore.recordClick(adModel)
            }


            // Clearing ad means this interstitial cannot be shown twice. adShowing blocks every
            // interstitial load until onAdDismissedFullScreenContent or
            // onAdFailedToShowFullScreenContent clears it.
            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                adModel.ad = null
                adShowing = true
                adModel.state = 5
                state(adModel.state)
                AdCounterStore.recordShow(adModel)
                FirebaseAnalytics.getInstance(AppContext.INSTANCE).logEvent(adModel.adShowS, null)
            }

        })
        ad.show(activity)
    }
}
