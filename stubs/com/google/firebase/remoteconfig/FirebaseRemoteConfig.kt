// Stand-in for Firebase Remote Config (not served): settings, XML defaults, and a fetch that always fails (no config server).
package com.google.firebase.remoteconfig

import android.content.res.XmlResourceParser
import app.remoteconfig.ConfigSettings
import app.remoteconfig.FetchFailedException
import app.ui.AppContext
import com.google.android.gms.tasks.Task
import org.xmlpull.v1.XmlPullParser

/**
 * Unlike the real Remote Config, which fetches values from the Firebase backend and activates
 * them, this stub never fetches anything, so getString gives only defaults or an empty string.
 */
class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, String>()
    /** Values of the last activated fetch: none, as no fetch succeeds without a server. */
    private val activated = HashMap<String, String>()

    /** The settings last given to setConfigSettingsAsync. */
    @get:Synchronized
    var configSettings: ConfigSettings = ConfigSettings.Builder().build()
        private set

    @Synchronized
    fun setConfigSettingsAsync(settings: ConfigSettings): Task<Void?> {
        // The settings are only kept, while the real client uses them to time and throttle
        // fetches.
        configSettings = settings
        return Task.forResult(null)
    }

    /**
     * Replaces the defaults with those of an XML resource in the defaults format:
     * <defaultsMap><entry><key>k</key><value>v</value></entry>…</defaultsMap>.
     * An unreadable resource leaves the defaults as they were and fails the task.
     */
    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        val parsed = try {
            readDefaults(AppContext.INSTANCE.resources.getXml(resourceId))
        } catch (e: Exception) {
            return Task.forException(e)
        }
        synchronized(this) {
            defaults.clear()
            defaults.putAll(parsed)
        }
        return Task.forResult(null)
    }

    /** There is no config server: the task fails with FetchFailedException and nothing new is activated. */
    fun fetchAndActivate(): Task<Boolean> =
        Task.forException(FetchFailedException("Fetch failed: there is no remote config server."))

    /** The activated value, else the default, else "". */
    @Synchronized
    fun getString(key: String): String = activated[key] ?: defaults[key] ?: ""

    private fun readDefaults(parser: XmlResourceParser): Map<String, String> {
        val result = HashMap<String, String>()
        try {
            var tag: String? = null
            var key: String? = null
            var value: String? = null
            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                when (event) {
                    XmlPullParser.START_TAG -> {
                        tag = parser.name
                        if (tag == "entry") {
                            key = null
                            value = null
                        }
                    }
                    XmlPullParser.TEXT -> when (tag) {
                        "key" -> key = parser.text
                        "value" -> value = parser.text
                    }
                    XmlPullParser.END_TAG -> {
                        if (parser.name == "entry" && key != null) result[key] = value ?: ""
                        tag = null
                    }
                }
                event = parser.next()
            }
        } finally {
            parser.close()
        }
        return result
    }

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        /** The remote config of this process. */
        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
