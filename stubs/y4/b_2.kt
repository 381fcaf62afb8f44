// Stand-in for the VPN core's data store change listener (not served).
package y4

fun interface b_2 {
    /** The value of key in store changed. */
    fun g(store: v0.a_2, key: String)
}
