/*
 * Holds overall click and show limits, defaulting to 8 and 40.
 */
package net.welvirix.hotspotproxy.bean

import androidx.annotation.Keep

@Keep
data class AllConfig(
    val maxClick: Int = 8,
    val maxShow: Int = 40

)
