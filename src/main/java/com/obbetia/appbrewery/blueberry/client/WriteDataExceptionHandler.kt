/*
 * Provides a coroutine exception handler that logs the message of any uncaught coroutine exception
 * with the same "writeData exception" prefix that writeDataTask uses.
 */
package com.obbetia.appbrewery.blueberry.client

import com.obbetia.appbrewery.blueberry.utilities.Logger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class WriteDataExceptionHandler(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.error("writeData exception -> " + exception.message)
    }
}
