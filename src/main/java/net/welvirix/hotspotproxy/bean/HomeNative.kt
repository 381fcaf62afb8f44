/*
 * Holds an ad id with maxClick and maxShow defaulting to 2 and 10.
 */
package net.welvirix.hotspotproxy.bean

data class HomeNative(val adId: String = "", val maxClick: Int = 2, val maxShow: Int = 10)
