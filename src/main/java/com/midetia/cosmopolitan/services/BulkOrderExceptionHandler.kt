/*
 * A coroutine exception handler whose handleException ignores every uncaught exception;
 * BulkOrderRequestCoroutine installs it around the HTTP call under the CoroutineExceptionHandler
 * key.
 */
package com.midetia.cosmopolitan.services

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class BulkOrderExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    // Errors are reported by the caller's catch block.
    override fun handleException(context: CoroutineContext, exception: Throwable) {
    }
}
