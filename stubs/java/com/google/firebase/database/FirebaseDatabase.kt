// Stand-in for FirebaseDatabase (not the real library): each URL names one in-memory database that
// lives as long as the process.
package com.google.firebase.database

class FirebaseDatabase private constructor(private val tree: InMemoryDatabaseTree) {

    val reference: DatabaseReference
        get() = DatabaseReference(tree, emptyList())

    fun getReference(path: String): DatabaseReference = reference.child(path)

    fun setPersistenceEnabled(isEnabled: Boolean) = Unit

    companion object {
        const val DEFAULT_URL = "https://default-rtdb.firebaseio.example"

        private val instances = HashMap<String, FirebaseDatabase>()

        @JvmStatic
        fun getInstance(): FirebaseDatabase = getInstance(DEFAULT_URL)

        /** Like Firebase, a URL that is not https://... is rejected. */
        @JvmStatic
        @Synchronized
        fun getInstance(url: String): FirebaseDatabase {
            if (!url.startsWith("https://")) throw DatabaseException("Invalid Firebase Database url: '$url'")
            val tree = InMemoryDatabaseTree.forUrl(url)
            return instances.getOrPut(tree.url) { FirebaseDatabase(tree) }
        }
    }
}
