// Stand-in for the VPN core (not served): the selected profile and a plain in-process VPN service reporting its states.
package com.github.shadowsocks

import android.os.Handler
import android.os.Looper
import com.github.shadowsocks.aidl.IShadowsocksService
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.database.ProfileManager
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The service goes Connecting, then Connected (STEP_DELAY_MS later) when started or reloaded, and
 * Stopping, then Stopped (STEP_DELAY_MS later) when stopped; a missing profile ends in Stopped with
 * a message. Each transition is posted on the main looper and reported to every connected callback.
 */
object Core {
    const val STEP_DELAY_MS = 500L

    private val callbacks = CopyOnWriteArrayList<ShadowsocksConnection.Callback>()
    private var running = false
    private var generation = 0
    private var profileName: String? = null

    /** The profile the service runs (set with switchProfile). */
    @JvmStatic
    @Volatile
    var selectedProfileId: Long = 0L
        private set

    /** The service's current state (the last one reported). */
    @JvmStatic
    @Volatile
    var state: BaseService.State = BaseService.State.Idle
        private set

    /** The service as connections see it. */
    @JvmStatic
    val service: IShadowsocksService = object : IShadowsocksService {
        override val state: Int
            get() = this@Core.state.ordinal
    }

    /** Switches the selected profile. */
    @JvmStatic
    @Synchronized
    fun switchProfile(profileId: Long) {
        // Only keeps the id in memory. The shadowsocks switchProfile looks the profile up,
        // creating one if it is missing, saves its id to DataStore.profileId and returns it.
        selectedProfileId = profileId
    }

    /** Reloads a running service with the selected profile; does nothing when it is not running. */
    @JvmStatic
    @Synchronized
    fun reloadService() {
        if (running) start()
    }

    /** Starts the service with the selected profile; does nothing when it is already running. */
    @JvmStatic
    @Synchronized
    fun startService() {
        // No Android service is started here: shadowsocks starts its VPN service as a foreground
        // service, whereas this one only posts state changes on the main looper.
        if (!running) start()
    }

    /** Stops the service; does nothing when it is not running. */
    @JvmStatic
    @Synchronized
    fun stopService() {
        if (!running) return
        running = false
        val step = ++generation
        val name = profileName
        post(step, 0L) { report(BaseService.State.Stopping, name, null) }
        post(step, STEP_DELAY_MS) { report(BaseService.State.Stopped, name, null) }
    }

    /** For tests: back to Idle, no callbacks, pending transitions dropped. */
    @JvmStatic
    @Synchronized
    fun reset() {
        generation++
        running = false
        profileName = null
        selectedProfileId = 0L
        state = BaseService.State.Idle
        callbacks.clear()
    }

    internal fun register(callback: ShadowsocksConnection.Callback) {
        callbacks.addIfAbsent(callback)
    }

    internal fun unregister(callback: ShadowsocksConnection.Callback) {
        callbacks.remove(callback)
    }

    private fun start() {
        val step = ++generation
        val profile = ProfileManager.getProfile(selectedProfileId)
        if (profile == null) {
            running = false
            val message = "No profile with id $selectedProfileId"
            post(step, 0L) { report(BaseService.State.Stopped, null, message) }
            return
        }
        running = true
        profileName = profile.name
        post(step, 0L) { report(BaseService.State.Connecting, profile.name, null) }
        post(step, STEP_DELAY_MS) { report(BaseService.State.Connected, profile.name, null) }
    }

    /** Runs the transition on the main looper unless a later start, stop or reset replaced it. */
    private fun post(step: Int, delayMs: Long, transition: () -> Unit) {
        Handler(Looper.getMainLooper()).postDelayed({
            if (synchronized(this@Core) { step == generation }) transition()
        }, delayMs)
    }

    private fun report(newState: BaseService.State, name: String?, message: String?) {
        state = newState
        for (callback in callbacks) callback.stateChanged(newState, name, message)
    }
}
