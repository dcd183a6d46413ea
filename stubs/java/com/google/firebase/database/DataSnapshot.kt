// Stand-in for the Firebase Realtime Database snapshot (not the real library): an immutable copy of
// the tree at one path.
package com.google.firebase.database

class DataSnapshot internal constructor(
    val ref: DatabaseReference,
    private val data: Any?,
) {
    val key: String?
        get() = ref.key

    /** The plain value: String, Long, Double, Boolean, Map<String, Any?> or, as Firebase does for array-like keys, List. */
    val value: Any?
        get() = plain(data)

    fun exists(): Boolean = data != null

    fun <T> getValue(valueType: Class<T>): T? = StandInMapper.fromTree(data, valueType)

    fun <T> getValue(indicator: GenericTypeIndicator<T>): T? = StandInMapper.fromTree(data, indicator.type)

    fun child(path: String): DataSnapshot = DataSnapshot(ref.child(path), InMemoryDatabaseTree.read(data, DatabaseReference.split(path)))

    fun hasChild(path: String): Boolean = child(path).exists()

    val childrenCount: Long
        get() = (data as? Map<*, *>)?.size?.toLong() ?: 0L

    val children: Iterable<DataSnapshot>
        get() = (data as? Map<*, *>)?.keys?.map { child(it.toString()) } ?: emptyList()

    /** Firebase's rule: a map whose keys are all integers, more than half of 0..max present, reads as a list. */
    private fun plain(node: Any?): Any? {
        if (node !is Map<*, *>) return node
        val children = node.mapValues { plain(it.value) }
        val indexes = children.keys.map { it.toString().toIntOrNull() ?: return children }
        if (indexes.isEmpty() || indexes.any { it < 0 } || indexes.max() >= 2 * indexes.size) return children
        return (0..indexes.max()).map { children[it.toString()] }
    }

    override fun toString(): String = "DataSnapshot { key = $key, value = $data }"
}
