/*
 * Acts as a coroutine exception handler that writes each uncaught exception's message and string
 * form through printLogs. It is a context element registered under the key given to its
 * constructor. When it is installed under CoroutineExceptionHandler.Key, uncaught failures in that
 * context reach handleException.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.errorModel.CustomError
import com.midetia.cosmopolitan.dataModels.errorModel.ErrorModel
import com.midetia.cosmopolitan.helpers.printLogs

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

internal class StopChargingExceptionHandler (key : CoroutineExceptionHandler.Key) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key){
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        printLogs("CoroutineExceptionHandler: ${exception.message} ::: $exception")
        CustomError(
            248,
            ErrorModel(
                "",
                message = exception.message,
                error = ""
            )

        )
    }
}
