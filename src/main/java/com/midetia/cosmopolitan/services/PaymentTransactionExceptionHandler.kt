/*
 * Logs any exception that escapes a coroutine running with this element in its context. The
 * constructor accepts only CoroutineExceptionHandler.Key, so coroutines always find the handler
 * under the standard handler key.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.errorModel.CustomError
import com.midetia.cosmopolitan.dataModels.errorModel.ErrorModel
import com.midetia.cosmopolitan.helpers.printLogs

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class PaymentTransactionExceptionHandler(key: CoroutineExceptionHandler.Key):
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler{
    /**
     * Writes both the message and the exception's string form to the logs.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        printLogs("CoroutineExceptionHandler: ${exception.message} ::: $exception")
        val customError = CustomError(248, ErrorModel("", exception.message, ""))
    }  }
