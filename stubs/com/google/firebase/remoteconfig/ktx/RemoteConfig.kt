// Stand-in for Firebase Remote Config's Kotlin extensions (not served): Firebase.remoteConfig and remoteConfigSettings { }.
package com.google.firebase.remoteconfig.ktx

import app.remoteconfig.ConfigSettings
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The remote config of this process (one instance). */
val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()

/** Builds settings: `remoteConfigSettings { minimumFetchIntervalInSeconds = 3600 }`. */
fun remoteConfigSettings(init: RemoteConfigSettingsBuilder.() -> Unit): ConfigSettings =
    RemoteConfigSettingsBuilder().apply(init).build()

/** The receiver of remoteConfigSettings { }; each assignment goes to ConfigSettings.Builder at once. */
class RemoteConfigSettingsBuilder internal constructor() {
    // Firebase's remoteConfigSettings takes FirebaseRemoteConfigSettings.Builder as its receiver
    // and returns FirebaseRemoteConfigSettings, but this stub wraps ConfigSettings.Builder
    // instead.
    private val builder = ConfigSettings.Builder()

    var minimumFetchIntervalInSeconds: Long
        get() = builder.build().minimumFetchInterval
        set(value) {
            builder.setMinimumFetchInterval(value)
        }

    internal fun build(): ConfigSettings = builder.build()
}
