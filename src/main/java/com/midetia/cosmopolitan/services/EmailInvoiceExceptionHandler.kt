/*
 * Coroutine exception handler that logs the message and the full exception of any uncaught error
 * that reaches it.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.errorModel.CustomError
import com.midetia.cosmopolitan.dataModels.errorModel.ErrorModel
import com.midetia.cosmopolitan.helpers.printLogs

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * It is installed under whatever key is passed in, so coroutines treat it as their exception
 * handler only when given CoroutineExceptionHandler.Key.
 */
class EmailInvoiceExceptionHandler(key: CoroutineExceptionHandler.Key): AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        printLogs("CoroutineExceptionHandler: ${exception.message} ::: $exception")
        CustomError(
            248,
            ErrorModel("", exception.message, "")
        )
    }
}
