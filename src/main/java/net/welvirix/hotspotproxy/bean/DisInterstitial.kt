/*
 * Ad id with click and show caps, defaulting to 2 and 10.
 */
package net.welvirix.hotspotproxy.bean

import androidx.annotation.Keep

@Keep
data class DisInterstitial(
    val adId: String = "",
    val maxClick: Int = 2,
    val maxShow: Int = 10
)
