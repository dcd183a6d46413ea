/*
 * Wraps a result with its status, optional data, message and error code. Success and loading set
 * errorCode to 0 with no message, while error carries the given message and a code that may be
 * null.
 */
package com.obbetia.haveanissue.utils

data class Resource<out T>(val status: Status, val data: T?, val message: String?, val errorCode: Int?) {
    companion object {

        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data, null, errorCode = 0)
        }

        fun <T> error(msg: String, data: T?, errorCode: Int?): Resource<T> {
            return Resource(Status.ERROR, data, msg, errorCode)
        }

        fun <T> loading(data: T?): Resource<T> {
            return Resource(Status.LOADING, data, null, errorCode = 0)
        }
    }
}
