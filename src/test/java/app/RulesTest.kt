/*
 * Checks the remote config defaults from firebase_config_release and the fetch-interval guard in
 * ConfigSettings.Builder. It also checks ComparatorsKt.compareBy: nulls sort first, selectors are
 * tried in order until one decides, and an empty selector list is rejected. sel wraps a selector
 * so that each call appends its name to calls. JUnit builds a new instance per test, so calls
 * starts empty in every test.
 */
package app

import app.compare.ComparatorsKt
import app.remoteconfig.ConfigSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import net.welvirix.hotspotproxy.R
import org.json.JSONArray
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RulesTest {
    private val calls = mutableListOf<String>()

    private fun sel(name: String, f: (String?) -> Comparable<*>?) = object : Function1<String?, Comparable<*>?> {
        override fun invoke(p: String?): Comparable<*>? { calls += name; return f(p) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun cmp(vararg s: Function1<String?, Comparable<*>?>) = ComparatorsKt.compareBy(*s) as Comparator<String?>

    @Test
    fun remoteConfigReadsXmlDefaults() {
        val rc = FirebaseRemoteConfig.getInstance()
        rc.setDefaultsAsync(R.xml.firebase_config_release)
        // The XML must define profileList as a non-empty JSON array. Unknown keys read as an empty
        // string.
        assertTrue(JSONArray(rc.getString("profileList")).length() > 0)
        assertEquals("", rc.getString("no_such_key"))
    }

    @Test
    fun negativeFetchIntervalThrowsAndBuilderKeepsEarlierValue() {
        val b = ConfigSettings.Builder().setMinimumFetchInterval(120)
        assertThrows(IllegalArgumentException::class.java) { b.setMinimumFetchInterval(-1) }
        // The rejected call leaves the earlier 120 in place.
        assertEquals(120L, b.build().minimumFetchInterval)
    }

    @Test
    fun nullsSortFirst() {
        val byLen = cmp(sel("len") { it?.length })
        assertEquals(listOf(null, "a", "bb"), listOf("bb", null, "a").sortedWith(byLen))
        // Two nulls compare equal, and a null ranks before any string.
        assertEquals(0, byLen.compare(null, null))
    }

    @Test
    fun firstDecidingSelectorWinsAndLaterOnesAreNotCalled() {
        val c = cmp(sel("len") { it!!.length }, sel("text") { it })
        // Lengths 2 and 1 differ, so len runs once per argument and text never runs.
        assertTrue(c.compare("zz", "a") > 0)
        assertEquals(listOf("len", "len"), calls)
        // Equal lengths pass the decision to text, where "ab" sorts after "aa".
        assertTrue(c.compare("ab", "aa") > 0)
        assertEquals(0, c.compare("ab", "ab"))
    }

    @Test
    fun emptySelectorListIsRejectedWhenBuilt() {
        assertThrows(IllegalArgumentException::class.java) { ComparatorsKt.compareBy() }
    }
}
