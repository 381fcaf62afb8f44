/*
 * Fills the home native ad view from a loaded NativeAd and records that it was shown. It then
 * keeps one polling job in fragment.pendingJob that waits for the ad model to reach state 4,
 * reloads the ad and rebinds it. The binding runs only when homeNativeModel.state is 2 and an ad
 * is passed.
 */
package net.welvirix.hotspotproxy.nav

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.AppContext
import com.google.firebase.analytics.FirebaseAnalytics
import app.ui.binding.FragmentVpnHomeBinding
import ads.AdCounterStore
import ads.AdManager
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun nativeAdBindCoroutine(
    ad: NativeAd?,
    binding: FragmentVpnHomeBinding,
    fragment: VPNHomeFragment
) {
    if (AdManager.homeNativeModel.state != 2) return
    if (ad == null) return
    // Waits half a second before binding, so the caller is suspended for at least that long.
    delay(500)
    binding.nativeModeIcon.visibility = View.GONE
    binding.nativeTitleText.text = ad.headline
    // Each asset view is assigned before setNativeAd so that the ad view registers the headline,
    // body, icon and call-to-action views.
    binding.nativeAdView.headlineView = binding.nativeTitleText
    binding.nativeMessageText.text = ad.body
    binding.nativeAdView.bodyView = binding.nativeMessageText
    binding.nativeAdIcon.setImageDrawable(ad.icon?.drawable)
    binding.nativeAdView.iconView = binding.nativeAdIcon
    binding.nativeInstallText.text = ad.callToAction
    // The call-to-action view is nativeButton, while the action text goes into nativeInstallText.
    binding.nativeAdView.callToActionView = binding.nativeButton
    binding.nativeAdView.setNativeAd(ad)
    AdManager.homeNativeCallback.onAdShown()
    // Every wrapper view is made non-clickable, leaving the registered asset views to take clicks.
    binding.nativeContainer.isClickable = false
    binding.nativeAdIcon.isClickable = false
    binding.nativeTitleText.isClickable = false
    binding.nativeMessageText.isClickable = false
    binding.nativeAdCard.isClickable = false
    binding.nativeAdView.isClickable = false
    binding.adCard.isClickable = false
    // The active check keeps a single polling job; pendingJob may still hold the finished switch
    // animation's job.
    if (fragment.pendingJob?.isActive != true) {
        fragment.pendingJob = fragment.lifecycleScope.launch {
            // Polls every 300 ms until the ad reaches state 4, then reloads and rebinds it
            while (isActive) {
                // A state other than 4 only waits another 300 ms.
                if (AdManager.homeNativeModel.state == 4) {
                    withContext(Dispatchers.Main) {
                        binding.nativeModeIcon.visibility = View.VISIBLE
                        AdManager.loadNativeAd(
                            AdManager.homeNativeModel,
                            AdManager.homeNativeCallback
                        )
                        fragment.loadNativeAd(binding)
                        // The show event is logged when an ad is already present or AdCounterStore
                        // still allows one.
                        if (AdManager.homeNativeModel.ad != null || AdCounterStore.canShowAd(
                                AdManager.homeNativeModel
                            )
                        ) FirebaseAnalytics.getInstance(context = AppContext.INSTANCE)
                            .logEvent(
                                name = AdManager.homeNativeModel.adShowC,
                                params = null
                            )
                        // The job cancels itself, so the loop ends at the next delay, and the
                        // field is cleared so a later bind can start a new poll.
                        fragment.pendingJob?.cancel()
                        fragment.pendingJob = null
                    }
                }
                delay(300)
            }
        }
        fragment.pendingJob?.start()
    }
}
