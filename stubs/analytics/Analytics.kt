// Stand-in for Firebase Analytics (not served): logEvent writes the event name to android.util.Log under the tag "Analytics".
package analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class Analytics private constructor() {

    /** Logs the event: tag "Analytics", message the event name (params are not logged). */
    fun logEvent(name: String, params: Bundle?) {
        Log.i(TAG, name)
    }

    companion object {
        const val TAG = "Analytics"
        private val shared by lazy { Analytics() }

        /** The analytics of this process (one instance; the context is not kept). */
        @JvmStatic
        fun getInstance(context: Context): Analytics = shared
    }
}
