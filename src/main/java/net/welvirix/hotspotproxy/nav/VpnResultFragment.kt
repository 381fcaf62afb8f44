/*
 * Shows a VPN result screen: an image and text from the navigation arguments, plus a native ad
 * bound into the binding's ad views. The view is inflated once and reused, and onViewCreated does
 * its setup only on the first call. The ad path loads and binds the shared result ad model, then
 * polls that model every 300 ms and reloads it once its state becomes 4; onDestroy stops the
 * polling and releases a shown ad. Both the system back press and the close icon go through
 * handleBackPress, which may show a rating dialog once before navigating up.
 */
package net.welvirix.hotspotproxy.nav

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ads.AdCounterStore
import ads.AdManager
import ads.AdManager.AdCallback
import ads.AdManager.AdModel
import com.google.firebase.analytics.FirebaseAnalytics
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import args.VpnResultArgs
import binding.VpnResultBinding
import com.google.android.gms.ads.nativead.NativeAd
import app.ui.AppContext
import app.ui.applyStatusBarPadding
import app.ui.loadImage
import app.ui.setSavedValue
import dialog.RatingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import net.welvirix.hotspotproxy.R

class VpnResultFragment : Fragment() {
    /**
     * Set to 1 at the end of the first onViewCreated. Because rootView is reused, this keeps the
     * back callback, the click listener and the ad load from being registered again when the view
     * is recreated.
     */
    private var viewsBound = 0
    private lateinit var binding: VpnResultBinding
    /**
     * Arguments are read lazily through ArgumentsProvider, so reading args throws if the fragment
     * has no arguments bundle.
     */
    private val argsDelegate = NavArgsLazy(VpnResultArgs::class, ArgumentsProvider(this))
    /**
     * Cached so that onCreateView returns the same view, with its bound ad, after navigating back
     * to this fragment.
     */
    private var rootView: View? = null
    private val args: VpnResultArgs
        get() = argsDelegate.value
    /**
     * The polling job, or null when none is running. The job clears this itself before it ends, so
     * the next successful bind can start a new poller.
     */
    private var adJob: Job? = null

