// Stand-in for Firebase Realtime Database errors (not the real library).
package com.google.firebase.database

class DatabaseError(val code: Int, val message: String, val details: String = "") {
    fun toException(): DatabaseException = DatabaseException(message)

    override fun toString(): String = "DatabaseError: $message"

    companion object {
        const val PERMISSION_DENIED = -3
        const val INVALID_TOKEN = -7
        const val DISCONNECTED = -4
    }
}

class DatabaseException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)
