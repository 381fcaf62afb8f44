// Stand-in for the VPN core's service interface (not served): what a connection is given once bound.
package q4

import android.os.RemoteException

interface a_2 {
    /** The ordinal of the service's r4.f_2 state. */
    @get:Throws(RemoteException::class)
    val state: Int
}
