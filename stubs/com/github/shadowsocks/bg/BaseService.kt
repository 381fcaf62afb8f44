// Stand-in for the VPN core's service state (not served): the states in the order the service numbers them.
package com.github.shadowsocks.bg

object BaseService {
    enum class State {
        Idle,
        Connecting,
        Connected,
        Stopping,
        Stopped,
    }
}
