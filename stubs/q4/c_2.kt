// Stand-in for the VPN core's service connection (not served): binds a callback to the in-process VPN service stand-in (o4.c_2).
package q4

import android.content.Context
import android.os.Handler
import android.os.Looper
import r4.f_2

class c_2(val listenForDeath: Boolean = false) {

    /** Told about the service: its states, the connection, its loss. Called on the main looper. */
    interface a_2 {
        /** The service's state changed; message is set when it stopped on an error. */
        fun h(state: f_2, profileName: String?, message: String?)

        /** Connected to the service. */
        fun e(service: q4.a_2)

        /** The service disconnected. */
        fun b() {}

        /** The service's binder died. */
        fun f() {}
    }

    /** True between b() (connect) and c() (disconnect). */
    var connected: Boolean = false
        private set

    /** The bandwidth report interval last set with d(), in ms (0: none). */
    var bandwidthTimeout: Long = 0L
        private set

    private var callback: a_2? = null

    /**
     * Connects: registers the callback for the service's states and reports the service to it
     * with e(service), posted on the main looper. Does nothing while already connected.
     */
    fun b(context: Context, callback: a_2) {
        if (connected) return
        connected = true
        this.callback = callback
        o4.c_2.register(callback)
        Handler(Looper.getMainLooper()).post {
            if (connected && this.callback === callback) callback.e(o4.c_2.service)
        }
    }

    /** Disconnects: the callback hears nothing more. Harmless when not connected. */
    fun c(context: Context) {
        callback?.let { o4.c_2.unregister(it) }
        callback = null
        connected = false
    }

    /** Sets the bandwidth report interval in ms (0 stops the reports; the stand-in sends none). */
    fun d(timeout: Long) {
        bandwidthTimeout = timeout
    }
}
