// Stand-in for Firebase Remote Config (not the real library). Values come from the in-app defaults
// (setDefaultsAsync, a map or a res/xml defaults file) and from the "server" template, which a run
// sets with setServerValues; fetchAndActivate makes the template's values active.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor() {

    private val defaults = HashMap<String, String>()
    private val active = HashMap<String, String>()

    @Volatile
    var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    @Synchronized
    fun setDefaultsAsync(defaults: Map<String, Any?>): Task<Void> {
        this.defaults.clear()
        defaults.forEach { (k, v) -> if (v != null) this.defaults[k] = v.toString() }
        return Tasks.forResult(null)
    }

    /** Reads a <defaultsMap><entry><key/><value/></entry></defaultsMap> XML resource. */
    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        val context = appContext() ?: return Tasks.forException(IllegalStateException("No application context"))
        val parsed = LinkedHashMap<String, Any?>()
        context.resources.getXml(resourceId).use { parser ->
            var key: String? = null
            var value: String? = null
            var tag: String? = null
            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                when (event) {
                    XmlPullParser.START_TAG -> tag = parser.name
                    XmlPullParser.TEXT -> when (tag) {
                        "key" -> key = parser.text
                        "value" -> value = parser.text
                    }
                    XmlPullParser.END_TAG -> {
                        if (parser.name == "entry" && key != null) parsed[key] = value ?: ""
                        if (parser.name == "entry") { key = null; value = null }
                        tag = null
                    }
                }
                event = parser.next()
            }
        }
        return setDefaultsAsync(parsed)
    }

    /** Copies the server template into the active values; true when something changed. */
    @Synchronized
    fun fetchAndActivate(): Task<Boolean> {
        val changed = active != serverValues
        active.clear()
        active.putAll(serverValues)
        return Tasks.forResult(changed)
    }

    fun fetch(): Task<Void> = Tasks.forResult(null)

    fun activate(): Task<Boolean> = fetchAndActivate()

    @Synchronized
    fun getValue(key: String): FirebaseRemoteConfigValue = when {
        active.containsKey(key) -> FirebaseRemoteConfigValue(active[key], VALUE_SOURCE_REMOTE)
        defaults.containsKey(key) -> FirebaseRemoteConfigValue(defaults[key], VALUE_SOURCE_DEFAULT)
        else -> FirebaseRemoteConfigValue(null, VALUE_SOURCE_STATIC)
    }

    fun getString(key: String): String = getValue(key).asString()
    fun getBoolean(key: String): Boolean = getValue(key).asBoolean()
    fun getLong(key: String): Long = getValue(key).asLong()
    fun getDouble(key: String): Double = getValue(key).asDouble()

    val all: Map<String, FirebaseRemoteConfigValue>
        @Synchronized get() = (defaults.keys + active.keys).associateWith { getValue(it) }

    companion object {
        const val VALUE_SOURCE_STATIC = 0
        const val VALUE_SOURCE_DEFAULT = 1
        const val VALUE_SOURCE_REMOTE = 2

        private val instance = FirebaseRemoteConfig()

        /** The server-side template (stand-in only). */
        private val serverValues = HashMap<String, String>()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance

        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseRemoteConfig = instance

        /** Stand-in only: sets the values the next fetchAndActivate brings in. */
        @JvmStatic
        @Synchronized
        fun setServerValues(values: Map<String, Any?>) {
            serverValues.clear()
            values.forEach { (k, v) -> if (v != null) serverValues[k] = v.toString() }
        }

        private fun appContext(): Context? = runCatching {
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context?
        }.getOrNull()
    }
}
