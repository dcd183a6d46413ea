package com.midetia.cosmopolitan.networking

/**
 * Codes reported in CustomError when a failure carries no HTTP status of its own: the request
 * never got a reply (SERVER_FAILURE) or a 200 reply could not be decoded (SERIALIZATION_FAILURE).
 */
object ResponseCodes {
    const val SERVER_FAILURE = 248
    const val SERIALIZATION_FAILURE = 249
}
