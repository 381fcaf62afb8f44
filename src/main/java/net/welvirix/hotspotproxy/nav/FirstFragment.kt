/*
 * Shows a loading screen whose progress bar shrinks while an interstitial ad loads, then leaves
 * the screen. The first time the view is created, the fragment waits for the bar's layout and then
 * starts a 15-second animation from the bar's measured width down to zero, updating a percentage
 * label on each frame. If AdManager reports the ad cached, the animation restarts from the current
 * width and finishes in 2 seconds. When it ends, the fragment logs an event and shows the ad if it
 * is ready. It then pops back when IS_HOT_LOADING is true, or otherwise navigates to the VPN home.
 */
package net.welvirix.hotspotproxy.nav

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import ads.AdManager
import app.ui.binding.FragmentFirstBinding
import app.ui.navOptionsVpn
import com.google.firebase.analytics.FirebaseAnalytics
import app.ui.AppContext
import java.math.RoundingMode
import net.welvirix.hotspotproxy.R

@SuppressLint("SetTextI18n")
class FirstFragment : Fragment() {
    private lateinit var mBinding: FragmentFirstBinding
    private var rootView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The inflated root is reused when the view is created again, so mBinding and the running
        // animation keep pointing at the same views until onDestroy clears it.
        if (rootView == null) {
            mBinding = FragmentFirstBinding.inflate(inflater,container,false)
            rootView = mBinding.root
        }
        return rootView
    }

    override fun onDestroy() {
        rootView = null
        super.onDestroy()
    }

    /**
     * Because the cached root makes onViewCreated run again on each view creation, this flag keeps
     * the animation to one start per fragment instance.
     */
    private var animStarted = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (0 == animStarted){
            postFirstAnim(mBinding)
            animStarted = 1
        }
    }

    /**
     * This width is read on first access, which happens inside the posted runnable after layout,
     * and is then fixed, so percentages stay relative to the full bar.
     */
    private val progressWidth by lazy {
        mBinding.progressView.measuredWidth
    }

    private var lastAnimValue = 0
    private val progressAnimator by lazy {
        ValueAnimator.ofInt(progressWidth, 0).apply {
            duration = 15000
            interpolator = LinearInterpolator()
            addUpdateListener {
                val newSize = it.animatedValue as Int
                val layoutParams = mBinding.progressView.layoutParams
                layoutParams.width = newSize
                mBinding.progressView.layoutParams = layoutParams
                lastAnimValue = newSize
                // The remaining fraction is floored to two decimals. For example, with a width of
                // 400 and newSize 300, it is 0.75, so the label shows 25%.
                val percent = try {
                    newSize.toBigDecimal()
                        .divide(progressWidth.toBigDecimal(), 2, RoundingMode.DOWN)
                } catch (e: Exception) {
                    100.toBigDecimal()
                }
                mBinding.progressText.text = try {
                    (100 - (percent * 100.toBigDecimal()).toInt()).toString()
                } catch (e: Exception) {
                    "0"
                } + "%"
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {

                }

                override fun onAnimationEnd(animator: Animator) {
                    // The flag is read when the animation finishes, not when the fragment is
                    // created.
                    val isHotLoading = arguments?.getBoolean("IS_HOT_LOADING", false)
                    // Showing the ad and navigating wait until the fragment is resumed, and are
                    // skipped if it is no longer attached.
                    lifecycleScope.launchWhenResumed {
                        if (isAdded){
                            try {
                                FirebaseAnalytics.getInstance(AppContext.INSTANCE).logEvent(AdManager.loadingModel.adShowC, null)
                                // The ad is shown only when one is held and its state is 2.
                                // Navigation follows right away without waiting for the show
                                // callback.
                                if (AdManager.loadingModel.ad != null && AdManager.loadingModel.state == 2){
                                    AdManager.showInterstitialAd(AdManager.loadingModel, requireActivity()) {}
                                }
                                if (isHotLoading == true){
                                    findNavController().popBackStack()
                                }else{
                                    findNavController().navigate(
                                        R.id.fragment_vpn_home,
                                        null,
                                        navOptionsVpn()
                                    )
                                }
                            } catch (exception: Exception) {
                                exception.printStackTrace()
                            }
                        }
                    }
                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationRepeat(animator: Animator) {

                }

            })
        }
    }

    private fun postFirstAnim(binding: FragmentFirstBinding) {
        // Posting defers the start until the bar has been measured, so progressWidth is not read
        // before layout.
        binding.progressView.post {
            runFirstAnim()
        }
    }

    private fun runFirstAnim() {
        AdManager.loadInterstitialAd(AdManager.loadingModel)
        // Once the ad is cached, finish the progress quickly from where it stands
        AdManager.checkAdCache(AdManager.loadingModel, lifecycleScope, 15000) {
            progressAnimator.pause()
            progressAnimator.duration = 2000
            // The animation restarts from the last drawn width. For example, if 120 px remain, the
            // bar goes from 120 to 0 in 2 seconds while percentages still use the full width.
            progressAnimator.setIntValues(lastAnimValue, 0)
            progressAnimator.start()
        }
        progressAnimator.start()
    }
}
