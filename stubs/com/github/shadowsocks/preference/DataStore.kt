// Stand-in for the VPN core's data stores (not served): DataStore.publicStore is the public store of this process.
package com.github.shadowsocks.preference

object DataStore {
    /** The public store. */
    @JvmStatic
    val publicStore = RoomPreferenceDataStore()
}
