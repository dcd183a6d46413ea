/*
 * Logs an uncaught coroutine exception's message and string form through printLogs and reports it
 * to no callback.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.errorModel.CustomError
import com.midetia.cosmopolitan.dataModels.errorModel.ErrorModel
import com.midetia.cosmopolitan.helpers.printLogs

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Built with the key it is stored under, such as the CoroutineExceptionHandler companion, so
 * adding it to a context replaces any element with that key.
 */
internal class SubmitSessionFeedbackExceptionHandler(
    key: CoroutineExceptionHandler.Key,
) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        printLogs("CoroutineExceptionHandler: " + exception.message + " ::: $exception")
        CustomError(
            248,
            ErrorModel(
                status = "",
                message = exception.message,
                error = "",
            ),
        )
    }
}
