// Part of the stand-in for the Firebase Realtime Database (not the real library): one in-memory JSON
// tree per database URL, with value listeners per path. Writes notify every listener whose path is the
// written path, one of its ancestors or one of its descendants, when its value changed. Like Firebase, a
// listener's first value and later changes are posted to the main thread, never delivered inside the call.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper

internal class InMemoryDatabaseTree(val url: String) {

    private var root: Map<String, Any?>? = null

    private class Registration(val path: List<String>, val listener: ValueEventListener, val reference: DatabaseReference)

    private val registrations = ArrayList<Registration>()

    @Synchronized
    fun read(path: List<String>): Any? = read(root, path)

    fun write(path: List<String>, value: Any?) {
        val before = valuesAround(path)
        synchronized(this) { root = writeAt(root, path, value) as Map<String, Any?>? }
        notifyChanged(before)
    }

    fun update(path: List<String>, children: Map<String, Any?>) {
        val before = valuesAround(path)
        synchronized(this) {
            for ((relative, value) in children) {
                root = writeAt(root, path + DatabaseReference.split(relative), StandInMapper.toTree(value)) as Map<String, Any?>?
            }
        }
        notifyChanged(before)
    }

    fun addListener(reference: DatabaseReference, listener: ValueEventListener) {
        val registration = Registration(reference.pathSegments, listener, reference)
        synchronized(this) { registrations.add(registration) }
        deliver(registration, read(reference.pathSegments))
    }

    @Synchronized
    fun removeListener(listener: ValueEventListener) {
        registrations.removeAll { it.listener === listener }
    }

    /** Listeners at, above or below [path] with the value each sees now. */
    @Synchronized
    private fun valuesAround(path: List<String>): List<Pair<Registration, Any?>> =
        registrations.filter { isPrefix(it.path, path) || isPrefix(path, it.path) }.map { it to read(it.path) }

    /** Like Firebase, a listener hears of a write only when the value it watches changed. */
    private fun notifyChanged(before: List<Pair<Registration, Any?>>) {
        for ((registration, old) in before) {
            val now = read(registration.path)
            if (now != old) deliver(registration, now)
        }
    }

    /** Posts [value] to the main thread; a listener removed before then hears nothing, as in Firebase. */
    private fun deliver(registration: Registration, value: Any?) {
        val snapshot = DataSnapshot(registration.reference, value)
        Handler(Looper.getMainLooper()).post {
            if (synchronized(this) { registration in registrations }) registration.listener.onDataChange(snapshot)
        }
    }

    private fun isPrefix(prefix: List<String>, path: List<String>) =
        prefix.size <= path.size && path.subList(0, prefix.size) == prefix

    private fun writeAt(node: Any?, path: List<String>, value: Any?): Any? {
        if (path.isEmpty()) return if (value is Map<*, *> && value.isEmpty()) null else value
        val map = LinkedHashMap<String, Any?>((node as? Map<String, Any?>) ?: emptyMap())
        val child = writeAt(map[path[0]], path.drop(1), value)
        if (child == null) map.remove(path[0]) else map[path[0]] = child
        return map.takeIf { it.isNotEmpty() }
    }

    companion object {
        private val trees = HashMap<String, InMemoryDatabaseTree>()

        @Synchronized
        fun forUrl(url: String): InMemoryDatabaseTree = trees.getOrPut(url.trimEnd('/')) { InMemoryDatabaseTree(url.trimEnd('/')) }

        fun read(node: Any?, path: List<String>): Any? {
            var current = node
            for (segment in path) current = (current as? Map<*, *>)?.get(segment) ?: return null
            return current
        }
    }
}
