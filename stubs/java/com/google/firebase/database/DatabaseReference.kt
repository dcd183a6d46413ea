// Stand-in for the Firebase Realtime Database reference (not the real library): a path in one
// in-memory database; reads and writes complete at once, listeners hear on the main thread.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DatabaseReference internal constructor(
    private val tree: InMemoryDatabaseTree,
    internal val pathSegments: List<String>,
) {
    val key: String?
        get() = pathSegments.lastOrNull()

    val ref: DatabaseReference
        get() = this

    val parent: DatabaseReference?
        get() = if (pathSegments.isEmpty()) null else DatabaseReference(tree, pathSegments.dropLast(1))

    val root: DatabaseReference
        get() = DatabaseReference(tree, emptyList())

    fun child(pathString: String): DatabaseReference = DatabaseReference(tree, pathSegments + split(pathString))

    /** A child with a new, time-ordered unique key. */
    fun push(): DatabaseReference = child("-" + java.lang.Long.toString(System.nanoTime(), 36) + (pushCounter++))

    fun get(): Task<DataSnapshot> = Tasks.forResult(DataSnapshot(this, tree.read(pathSegments)))

    fun setValue(value: Any?): Task<Void> {
        tree.write(pathSegments, StandInMapper.toTree(value))
        return Tasks.forResult(null)
    }

    fun updateChildren(update: Map<String, Any?>): Task<Void> {
        tree.update(pathSegments, update)
        return Tasks.forResult(null)
    }

    fun removeValue(): Task<Void> = setValue(null)

    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        tree.addListener(this, listener)
        return listener
    }

    fun addListenerForSingleValueEvent(listener: ValueEventListener) {
        val snapshot = DataSnapshot(this, tree.read(pathSegments))
        Handler(Looper.getMainLooper()).post { listener.onDataChange(snapshot) }
    }

    fun removeEventListener(listener: ValueEventListener) = tree.removeListener(listener)

    override fun toString(): String = tree.url + "/" + pathSegments.joinToString("/")

    override fun equals(other: Any?): Boolean =
        other is DatabaseReference && other.tree === tree && other.pathSegments == pathSegments

    override fun hashCode(): Int = toString().hashCode()

    companion object {
        private var pushCounter = 0

        internal fun split(path: String): List<String> = path.split('/').filter { it.isNotEmpty() }
    }
}
