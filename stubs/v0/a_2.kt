// Stand-in for the VPN core's preference data store (not served): string values in memory; each change is told to the listeners.
package v0

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class a_2 {
    private val values = ConcurrentHashMap<String, String>()
    private val listeners = CopyOnWriteArrayList<y4.b_2>()

    /** Registers a listener for changes. */
    fun o(listener: y4.b_2) {
        listeners.addIfAbsent(listener)
    }

    /** Removes a listener. */
    fun unregisterChangeListener(listener: y4.b_2) {
        listeners.remove(listener)
    }

    fun getString(key: String): String? = values[key]

    /** Stores the value (null removes it), then tells every listener the key. */
    fun putString(key: String, value: String?) {
        if (value == null) values.remove(key) else values[key] = value
        for (listener in listeners) listener.g(this, key)
    }
}
