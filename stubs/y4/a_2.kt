// Stand-in for the VPN core's data stores (not served): y4.a_2.o.q() is the public store of this process.
package y4

class a_2 private constructor() {
    companion object o {
        private val publicStore = v0.a_2()

        /** The public store. */
        @JvmStatic
        fun q(): v0.a_2 = publicStore
    }
}
