/*
 * Hosts the R.id.vpn_nav navigation graph, starts view-model loading, and fetches remote config,
 * passing the profile list to the view model and saving and applying the ad setting. onPause
 * stores a timestamp in AdCounterStore, and onResume checks it to reopen the first screen after a
 * longer absence. onDestroy flushes stats, disconnects the VPN link and clears that timestamp.
 */
package net.welvirix.hotspotproxy

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.ui.applyAdConfig
import app.ui.binding.ActivityMainBinding
import app.ui.navOptionsDefault
import viewmodel.MainViewModel
import com.github.shadowsocks.aidl.ShadowsocksConnection as VpnManager
import stats.StatsTracker
import ads.AdManager
import ads.AdCounterStore
import startup.ActivityInitializer
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity() {
    private val viewModel: MainViewModel by viewModels()
    val vpnManager: VpnManager by lazy { VpnManager(true) }

    /**
     * Lazy because the controller can only be found once setContentView has run in onCreate.
     */
    private val navController: NavController by lazy {
        findNavController(R.id.vpn_nav)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Launched before the layout is set, but the delay means loading runs only after onCreate
        // has returned.
        lifecycleScope.launch {
            delay(500)
            viewModel.loadInitialData()
        }

        val remoteConfig = Firebase.remoteConfig
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings {
            // 14400 s is four hours, so fetches within that window reuse cached values.
            this.minimumFetchIntervalInSeconds = 14400L
        })
        remoteConfig.setDefaultsAsync(R.xml.firebase_config_release)
        // The listener runs whether the fetch succeeds or fails, and either way it reads the
        // active values or the XML defaults.
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            lifecycleScope.launch {
                delay(1000)
                val profileConfig = remoteConfig.getString("profileList")
                viewModel.setProfileList(profileConfig)
                val adConfig = remoteConfig.getString("adBean")
                // An empty value leaves any previously saved AD_BEAN unchanged.
                if (adConfig.isNotEmpty()) {
                    AdCounterStore.putPref("AD_BEAN", adConfig)
                    applyAdConfig(adConfig)
                }

            }

        }
        super.onCreate(savedInstanceState)
        val binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ActivityInitializer.initialize(this)
    }

    override fun onDestroy() {
        StatsTracker.flush()
        vpnManager.disconnect(this)
        // Resetting to 0 keeps a later onResume from treating a fresh start as a return from the
        // background.
        AdCounterStore.putPref("PAUSE_TIME", 0L)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        AdCounterStore.putPref("PAUSE_TIME", System.currentTimeMillis())
    }

    override fun onResume() {
        super.onResume()
        val lastTime: Long = AdCounterStore.getPref("PAUSE_TIME", 0L) as Long
        val nowTime = System.currentTimeMillis()
        val curNavId = navController.currentDestination?.id

        // Example: paused at 10000 ms and resumed at 11000 gives 1000, which is too short; resumed
        // at 12000 gives 2000, so the first screen reopens if ads are enabled, none is showing and
        // another screen is current.
        if (!AdManager.isAdsDisabled() && lastTime != 0L && curNavId != null && curNavId != R.id.fragment_first && (nowTime - lastTime) > 1500 && !AdManager.isAdShowing()) {
            lifecycleScope.launchWhenCreated {
                // Back from the background: reopen the first screen in hot-loading mode
                val bundle = Bundle().apply {
                    putBoolean("IS_HOT_LOADING", true)
                }
                navController.navigate(R.id.fragment_first, bundle, navOptionsDefault())
            }
        }
    }

    companion object
}
