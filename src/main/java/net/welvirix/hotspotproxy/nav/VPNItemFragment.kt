/*
 * Shows the VPN profiles in a two-column grid, marks the one whose id came in the navigation
 * arguments, and lets the user pick another. Tapping an unselected item stores its index, sets the
 * ad-showing flag and asks the system for VPN consent through VpnService.prepare. If a consent
 * intent comes back, it is launched, and the result callback resumes the same start path. The view
 * and its setup are created once and then reused.
 */
package net.welvirix.hotspotproxy.nav

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.VpnService
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.applyStatusBarPadding
import app.ui.setSavedValue
import app.ui.binding.FragmentVpnItemBinding
import ads.AdManager
import com.github.shadowsocks.database.ProfileManager
import adapters.ProfileAdapter
import navargs.ProfileArgs
import viewmodel.VpnViewModel

@SuppressLint("NotifyDataSetChanged")
class VPNItemFragment : Fragment() {
    private lateinit var mBinding: FragmentVpnItemBinding
    /**
     * Keeps setupViews to one run per fragment instance, since onViewCreated fires again on the
     * cached view and would otherwise add listeners and selection marks a second time.
     */
    private var viewCreatedSetup = false
    private var rootView: View? = null
    /**
     * Holds the tapped position across the consent dialog, because the result callback gets no
     * index of its own.
     */
    private var selectedIndex = 0
    private val viewModel by viewModels<VpnViewModel>()
    private val navArgs by navArgs<ProfileArgs>()
    /**
     * Registered while the fragment is constructed, as the Activity Result API requires
     * registration before the fragment starts.
     */
    private val vpnPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> onVpnPermissionResult(result) }
    /**
     * The adapter wraps this same list, so the isSelect changes made in startVpn show up after
     * notifyDataSetChanged.
     */
    private val profiles by lazy { viewModel.getProfiles() }
    private val adapter by lazy { ProfileAdapter(profiles) }

    /**
     * Starts the VPN for the stored index only on RESULT_OK. The ad-showing flag set at tap time
     * is cleared in every case, so a cancelled dialog also resets it.
     */
    private fun onVpnPermissionResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            lifecycleScope.launchWhenCreated {
                startVpn(selectedIndex)
                AdManager.setAdShowing(false)
            }
        }
        lifecycleScope.launchWhenCreated {
            AdManager.setAdShowing(false)
        }
    }

    private fun setupViews(binding: FragmentVpnItemBinding) {

        val selectedProfile = ProfileManager.getProfile(navArgs.profileId)
        // Select the matching profile
        selectedProfile?.let { selected ->
            profiles.forEach { profile ->
                if (selected.id == profile.id) {
                    profile.isSelect = true
                }
            }
        }

        binding.itemList.adapter = adapter
        binding.itemList.layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        adapter.setOnItemClick {
            // Tapping the profile that is already selected does nothing: no consent request, no ad
            // flag and no navigation.
            if (profiles[it].isSelect) {
                return@setOnItemClick
            }
            AdManager.setAdShowing(true)
            selectedIndex = it
            val intent: Intent? = VpnService.prepare(context)
            if (intent == null) {
                // Permission already granted
                startVpn(selectedIndex)
            } else {
                // Launch system dialog
                vpnPermissionLauncher.launch(intent)
            }
        }
        binding.icPop.setOnClickListener { it ->
            // Debounce: ignore clicks within 330 ms of the last handled one
            val tag = it.getTag(it.id)
            // The first click stores its time too. Example: tag 1000, click at 1200 gives 200 and
            // is ignored without updating the tag; a click at 1400 gives 400, navigates and stores
            // 1400.
            if (tag == null) {
                it.setTag(it.id, System.currentTimeMillis())
                lifecycleScope.launchWhenCreated {
                    findNavController().navigateUp()
                }

            } else {
                val lastClickTime = tag as Long
                val currentClickTime = System.currentTimeMillis()
                val elapsedTime = currentClickTime - lastClickTime
                if (elapsedTime > 330) {
                    lifecycleScope.launchWhenCreated {
                        findNavController().navigateUp()
                    }
                    it.setTag(it.id, currentClickTime)
                }
            }

        }
    }

    private fun startVpn(index: Int) {
        // Returns without saving or navigating if the index is already selected. Otherwise exactly
        // one profile ends up flagged; for example, with index 0 flagged and index 3 chosen, all
        // flags are cleared and only index 3 is set.
        if (profiles[index].isSelect) return
        profiles.forEach {
            it.isSelect = false
        }
        profiles[index].isSelect = true
        adapter.notifyDataSetChanged()
        // Saves the chosen profile under the "Profile" key before leaving the screen.
        profiles[index].apply { setSavedValue(this, "Profile") }
        lifecycleScope.launchWhenCreated {
            findNavController().navigateUp()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflated root is kept across view recreation, so later calls return the same view
        // and mBinding stays bound to it.
        if (rootView == null) {
            mBinding = FragmentVpnItemBinding.inflate(inflater, container, false)
            rootView = mBinding.root
        }
        return rootView!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!viewCreatedSetup) {
            activity?.applyStatusBarPadding(mBinding.itemStatus)
            setupViews(mBinding)
            viewCreatedSetup = true
        }
    }

}
