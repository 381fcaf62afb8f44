/*
 * Reads the ad config saved under AD_BEAN and applies it. With none saved, the empty default goes
 * through, which AdRulesTest expects to change nothing.
 */
package startup

import android.app.Activity
import ads.AdCounterStore
import app.ui.applyAdConfig

object ActivityInitializer {

    /**
     * Applies the ad config stored by the last run, so ad ids and limits hold before remote config
     * answers.
     */
    fun initialize(activity: Activity) {
        val adBean: String = AdCounterStore.getPref("AD_BEAN", "")
        applyAdConfig(adBean)
    }
}
