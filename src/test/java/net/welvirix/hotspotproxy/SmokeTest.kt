package net.welvirix.hotspotproxy

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmokeTest : AppRun() {
    @Test
    fun splashOpensHome() {
        startHome()
        assertEquals(R.id.fragment_vpn_home, destination)
    }
}
