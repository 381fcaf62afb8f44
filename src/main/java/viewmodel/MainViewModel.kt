/*
 * Holds the process-wide server list in a companion LiveData. loadInitialData publishes what
 * ProfileManager has stored. setProfileList replaces the stored servers from remote config JSON
 * and then publishes the stored result. HomeViewModel observes that LiveData, so both paths reach
 * the home screen. publish sets the value directly, so both methods must run on the main thread.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.github.shadowsocks.database.Profile
import com.github.shadowsocks.database.ProfileManager
import org.json.JSONArray

class MainViewModel : ViewModel() {

    /**
     * Publishes the servers already stored, so a restart shows the last list before remote config
     * answers.
     */
    fun loadInitialData() {
        publish(ProfileManager.getAllProfiles())
    }

    /**
     * Takes remote config's profileList, a JSON list of servers with name and fileName. An empty or
     * malformed list keeps the current one.
     */
    fun setProfileList(json: String) {
        val profiles = try {
            val array = JSONArray(json)
            (0 until array.length()).mapNotNull { i ->
                val item = array.getJSONObject(i)
                // optString returns an empty string for a missing name, so such entries are
                // dropped. A missing fileName becomes an empty string.
                val name = item.optString("name")
                // For example, [{"name":"A","fileName":"a.png"},{"fileName":"b.png"}] yields a
                // single Profile, A.
                if (name.isEmpty()) null else Profile(name = name, fileName = item.optString("fileName"))
            }
        } catch (e: Exception) {
            // Any parse failure ends in an empty list. Examples are text that is not a JSON array,
            // or an element that is not an object.
            e.printStackTrace()
            emptyList()
        }
        if (profiles.isEmpty()) return
        ProfileManager.replaceProfiles(profiles)
        // Publishes what ProfileManager reads back after the replace, not the parsed list itself.
        publish(ProfileManager.getAllProfiles())
    }

    companion object {
        private val profileList = MutableLiveData<List<Profile>>()

        /** The process-wide server list, observed by HomeViewModel. */
        val profiles: LiveData<List<Profile>> get() = profileList

        private fun publish(list: List<Profile>) {
            profileList.value = list
        }
    }
}
