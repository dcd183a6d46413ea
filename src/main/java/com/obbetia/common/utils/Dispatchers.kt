/*
 * Wraps the coroutine Main, IO and Default dispatchers in lazily read properties.
 */
package com.obbetia.common.utils

object Dispatchers {

    val main by lazy { kotlinx.coroutines.Dispatchers.Main }

    val io by lazy { kotlinx.coroutines.Dispatchers.IO }

    val default by lazy { kotlinx.coroutines.Dispatchers.Default }
}
