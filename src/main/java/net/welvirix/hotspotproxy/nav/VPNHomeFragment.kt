/*
 * Drives the home screen of a VPN client: a Lottie switch starts or stops the shadowsocks service,
 * and a card view slides and shrinks to reveal a drawer. In init the fragment binds to the service
 * through the activity's vpnManager, and it gets state through the ShadowsocksConnection
 * callbacks. Every callback passes through changeVPNState, which updates text, overlay and ad
 * flags and moves to a result screen. Tapping the switch runs VpnService.prepare, then toggleVpn
 * picks the connect or disconnect animation chain, and the end of each chain starts or stops the
 * service. vpnState and reconnectPending are shared between these paths, and the inflated view is
 * reused while the fragment lives.
 */
package net.welvirix.hotspotproxy.nav

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.net.VpnService
import android.os.Bundle
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import ads.AdCounterStore
import ads.AdManager
import com.airbnb.lottie.LottieDrawable
import com.github.shadowsocks.Core
import com.github.shadowsocks.aidl.IShadowsocksService
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.database.Profile
import com.github.shadowsocks.preference.DataStore
import com.github.shadowsocks.preference.OnPreferenceDataStoreChangeListener
import com.github.shadowsocks.preference.RoomPreferenceDataStore
import com.github.shadowsocks.utils.StartService
import com.google.android.gms.ads.nativead.NativeAd
import app.ui.binding.FragmentVpnHomeBinding
import dialog.RatingDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import directions.VpnHomeDirections
import net.welvirix.hotspotproxy.MainActivity
import net.welvirix.hotspotproxy.R
import app.ui.AppContext
import com.google.firebase.analytics.FirebaseAnalytics
import app.ui.applyStatusBarPadding
import app.ui.getSavedLiveData
import app.ui.loadAssetBitmap
import app.ui.scaleDp
import viewmodel.HomeViewModel

class VPNHomeFragment : Fragment(), ShadowsocksConnection.Callback, OnPreferenceDataStoreChangeListener {

    /**
     * Inflated once in onCreateView. Every listener, animator and coroutine below reads it, so it
     * must be set before onViewCreated runs.
     */
    internal lateinit var mBinding: FragmentVpnHomeBinding
    /**
     * Stays 0 until init has run once. Because the same root view is returned again, this keeps
     * listeners, the service binding and the preference listener from being registered a second
     * time.
     */
    private var viewInitialized = 0
    /**
     * Cached root. onDestroy clears it together with the service binding.
     */
    private var rootView: View? = null
    /**
     * Last state reported by the service, or Idle before any callback. toggleVpn, onResume,
     * onConnectSuccess and the animation end listeners read it.
     */
    private var vpnState = BaseService.State.Idle
    private val viewModel: HomeViewModel by viewModels()
    /**
     * toggleVpn sets it to true and onProfileChanged sets it to false. playOffAnimation and the
     * Stopping branch use it to tell a user toggle apart from a connect started by choosing a
     * profile.
     */
    private var reconnectPending = true

    /**
     * Launched with null input at the end of the connect chain. Its Boolean result goes to
     * onPermissionResult, which treats true as a denial.
     */
    private val permissionLauncher =
        registerForActivityResult(StartService()) { failed ->
            onPermissionResult(failed)
        }