    private fun loadNativeAd(
        b: VpnResultBinding,
        adItem: AdModel<NativeAd>,
        adCallback: AdCallback
    ) {
        AdManager.loadNativeAd(adItem, adCallback)
        // Views are filled only when the model is in state 2 and a non-null ad is delivered;
        // otherwise the loading view stays as it is.
        AdManager.checkAdCache(adItem, lifecycleScope, 0L) { ad ->
            lifecycleScope.launchWhenCreated {
                if (adItem.state == 2 && ad != null) {

                    b.adLoading.setVisibility(View.GONE)
                    b.adHeadline.setText(ad.headline)
                    b.adView.setHeadlineView(b.adHeadline)

                    b.adBody.setText(ad.body)
                    b.adView.setBodyView(b.adBody)

                    b.adIcon.setImageDrawable(ad.icon?.drawable)
                    b.adView.setIconView(b.adIcon)

                    b.adCtaText.setText(ad.callToAction)
                    b.adView.setCallToActionView(b.adCta)

                    ad.mediaContent?.let {
                        b.adMedia.setMediaContent(it)
                    }
                    b.adView.setMediaView(b.adMedia)

                    // The asset views are registered first so that the native ad view is already
                    // linked to them when the ad is attached.
                    b.adView.setNativeAd(ad)
                    adCallback.onAdShown()

                    // These views are made non-clickable, while b.adCta, which is registered as
                    // the call-to-action view, is left unchanged here.
                    b.adClickArea.isClickable = false
                    b.adIcon.isClickable = false
                    b.adHeadline.isClickable = false
                    b.adBody.isClickable = false
                    b.adAttribution.isClickable = false
                    b.adMedia.isClickable = false
                    b.adView.isClickable = false
                    b.adBackground.isClickable = false

                    // Only one poller runs at a time, so a repeated bind while adJob is set does
                    // not start a second loop.
                    if (adJob == null) {
                        // poll every 300 ms; once the shared result ad is in state 4, reload it on the main thread
                        adJob = lifecycleScope.launch {
                            while (isActive) {
                                // This checks the shared resultNativeModel rather than adItem. In
                                // this fragment they are the same object, because adItem is always
                                // resultNativeModel.
                                if (AdManager.resultNativeModel.state == 4) {
                                    withContext(Dispatchers.Main) {
                                        b.adLoading.setVisibility(View.VISIBLE)
                                        // Recursive reload: this registers a fresh cache callback,
                                        // so a later bind in state 2 finds adJob null and starts a
                                        // new poller.
                                        loadNativeAd(
                                            b,
                                            adItem,
                                            adCallback
                                        )
                                        if (AdCounterStore.canShowAd(AdManager.resultNativeModel) || AdManager.resultNativeModel.ad != null) {
                                            FirebaseAnalytics.getInstance(AppContext.INSTANCE)
                                                .logEvent(AdManager.resultNativeModel.adShowC, null)
                                        }
                                        // The job cancels itself from inside. The following
                                        // delay(300) then throws cancellation, which ends the
                                        // loop.
                                        adJob?.cancel()
                                        adJob = null
                                    }
                                }
                                delay(300)
                            }
                        }
                        adJob?.start()
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (rootView == null) {
            binding = VpnResultBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun onDestroy() {
        // runBlocking waits for the poller to finish cancelling before the ad is released. The ad
        // is destroyed only in state 5; the model is then set to state 4, the state the poller
        // reloads on.
        runBlocking { // stop the ad polling job before releasing the shown ad
            adJob?.cancelAndJoin()
            if (AdManager.resultNativeModel.state == 5) {
                val nativeAd = AdManager.resultNativeModel.ad as NativeAd?
                (nativeAd)?.destroy()
                AdManager.resultNativeModel.ad = null
                AdManager.resultNativeModel.state = 4
                AdManager.resultNativeCallback.onAdClosed()
            }
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (viewsBound == 0) {
            requireActivity().applyStatusBarPadding(binding.itemStatus)
            // Because the fragment is passed as the lifecycle owner, the callback is removed when
            // the fragment is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(this, true) {
                handleBackPress()
            }


            // Each accepted click, the first included, stores its time; clicks within 330 ms of it
            // are ignored.
            binding.icPop.setOnClickListener { view: View ->
                val lastClickTime = view.getTag(view.id)
                if (lastClickTime != null) {
                    val lastClickTime1 = lastClickTime as Long
                    val currentTime = System.currentTimeMillis()
                    if (currentTime - lastClickTime1 > 330) { // 330ms debounce time
                        handleBackPress()
                        // Set the new last click time
                        view.setTag(view.id, currentTime)
                    }
                } else {
                    // lastClickTime is null, this is the first click
                    view.setTag(view.id, System.currentTimeMillis())
                    handleBackPress()
                }
            }
            // first must be an Int drawable resource and second a String; any other types make the
            // casts throw ClassCastException.
            val resultPair = args.resultPair
            val resId = resultPair.first as Int
            val resDa = resultPair.second as String
            requireActivity().loadImage(resId, binding.icResult)
            binding.resultText.text = resDa

            loadNativeAd(
                binding,
                AdManager.resultNativeModel,
                AdManager.resultNativeCallback
            )
            // A show event is logged when the counter allows it or an ad is already held, even
            // before the ad is bound.
            if (AdCounterStore.canShowAd(AdManager.resultNativeModel) || AdManager.resultNativeModel.ad != null) {
                FirebaseAnalytics.getInstance(AppContext.INSTANCE)
                    .logEvent(AdManager.resultNativeModel.adShowC, null)
            }
            viewsBound = 1
        }
    }

    private fun handleBackPress() {
        // The preference defaults to true and is set to false right after the dialog is shown, so
        // the dialog appears at most once. With the dialog, navigation happens only if the dismiss
        // listener receives true.
        if (AdCounterStore.getPref("IS_FIRST_INSTALL", true)) {
            val ratingDialog = RatingDialog()
            ratingDialog.show(childFragmentManager, "")
            ratingDialog.setOnDismissListener { isConnected ->
                if (isConnected) {
                    doBackPress()
                }
            }
            AdCounterStore.putPref("IS_FIRST_INSTALL", false)
        } else {
            doBackPress()
        }
    }

    private fun doBackPress() {
        lifecycleScope.launchWhenCreated {
            // on a successful connection, pass the result back before leaving
            val isConnected =
                (args.resultPair.second as String) == AppContext.INSTANCE.resources.getString(R.string.result_connect)
            // The flag is stored under "CONNECT_SUCCESS" before navigateUp, so the previous screen
            // can read it when it returns.
            if (isConnected) this@VpnResultFragment.setSavedValue(true, "CONNECT_SUCCESS")
            findNavController().navigateUp()
        }
    }

    class ArgumentsProvider(private val fragment: Fragment) :
        Function0<Bundle> {
        override fun invoke(): Bundle {
            // Supplies the bundle to NavArgsLazy and fails fast with the fragment's description
            // when no arguments were set.
            return fragment.arguments ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
        }
    }
}
