/*
 * Holds an ad id with maxClick and maxShow defaulting to 3 and 15.
 */
package net.welvirix.hotspotproxy.bean

data class ResultNative(val adId: String = "", val maxClick: Int = 3, val maxShow: Int = 15)
