// Stand-in for the VPN core's service interface (not served): what a connection is given once bound.
package com.github.shadowsocks.aidl

import android.os.RemoteException

interface IShadowsocksService {
    /** The ordinal of the service's BaseService.State. */
    @get:Throws(RemoteException::class)
    val state: Int
}
