/*
 * Checks the custom-tabs client against a browser service bound inside the test process.
 * Robolectric's shadow application hands out the given binder when the browser component is bound,
 * and idling the main looper lets the connection callback run. The tests cover three cases: a
 * warm-up through a short-lived binding, a may-launch URL sent through a session, and a bare
 * Binder that carries no custom-tabs service, where every call must come back false or null.
 */
package customtabs

import android.content.ComponentName
import android.net.Uri
import android.os.Binder
import android.os.Looper
import android.support.customtabs.ICustomTabsCallback
import android.support.customtabs.ICustomTabsService
import androidx.browser.customtabs.CustomTabsCallback
import browser.CustomTabsServiceStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CustomTabsClientTest {
    private val app = RuntimeEnvironment.getApplication()
    private val browser = ComponentName("com.browser", "com.browser.CustomTabsService")

    /**
     * Registers the binder for the browser component, binds through CustomTabsClient and returns
     * the client that the connection delivered, or null if the callback did not fire during the
     * idle.
     */
    private fun bindTo(binder: android.os.IBinder): CustomTabsClient? {
        shadowOf(app).setComponentNameAndServiceForBindService(browser, binder)
        var client: CustomTabsClient? = null
        assertTrue(CustomTabsClient.bindService(app, browser.packageName, object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(name: ComponentName, c: CustomTabsClient) { client = c }
            override fun onServiceDisconnected(name: ComponentName) {}
        }))
        shadowOf(Looper.getMainLooper()).idle()
        return client
    }

    @Test
    fun tryBindServiceWarmsUpAndUnbinds() {
        val service = CustomTabsServiceStandIn()
        shadowOf(app).setComponentNameAndServiceForBindService(browser, service)
        assertTrue(CustomTabsClient.tryBindService(app, browser.packageName))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, service.warmupCount)
        // The warm-up binding must be released: nothing is left bound and exactly one connection
        // was unbound.
        assertTrue(shadowOf(app).boundServiceConnections.isEmpty())
        assertEquals(1, shadowOf(app).unboundServiceConnections.size)
        // With no package name, the call must report failure instead of binding anything.
        assertFalse(CustomTabsClient.tryBindService(app, null))
    }

    @Test
    fun sessionMayLaunchUrlReachesService() {
        val service = CustomTabsServiceStandIn()
        val session = bindTo(service)!!.newSession(CustomTabsCallback())!!
        val url = Uri.parse("https://example.com/page")
        assertTrue(session.mayLaunchUrl(url, null, null))
        assertEquals(listOf(url), service.mayLaunchUrls)
    }

    @Test
    fun failingServiceGivesFalseOrNull() {
        // A bare Binder has no custom-tabs implementation behind it, so the client must answer
        // null for a session and false for warm-up.
        val client = bindTo(Binder())!!
        assertNull(client.newSession(CustomTabsCallback()))
        assertFalse(client.warmup(0L))
        // A session built directly on a bare Binder, with a callback that ignores every event,
        // must also get false from may-launch.
        assertFalse(CustomTabsSession(ICustomTabsService.Stub.asInterface(Binder()), object : ICustomTabsCallback.Stub() {
            override fun onRelationshipValidationResult(r: Int, o: Uri?, b: Boolean, e: android.os.Bundle?) {}
            override fun extraCallback(n: String?, a: android.os.Bundle?) {}
            override fun onPostMessage(m: String?, e: android.os.Bundle?) {}
            override fun onMessageChannelReady(e: android.os.Bundle?) {}
            override fun onNavigationEvent(ev: Int, e: android.os.Bundle?) {}
        }, browser).mayLaunchUrl(Uri.parse("https://example.com"), null, null))
    }
}
