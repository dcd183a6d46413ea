// Stand-in for Firebase Remote Config values (not the real library).
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigValue internal constructor(private val raw: String?, val source: Int) {
    fun asString(): String = raw ?: ""
    fun asBoolean(): Boolean = raw?.trim()?.lowercase() in setOf("1", "true", "t", "yes", "y", "on")
    fun asLong(): Long = raw?.trim()?.toLongOrNull() ?: 0L
    fun asDouble(): Double = raw?.trim()?.toDoubleOrNull() ?: 0.0
}