    /**
     * Shows the system VPN consent screen when VpnService.prepare returns an intent. The outcome
     * is handled in onVpnPrepareResult.
     */
    private val checkVpnPermission =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onVpnPrepareResult(result)
        }

    /**
     * Sixty percent of the screen width, so a 1080 px wide screen gives 648 px. Being lazy, it is
     * computed when the first drawer animator is built.
     */
    private val translationDistance by lazy {
        AppContext.INSTANCE.resources.displayMetrics.widthPixels * 0.6f
    }
    /**
     * Card corner radius reached when the drawer is open, converted from dp by scaleDp.
     */
    private val cornerRadius = 25f.scaleDp()

    // Drawer opening animation (fragment slides right)
    private val translateInAnimator by lazy {
        // Moves the card right by translationDistance. The back callback checks translationX
        // against 0 to know whether the drawer is open.
        ValueAnimator.ofFloat(0f, translationDistance).apply {
            addUpdateListener { mBinding.cdHome.translationX = (it.animatedValue as Float) }
        }
    }

    private val scaleDownAnimator by lazy {
        // Scales both axes with the same value, so the card shrinks to 70% and keeps its aspect
        // ratio.
        ValueAnimator.ofFloat(1f, 0.7f).apply {
            addUpdateListener {
                val scale = it.animatedValue as Float
                mBinding.cdHome.scaleX = scale
                mBinding.cdHome.scaleY = scale
            }
        }
    }

    private val radiusInAnimator by lazy {
        ValueAnimator.ofFloat(0f, cornerRadius).apply {
            // Rounds the card's corners from square up to cornerRadius as it shrinks.
            addUpdateListener { mBinding.cdHome.radius = it.animatedValue as Float }
        }
    }

    /**
     * Runs the scale, slide and radius animators together over 300 ms. viewDismiss becomes visible
     * at the start so a tap on it can close the drawer.
     */
    private val collapseSet by lazy {
        AnimatorSet().apply {
            duration = 300
            play(scaleDownAnimator).with(translateInAnimator).with(radiusInAnimator)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    mBinding.viewDismiss.visibility = View.VISIBLE
                }
            })
        }
    }

    // Drawer closing animation (fragment slides back)
    private val translateOutAnimator by lazy {
        // Mirror of translateInAnimator, bringing translationX back to 0.
        ValueAnimator.ofFloat(translationDistance, 0f).apply {
            addUpdateListener { mBinding.cdHome.translationX = (it.animatedValue as Float) }
        }
    }

    private val scaleUpAnimator by lazy {
        // Mirror of scaleDownAnimator, restoring the card to full size.
        ValueAnimator.ofFloat(0.7f, 1f).apply {
            addUpdateListener {
                val scale = it.animatedValue as Float
                mBinding.cdHome.scaleX = scale
                mBinding.cdHome.scaleY = scale
            }
        }
    }

    private val radiusOutAnimator by lazy {
        // Mirror of radiusInAnimator, taking the corners back to 0.
        ValueAnimator.ofFloat(cornerRadius, 0f).apply {
            addUpdateListener { mBinding.cdHome.radius = it.animatedValue as Float }
        }
    }

    /**
     * Closes the drawer. The back callback and viewDismiss start it. viewDismiss is hidden only
     * when the set ends, so it stays in place while the card moves back.
     */
    internal val expandSet by lazy {
        AnimatorSet().apply {
            duration = 300
            play(scaleUpAnimator).with(translateOutAnimator).with(radiusOutAnimator)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    mBinding.viewDismiss.visibility = View.GONE
                }
            })
        }
    }

    /**
     * Coroutine that runs playOffAnimation once resumed after the connect animation. It is
     * cancelled before being replaced, so at most one such coroutine waits at a time.
     */
    internal var pendingJob: Job? = null

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only the first call inflates. Later calls return the same root, so view state and
        // listeners carry over.
        if (rootView == null) {
            mBinding = FragmentVpnHomeBinding.inflate(inflater, container, false)
            rootView = mBinding.root
        }
        return rootView
    }

    override fun onDestroy() {
        // Undoes what init set up: the cached view, the service binding made by vpnManager.connect
        // and the preference listener registration.
        rootView = null
        activity?.let { (it as MainActivity).vpnManager.disconnect(it) }
        DataStore.publicStore.unregisterChangeListener(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The result-screen native ad is requested only while no connection is up or in progress.
        if (vpnState == BaseService.State.Idle || vpnState == BaseService.State.Stopped) {
            AdManager.loadNativeAd(AdManager.resultNativeModel, AdManager.resultNativeCallback)
        }
    }

    override fun onStart() {
        super.onStart()
        // Set to 450 while the fragment is started. onStop sets it back to 0.
        activity?.let { (it as MainActivity).vpnManager.bandwidthTimeout = 450L }
    }

    override fun onStop() {
        super.onStop()
        activity?.let { (it as MainActivity).vpnManager.bandwidthTimeout = 0L }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emission refreshes the profile icon, name and Core profile, but only once the
        // fragment is resumed.
        viewModel.observeState { _ ->
            lifecycleScope.launchWhenResumed { updateProfileUi(mBinding) }
        }
        // Runs init only once for the reused view. See viewInitialized.
        if (viewInitialized == 0) {
            activity?.applyStatusBarPadding(mBinding.viewTitle)
            init(mBinding)
            viewInitialized = 1
        }
    }

    /**
     * The index into BaseService.State.values() must follow the numbering of service.state, so the declaration
     * order of BaseService.State has to match it. Only a RemoteException falls back to Idle; an index outside
     * the enum's range is not caught and propagates.
     */
    override fun onServiceConnected(service: IShadowsocksService) {
        val state = try {
            BaseService.State.values()[service.state]
        } catch (e: RemoteException) {
            BaseService.State.Idle
        }
        changeVPNState(mBinding, state)
    }

    /**
     * A lost connection is treated as Idle, which also resets the switch to frame 0.
     */
    override fun onServiceDisconnected() {
        changeVPNState(mBinding, BaseService.State.Idle)
    }

    override fun onBinderDied() {
        super<ShadowsocksConnection.Callback>.onBinderDied()
        // After the binder dies, the old connection is dropped and a new one is bound with this
        // fragment as callback, so the state is read again.
        activity?.let { (it as MainActivity).vpnManager.disconnect(it); it.vpnManager.connect(it, this) }
    }

    override fun onPreferenceDataStoreChanged(store: RoomPreferenceDataStore, key: String) {
        // Only a change to serviceMode rebinds the service. Every other key is ignored.
        if (key == "serviceMode") {
            activity?.let { (it as MainActivity).vpnManager.disconnect(it); it.vpnManager.connect(it, this) }
        }
    }

    override fun stateChanged(state: BaseService.State, profileName: String?, message: String?) {
        // A non-null message from the service is shown as a toast by changeVPNState.
        changeVPNState(mBinding, state, message)
    }

    /**
     * Order matters here. Observers and click handlers are set first, then updateProfileUi
     * switches Core to the selected profile, and only then is the service bound and the preference
     * listener registered.
     */
    private fun init(binding: FragmentVpnHomeBinding) {
        // Result flag saved by another screen. It is handled in onConnectSuccess.
        getSavedLiveData<Boolean>("CONNECT_SUCCESS")
            ?.observe(this) { success -> onConnectSuccess(success) }

        activity?.onBackPressedDispatcher?.addCallback(this, true) {
            // A non-zero translationX means the drawer is open or moving. Back then closes it
            // unless a close is already running. Only with the card at rest does back finish the
            // activity.
            if (binding.cdHome.translationX != 0f) {
                if (!expandSet.isRunning) expandSet.start()
            } else {
                activity?.finish()
            }
        }

        binding.versionText.text = "1.1.2"

        binding.btRating.setOnSingleClickListener {
            RatingDialog().show(childFragmentManager, "")
        }

        // An empty listener makes the card clickable, so taps on it are consumed instead of
        // reaching views behind it.
        binding.cdHome.setOnClickListener { }

        binding.btShare.setOnSingleClickListener {
            activity?.let {
                // Shares a store link built from the running package name through the system
                // chooser.
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=${AppContext.INSTANCE.packageName}")
                }
                it.startActivity(Intent.createChooser(shareIntent, "Share"))
            }
        }

        binding.btPrivacy.setOnSingleClickListener {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://policy.example/privacy/")
            )
            startActivity(intent)
        }

        // Drawer open
        binding.icDrawer.setOnSingleClickListener {
            collapseSet.start()
        }

        // Drawer close
        binding.viewDismiss.setOnSingleClickListener {
            // Ignores the tap while either drawer set is started or running. This stops a close
            // from overlapping an open that is still in progress.
            if (!collapseSet.isRunning && !collapseSet.isStarted &&
                !expandSet.isRunning && !expandSet.isStarted
            ) {
                expandSet.start()
            }
        }

        binding.vpnOff.setOnSingleClickListener {
            // prepare returns null when consent was already given, and then the toggle runs at
            // once. Otherwise the ad-showing flag is raised before the consent screen and lowered
            // in onVpnPrepareResult.
            val prepareIntent = VpnService.prepare(context)
            if (prepareIntent == null) {
                toggleVpn(binding)
            } else {
                AdManager.setAdShowing(true)
                checkVpnPermission.launch(prepareIntent)
            }
        }

        // Same touch-blocking trick as cdHome. While viewConnect is visible during transitions,
        // taps under it are swallowed.
        binding.viewConnect.setOnClickListener { }

        // Profile chosen on the server list. Receiving one starts a connect through
        // onProfileChanged.
        getSavedLiveData<Profile>("Profile")
            ?.observe(this) { profile -> onProfileChanged(binding, profile) }

        binding.cdConnect.setOnSingleClickListener {
            // Passes the current profile id so the server list opens on the selected profile.
            val navArgs = VpnHomeDirections.toServerList(viewModel.selectedProfile.id)
            // Navigation waits until resumed, so a tap during a transition does not navigate from
            // a paused fragment.
            lifecycleScope.launchWhenResumed { findNavController().navigate(navArgs) }
        }

        updateProfileUi(binding)
        activity?.let { (it as MainActivity).vpnManager.connect(it, this) }
        DataStore.publicStore.registerChangeListener(this)
    }

    /**
     * Clearing reconnectPending means that if the state is Connected when the connect chain ends,
     * playOffAnimation calls Core.reloadService instead of launching the permission contract.
     */
    private fun onProfileChanged(binding: FragmentVpnHomeBinding, profile: Profile) {
        reconnectPending = false
        // The Hot_Route entry is never selected by name. The default profile replaces it, as
        // toggleVpn also does.
        if (profile.name == AppContext.INSTANCE.resources.getString(R.string.Hot_Route)) {
            viewModel.selectProfile(viewModel.defaultProfile)
        } else {
            viewModel.selectProfile(profile)
        }
        updateProfileUi(binding)
        playConnectedAnimation(binding)
    }

    private fun onConnectSuccess(success: Boolean) {
        lifecycleScope.launchWhenResumed {
            // Logs the home native show event only when the flag is true and the service is
            // Connected, and only if an ad is cached or the counter allows a show.
            if (success && vpnState == BaseService.State.Connected) {
                val ad = AdManager.homeNativeModel.ad
                if (ad != null || AdCounterStore.canShowAd(AdManager.homeNativeModel)) {
                    FirebaseAnalytics.getInstance(AppContext.INSTANCE).logEvent(AdManager.homeNativeModel.adShowC, null)
                }
            }
        }
    }

    private fun updateProfileUi(binding: FragmentVpnHomeBinding) {
        val profile = viewModel.selectedProfile
        binding.locationIcon.setImageBitmap(profile.fileName.loadAssetBitmap())
        binding.hostNameText.text = profile.name
        // Also switches Core to the shown profile, so the icon and name match the profile id held
        // by Core.
        Core.switchProfile(profile.id)
    }

    internal fun loadNativeAd(binding: FragmentVpnHomeBinding) {
        // Requests a home native ad, then checks the cache with a 0 ms wait. A non-null ad is
        // bound into nativeContainer only after the fragment is resumed.
        AdManager.loadNativeAd(AdManager.homeNativeModel, AdManager.homeNativeCallback)
        AdManager.checkAdCache(AdManager.homeNativeModel, lifecycleScope, 0L) { ad ->
            lifecycleScope.launchWhenResumed {
                if (ad != null) {
                    binding.nativeContainer.visibility = View.VISIBLE
                    nativeAdBindCoroutine(ad, binding, this@VPNHomeFragment)
                }
            }
        }
    }

    private fun playOffAnimation(binding: FragmentVpnHomeBinding) {
        binding.vpnOff.pauseAnimation()
        binding.vpnOff.removeAllAnimatorListeners()
        // Plays from the current frame up to that frame capped at 100. After the connect animation
        // stops at 19, min and max are both 19, so the range is that single frame.
        var frame = binding.vpnOff.frame
        frame = if (frame >= 101) 100 else frame
        binding.vpnOff.setMinFrame(binding.vpnOff.frame)
        binding.vpnOff.setMaxFrame(frame)
        binding.vpnOff.repeatCount = 0
        binding.vpnOff.playAnimation()
        binding.vpnOff.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // The decision is made when the animation ends. A user-started toggle, or any
                // state other than Connected, goes through permissionLauncher; a connected state
                // reached without a toggle calls Core.reloadService().
                if (reconnectPending || vpnState != BaseService.State.Connected) {
                    permissionLauncher.launch(null)
                } else {
                    Core.reloadService()
                }
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    /**
     * Disconnect chain: plays frames 101 down to 79, then hands off to playConnectingLoop. The
     * loop's end stops the service.
     */
    private fun playDisconnectingAnimation(binding: FragmentVpnHomeBinding) {
        // Requested before the flag is set: loadInterstitialAd sends nothing while it is set.
        AdManager.loadInterstitialAd(AdManager.disconnectModel)
        AdManager.setAdShowing(true)
        AdManager.loadNativeAd(AdManager.resultNativeModel, AdManager.resultNativeCallback)
        // Shows the overlay that swallows taps while the disconnect runs.
        binding.viewConnect.visibility = View.VISIBLE
        binding.stateText.text = AppContext.INSTANCE.resources.getString(R.string.state_disconnecting)
        binding.vpnOff.pauseAnimation()
        binding.vpnOff.removeAllAnimatorListeners()
        // Max first: the range left by the connect animation ends at 19, below the new min.
        binding.vpnOff.setMaxFrame(101)
        binding.vpnOff.setMinFrame(79)
        binding.vpnOff.repeatCount = 0
        // A negative speed plays from the max frame toward the min, so this runs 101 → 79.
        binding.vpnOff.speed = -1f
        binding.vpnOff.playAnimation()
        binding.vpnOff.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                playConnectingLoop(binding)
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    /**
     * The loop runs from frame 19 up to the current frame, with a floor of 20. For example, after
     * the reverse play from 101 ends at 79, it loops 19–79 until the disconnect ad is cached or
     * 10 s have passed; its end then stops the VPN. The max is set before the min so the range
     * never has min above max while it is being changed.
     */
    private fun playConnectingLoop(binding: FragmentVpnHomeBinding) {
        binding.vpnOff.pauseAnimation()
        binding.vpnOff.removeAllAnimatorListeners()
        var frame = binding.vpnOff.frame
        // For example, current frame 79 keeps 79 as the max, while frame 10 or 19 is raised to 20.
        frame = if (19 >= frame) 20 else frame
        binding.vpnOff.setMaxFrame(frame)
        binding.vpnOff.setMinFrame(19)
        // The loop is infinite. It only stops through the ad cache check below or a later animation
        // setup that replaces these listeners. The speed is still -1 when it comes from
        // playDisconnectingAnimation.
        binding.vpnOff.repeatCount = LottieDrawable.INFINITE
        binding.vpnOff.playAnimation()
        binding.vpnOff.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                binding.viewConnect.visibility = View.VISIBLE
            }
        })
        binding.vpnOff.addAnimatorListener(ToggleAnimationEndListener(this, binding))
        AdManager.checkAdCache(AdManager.disconnectModel, lifecycleScope, 10000L, ResetAnimationOnDisconnect(binding))
    }

    internal fun onConnectingAnimationEnd(binding: FragmentVpnHomeBinding) {
        Core.stopService()
    }

    /**
     * Connect chain: plays frames 0–19 forward with repeat 0. When it ends, playOffAnimation is
     * scheduled for the next resumed moment.
     */
    private fun playConnectedAnimation(binding: FragmentVpnHomeBinding) {
        // Requested before the flag is set: loadInterstitialAd sends nothing while it is set.
        AdManager.loadInterstitialAd(AdManager.connectModel)
        AdManager.setAdShowing(true)
        binding.viewConnect.visibility = View.VISIBLE
        AdManager.loadNativeAd(AdManager.resultNativeModel, AdManager.resultNativeCallback)
        // Listeners left by an earlier chain are removed before the new range is set, so their end
        // handlers cannot fire for this run.
        binding.vpnOff.removeAllAnimatorListeners()
        binding.vpnOff.setMinFrame(0)
        binding.vpnOff.setMaxFrame(19)
        binding.vpnOff.repeatCount = 0
        // Speed is reset to 1 because the disconnect chain leaves it at -1.
        binding.vpnOff.speed = 1f
        binding.vpnOff.playAnimation()
        binding.vpnOff.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Cancelling first ensures an earlier end cannot queue a second playOffAnimation.
                pendingJob?.cancel()
                pendingJob = lifecycleScope.launchWhenResumed { playOffAnimation(binding) }
            }
        })
    }

    private fun toggleVpn(binding: FragmentVpnHomeBinding) {
        // Taps during any switch animation are ignored, so two chains never run at the same time.
        if (binding.vpnOff.isAnimating) return
        reconnectPending = true
        // Idle and Stopped start a connect. Every other state, including connecting and stopping,
        // starts the disconnect chain.
        when (vpnState) {
            BaseService.State.Idle, BaseService.State.Stopped -> {
                // If Hot_Route is selected, the default profile is selected and written to Core
                // before connecting.
                if (viewModel.selectedProfile.name == AppContext.INSTANCE.resources.getString(R.string.Hot_Route)) {
                    viewModel.selectProfile(viewModel.defaultProfile)
                    updateProfileUi(binding)
                }
                playConnectedAnimation(binding)
            }
            else -> {
                playDisconnectingAnimation(binding)
            }
        }
    }

    private fun onPermissionResult(granted: Boolean) {
        // Shows the denial toast and resets the UI to Idle only when the flag is true. False does
        // nothing.
        if (granted) {
            Toast.makeText(activity, AppContext.INSTANCE.resources.getString(R.string.vpn_permission_denied), Toast.LENGTH_SHORT).show()
            changeVPNState(mBinding, BaseService.State.Idle)
        }
    }

    /**
     * Records the state first, so every branch and every later reader sees the new vpnState. Then
     * it shows any message and updates the UI for that state.
     */
    private fun changeVPNState(binding: FragmentVpnHomeBinding, state: BaseService.State, message: String? = null) {
        vpnState = state
        message?.let { Toast.makeText(activity, it, Toast.LENGTH_SHORT).show() }
        when (vpnState) {
            BaseService.State.Connected -> {
                // The connect show event is logged when an interstitial is cached or the counter
                // allows one, whether or not it is shown below.
                val interstitialAd = AdManager.connectModel.ad
                if (interstitialAd != null || AdCounterStore.canShowAd(AdManager.connectModel)) {
                    FirebaseAnalytics.getInstance(AppContext.INSTANCE).logEvent(AdManager.connectModel.adShowC, null)
                }
                // In home native state 5, the cached ad is destroyed and cleared, the state is set
                // to 4 and the callback is told the ad closed. Then loadNativeAd requests a fresh
                // one.
                if (AdManager.homeNativeModel.state == 5) {
                    (AdManager.homeNativeModel.ad as NativeAd?)?.destroy()
                    AdManager.homeNativeModel.ad = null
                    AdManager.homeNativeModel.state = 4
                    AdManager.homeNativeCallback.onAdClosed()
                    binding.nativeContainer.visibility = View.VISIBLE
                }
                loadNativeAd(binding)
                // Once resumed, it shows the connect interstitial if one is loaded with state 2,
                // and otherwise navigates to the connected result screen. After a 200 ms delay it
                // lowers the ad flag and hides the overlay.
                lifecycleScope.launchWhenResumed {
                    val adModel = AdManager.connectModel
                    if (adModel.ad != null && adModel.state == 2) {
                        AdManager.showInterstitialAd(adModel, requireActivity(), ConnectedStateHandler(this@VPNHomeFragment))
                    } else {
                        val navArgs = VpnHomeDirections.toResult(
                            R.mipmap.ic_result_connected to AppContext.INSTANCE.resources.getString(R.string.result_connect)
                        )
                        lifecycleScope.launchWhenResumed { findNavController().navigate(navArgs) }
                    }
                    binding.stateText.text = AppContext.INSTANCE.resources.getString(R.string.state_connected)
                    delay(200L)
                    AdManager.setAdShowing(false)
                    binding.viewConnect.visibility = View.GONE
                }
            }
            BaseService.State.Stopped, BaseService.State.Idle -> {
                // Idle also resets the switch animation to its first frame
                if (vpnState == BaseService.State.Idle) {
                    binding.vpnOff.removeAllAnimatorListeners()
                    binding.vpnOff.frame = 0
                    binding.vpnOff.repeatCount = 0
                    binding.vpnOff.setMinFrame(0)
                    binding.vpnOff.setMaxFrame(0)
                    binding.vpnOff.playAnimation()
                }
                // Both Idle and Stopped lower the ad flag and remove the touch-blocking overlay,
                // ending any transition.
                binding.stateText.text = AppContext.INSTANCE.resources.getString(R.string.state_idle)
                AdManager.setAdShowing(false)
                binding.viewConnect.visibility = View.GONE
            }
            BaseService.State.Stopping -> {
                // Only acts when reconnectPending is still set. It shows the disconnect
                // interstitial or the disconnected result screen, then clears the flag and overlay
                // after 200 ms.
                if (reconnectPending) {
                    if (AdCounterStore.canShowAd(AdManager.disconnectModel) || AdManager.disconnectModel.ad != null) {
                        FirebaseAnalytics.getInstance(AppContext.INSTANCE).logEvent(AdManager.disconnectModel.adShowC, null)
                    }
                    lifecycleScope.launchWhenResumed {
                        val adModel = AdManager.disconnectModel
                        if (adModel.ad != null && adModel.state == 2) {
                            AdManager.showInterstitialAd(adModel, requireActivity(), DisconnectedStateHandler(this@VPNHomeFragment))
                        } else {
                            val navArgs = VpnHomeDirections.toResult(
                                R.mipmap.ic_result_dis to AppContext.INSTANCE.resources.getString(R.string.result_dis)
                            )
                            lifecycleScope.launchWhenResumed { findNavController().navigate(navArgs) }
                        }
                        binding.stateText.text = AppContext.INSTANCE.resources.getString(R.string.state_idle)
                        delay(200L)
                        AdManager.setAdShowing(false)
                        binding.viewConnect.visibility = View.GONE
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * On RESULT_OK the toggle runs once resumed. Here toggleVpn raises the ad flag inside
     * playConnectedAnimation, and the next line lowers it again. Whatever the result, the flag is
     * lowered once resumed.
     */
    private fun onVpnPrepareResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            lifecycleScope.launchWhenResumed {
                toggleVpn(mBinding)
                AdManager.setAdShowing(false)
            }
        }
        lifecycleScope.launchWhenResumed {
            AdManager.setAdShowing(false)
        }
    }
}

// Runs the action on click, skipping clicks that come within 330 ms of the last handled one;
// the time of the last handled click is kept in the view's tag under its own id.
private inline fun View.setOnSingleClickListener(crossinline action: (View) -> Unit) {
    setOnClickListener { view ->
        val lastClick = view.getTag(view.id)
        // The first click on a view always runs, and its time is stored before the action.
        if (lastClick == null) {
            view.setTag(view.id, System.currentTimeMillis())
            action(view)
        } else {
            val now = System.currentTimeMillis()
            // For example, with the last handled click at 1000 ms, a click at 1300 ms is skipped
            // and the stored time stays 1000, so a click at 1331 ms runs and stores 1331.
            if (now - (lastClick as Long) > 330L) {
                action(view)
                view.setTag(view.id, now)
            }
        }
    }
}
