/*
 * Reads the server list's profileId argument from its Bundle. The key is checked first because
 * getLong alone would return 0 for an absent key; when it is absent, IllegalArgumentException is
 * thrown instead.
 */
package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

class ProfileArgs(val profileId: Long) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileArgs {
            bundle.classLoader = ProfileArgs::class.java.classLoader
            require(bundle.containsKey("profileId")) {
                "Required argument \"profileId\" is missing and does not have an android:defaultValue"
            }
            return ProfileArgs(bundle.getLong("profileId"))
        }
    }
}
