/*
 * Tracks which server the home screen shows as selected, starting from the first server. For its
 * whole life it observes MainViewModel's shared profile list. On each new list it keeps the
 * selection if an entry with the same id and name is still there. Otherwise it falls back to the
 * first entry, or to an empty Profile. Every change, from the list or from selectProfile, goes to
 * the single callback set by observeState.
 */
package viewmodel

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.github.shadowsocks.database.Profile
import com.github.shadowsocks.database.ProfileManager

class HomeViewModel : ViewModel() {

    /**
     * The first stored server, or an empty profile while none is stored, so the home screen can
     * still draw.
     */
    val defaultProfile: Profile
        get() = (MainViewModel.profiles.value ?: ProfileManager.getAllProfiles()).firstOrNull()
            ?: Profile()

    /**
     * Taken once from defaultProfile when the model is created. Later changes come from the
     * observer and selectProfile.
     */
    var selectedProfile: Profile = defaultProfile
        private set

    private var stateCallback: ((Profile) -> Unit)? = null

    /**
     * Matching on both id and name means an entry renamed under the same id counts as gone, so the
     * selection moves to the list's first entry.
     */
    private val listObserver = Observer<List<Profile>> { list ->
        // A selection that is no longer in the list falls back to the new default.
        selectedProfile = list.firstOrNull { it.id == selectedProfile.id && it.name == selectedProfile.name }
            ?: list.firstOrNull()
            ?: Profile()
        stateCallback?.invoke(selectedProfile)
    }

    init {
        // observeForever needs no lifecycle owner, so the observer stays registered until
        // onCleared removes it. If the list already has a value, the observer runs at once.
        MainViewModel.profiles.observeForever(listObserver)
    }

    fun selectProfile(profile: Profile) {
        selectedProfile = profile
        stateCallback?.invoke(profile)
    }

    /**
     * The callback runs whenever the published list or the selection changes. A later call
     * replaces the earlier callback, so a fragment that registers again on each view creation
     * keeps only one.
     */
    fun observeState(callback: (Profile) -> Unit) {
        stateCallback = callback
    }

    override fun onCleared() {
        MainViewModel.profiles.removeObserver(listObserver)
        stateCallback = null
        super.onCleared()
    }
}
