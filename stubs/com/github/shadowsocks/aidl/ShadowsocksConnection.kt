// Stand-in for the VPN core's service connection (not served): binds a callback to the in-process VPN service stand-in (Core).
package com.github.shadowsocks.aidl

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.github.shadowsocks.Core
import com.github.shadowsocks.bg.BaseService

/**
 * Unlike the real connection, which binds to the service through the context, this stub binds
 * nothing: the context and listenForDeath go unused, and onServiceDisconnected and onBinderDied
 * are never called.
 */
class ShadowsocksConnection(val listenForDeath: Boolean = false) {

    /** Told about the service: its states, the connection, its loss. Called on the main looper. */
    interface Callback {
        /** The service's state changed; message is set when it stopped on an error. */
        fun stateChanged(state: BaseService.State, profileName: String?, message: String?)

        /** Connected to the service. */
        fun onServiceConnected(service: IShadowsocksService)

        /** The service disconnected. */
        fun onServiceDisconnected() {}

        /** The service's binder died. */
        fun onBinderDied() {}
    }

    /** True between connect and disconnect. */
    var connected: Boolean = false
        private set

    /** The bandwidth report interval in ms (0 stops the reports; the stand-in sends none). */
    var bandwidthTimeout: Long = 0L

    private var callback: Callback? = null

    /**
     * Connects: registers the callback for the service's states and reports the service to it
     * with onServiceConnected, posted on the main looper. Does nothing while already connected.
     */
    fun connect(context: Context, callback: Callback) {
        if (connected) return
        connected = true
        this.callback = callback
        Core.register(callback)
        Handler(Looper.getMainLooper()).post {
            if (connected && this.callback === callback) callback.onServiceConnected(Core.service)
        }
    }

    /** Disconnects: the callback hears nothing more. Harmless when not connected. */
    fun disconnect(context: Context) {
        callback?.let { Core.unregister(it) }
        callback = null
        connected = false
    }
}
