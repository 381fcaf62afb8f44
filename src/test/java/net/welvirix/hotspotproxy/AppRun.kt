/*
 * Base class that the app's Robolectric tests extend. start builds MainActivity through its full
 * lifecycle with frame callbacks paused. run and runUntil then advance the main looper in 50 ms
 * steps and sleep the same real time, so posted work and background threads keep pace. The view,
 * text, nav, destination and shown helpers all read the current activity, so they only work after
 * start.
 */
package net.welvirix.hotspotproxy

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowVpnService
import java.time.Duration

/**
 * Starts the app as Android does (the manifest's VPNApplication, then MainActivity) and runs its
 * clock in step with real time: the ad polling runs on background threads that go by real time.
 */
open class AppRun {
    lateinit var activity: MainActivity
    lateinit var controller: ActivityController<MainActivity>

    fun start(): MainActivity {
        // While paused, the Choreographer delivers frames only as idleFor moves the looper clock.
        ShadowChoreographer.setPaused(true)
        // As on a device: the window counts as shown (else views see GONE and Lottie never plays),
        // and VPN consent is already given.
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
        ShadowVpnService.setPrepareResult(null)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        return activity
    }

    fun <V : View> view(id: Int): V = activity.findViewById(id)

    fun text(id: Int) = view<TextView>(id).text.toString()

    fun run(ms: Long) {
        var t = 0L
        while (t < ms) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
            t += 50
        }
    }

    /**
     * Polls done before each 50 ms step and throws IllegalStateException once maxMs worth of steps
     * pass without it becoming true; the default of 20000 allows 400 steps.
     */
    fun runUntil(maxMs: Long = 20000, done: () -> Boolean) {
        var t = 0L
        while (!done()) {
            check(t < maxMs) { "not reached in $maxMs ms" }
            run(50)
            t += 50
        }
    }

    val nav: NavController get() = Navigation.findNavController(activity, R.id.vpn_nav)

    val destination: Int? get() = nav.currentDestination?.id

    /**
     * Takes the nav host's primary navigation fragment, the screen on top. The cast is unchecked,
     * so a wrong F fails only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    fun <F : Fragment> shown(): F =
        activity.supportFragmentManager.findFragmentById(R.id.vpn_nav)!!.childFragmentManager.primaryNavigationFragment as F

    /** Starts the app and waits out the splash. */
    fun startHome(): MainActivity {
        start()
        runUntil { destination == R.id.fragment_vpn_home }
        // The extra 300 ms lets work posted on arriving at home run before the caller looks at the
        // views.
        run(300)
        return activity
    }
}
