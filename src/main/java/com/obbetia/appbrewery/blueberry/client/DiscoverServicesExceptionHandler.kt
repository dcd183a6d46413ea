/*
 * Provides a coroutine exception handler that receives uncaught coroutine exceptions and does
 * nothing with them.
 */
package com.obbetia.appbrewery.blueberry.client

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The parameter can only be the handler key, so a coroutine context holding this element uses it
 * as its exception handler.
 */
class DiscoverServicesExceptionHandler(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // exceptions are ignored
    }
}
