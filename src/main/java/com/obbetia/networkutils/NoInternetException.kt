package com.obbetia.networkutils

import java.io.IOException

/**
 * Raised instead of making a request when the device has no internet connection.
 */
class NoInternetException(
    message: String = "No internet connection",
) : IOException(message)
