/*
 * Reads the result screen's navigation argument back from the Bundle that VpnHomeDirections fills.
 * fromBundle throws IllegalArgumentException when the resultPair key is absent or its value is not
 * a Pair.
 */
package args

import android.os.Bundle
import androidx.navigation.NavArgs

class VpnResultArgs(val resultPair: Pair<*, *>) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VpnResultArgs {
            // Set before any read so that the Bundle unparcels the serialized Pair with this app's
            // classes.
            bundle.classLoader = VpnResultArgs::class.java.classLoader
            require(bundle.containsKey("resultPair")) {
                "Required argument \"resultPair\" is missing and does not have an android:defaultValue"
            }
            @Suppress("DEPRECATION")
            val resultPair = bundle.getSerializable("resultPair") as? Pair<*, *>
                ?: throw IllegalArgumentException("Argument \"resultPair\" is null or not a Pair")
            return VpnResultArgs(resultPair)
        }
    }
}
