// Stand-in for the VPN core's data store change listener (not served).
package com.github.shadowsocks.preference

fun interface OnPreferenceDataStoreChangeListener {
    /** The value of key in store changed. */
    fun onPreferenceDataStoreChanged(store: RoomPreferenceDataStore, key: String)
}
