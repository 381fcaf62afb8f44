// Stand-in for the VPN core's profile store (not served): profiles kept as JSON (gson) in the app's SharedPreferences.
package com.github.shadowsocks.database

import android.content.Context
import app.ui.AppContext
import com.google.gson.Gson
import com.google.gson.JsonParseException

object ProfileManager {
    private const val PREFS_NAME = "profiles"
    private const val KEY_PROFILES = "profiles"
    private val gson = Gson()

    /** The stored profile with the id, or null. */
    @JvmStatic
    fun getProfile(id: Long): Profile? = getAllProfiles().firstOrNull { it.id == id }

    /** Every stored profile, in the stored order (fresh copies: changing them changes nothing stored). */
    @JvmStatic
    @Synchronized
    fun getAllProfiles(): List<Profile> {
        val json = prefs().getString(KEY_PROFILES, null) ?: return emptyList()
        return try {
            gson.fromJson(json, Array<Profile>::class.java)?.toList() ?: emptyList()
        } catch (e: JsonParseException) {
            emptyList()
        }
    }

    /**
     * Replaces all stored profiles with these. A profile whose id is 0 is given the lowest unused
     * id from 1 up (so a list of new profiles gets 1..n); the given objects get their ids set too.
     */
    @JvmStatic
    @Synchronized
    fun replaceProfiles(profiles: List<Profile>) {
        val used = profiles.mapTo(HashSet()) { it.id }
        var next = 1L
        for (profile in profiles) {
            if (profile.id != 0L) continue
            while (next in used) next++
            profile.id = next
            used += next
        }
        prefs().edit().putString(KEY_PROFILES, gson.toJson(profiles)).commit()
    }

    private fun prefs() = AppContext.INSTANCE.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
}
