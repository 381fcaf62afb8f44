// Stand-in for the VPN core's preference data store (not served): string values in memory; each change is told to the listeners.
package com.github.shadowsocks.preference

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class RoomPreferenceDataStore {
    private val values = ConcurrentHashMap<String, String>()
    private val listeners = CopyOnWriteArrayList<OnPreferenceDataStoreChangeListener>()

    /** Registers a listener for changes. */
    fun registerChangeListener(listener: OnPreferenceDataStoreChangeListener) {
        listeners.addIfAbsent(listener)
    }

    /** Removes a listener. */
    fun unregisterChangeListener(listener: OnPreferenceDataStoreChangeListener) {
        listeners.remove(listener)
    }

    fun getString(key: String): String? = values[key]

    /** Stores the value (null removes it), then tells every listener the key. */
    fun putString(key: String, value: String?) {
        if (value == null) values.remove(key) else values[key] = value
        for (listener in listeners) listener.onPreferenceDataStoreChanged(this, key)
    }
}
