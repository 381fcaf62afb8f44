// Stand-in for the VPN core's service state (not served): the states in the order the service numbers them.
package r4

enum class f_2 {
    Idle,
    Connecting,
    Connected,
    Stopping,
    Stopped,
}
