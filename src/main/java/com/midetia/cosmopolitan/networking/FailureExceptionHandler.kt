/*
 * Turns a failure callback into a coroutine exception handler. When a coroutine carrying this
 * element ends with an uncaught exception, the exception is logged. It is then reported to failure
 * as a CustomError with SERVER_FAILURE and the exception message. The caller supplies the context
 * key.
 */
package com.midetia.cosmopolitan.networking

import com.midetia.cosmopolitan.dataModels.errorModel.CustomError
import com.midetia.cosmopolitan.dataModels.errorModel.ErrorModel
import com.midetia.cosmopolitan.helpers.printLogs
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class FailureExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    val failure: (CustomError) -> Unit
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        printLogs("CoroutineExceptionHandler: " + exception.message + " ::: " + exception)
        with(
            CustomError(
                ResponseCodes.SERVER_FAILURE,
                ErrorModel("", exception.message, "")
            )
        ) {
            failure(this)
        }

    }
}
