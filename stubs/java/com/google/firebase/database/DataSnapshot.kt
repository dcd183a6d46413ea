// Stand-in for the Firebase Realtime Database snapshot (not the real library): an immutable copy of
// the tree at one path.
package com.google.firebase.database

class DataSnapshot internal constructor(
    val ref: DatabaseReference,
    private val data: Any?,
) {
    val key: String?
        get() = ref.key

    /** The plain value: String, Long, Double, Boolean or Map<String, Any?> (null when absent). */
    val value: Any?
        get() = data

    fun exists(): Boolean = data != null

    fun <T> getValue(valueType: Class<T>): T? = StandInMapper.fromTree(data, valueType)

    fun <T> getValue(indicator: GenericTypeIndicator<T>): T? = StandInMapper.fromTree(data, indicator.type)

    fun child(path: String): DataSnapshot = DataSnapshot(ref.child(path), InMemoryDatabaseTree.read(data, DatabaseReference.split(path)))

    fun hasChild(path: String): Boolean = child(path).exists()

    fun hasChildren(): Boolean = (data as? Map<*, *>)?.isNotEmpty() == true

    val childrenCount: Long
        get() = (data as? Map<*, *>)?.size?.toLong() ?: 0L

    val children: Iterable<DataSnapshot>
        get() = (data as? Map<*, *>)?.keys?.map { child(it.toString()) } ?: emptyList()

    override fun toString(): String = "DataSnapshot { key = $key, value = $data }"
}
