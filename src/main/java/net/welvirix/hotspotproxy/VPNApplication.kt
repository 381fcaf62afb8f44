/*
 * Publishes the process's Application in instance from onCreate. Reading instance before that
 * throws UninitializedPropertyAccessException.
 */
package net.welvirix.hotspotproxy

import android.app.Application

class VPNApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set before anything reads app.ui.AppContext, whose instance is built from this one.
        instance = this
    }

    companion object {
        lateinit var instance: VPNApplication
    }
}
