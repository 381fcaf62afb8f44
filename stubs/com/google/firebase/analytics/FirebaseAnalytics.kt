// Stand-in for Firebase Analytics (not served): logEvent writes the event name to android.util.Log under the tag "Analytics".
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {

    /** Logs the event: tag "Analytics", message the event name (params are not logged). */
    fun logEvent(name: String, params: Bundle?) {
        // The real one uploads the event and its params, but this one only logs the name.
        Log.i(TAG, name)
    }

    companion object {
        const val TAG = "Analytics"
        private val shared by lazy { FirebaseAnalytics() }

        /** The analytics of this process (one instance; the context is not kept). */
        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = shared
    }
}
