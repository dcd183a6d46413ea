/*
 * Coroutine context element registered under the key it is given. Its handleException logs the
 * exception message and builds a CustomError with code 248 from it.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.errorModel.CustomError
import com.midetia.cosmopolitan.dataModels.errorModel.ErrorModel
import com.midetia.cosmopolitan.helpers.printLogs
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class GenerateBulkOrderExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        printLogs("CoroutineExceptionHandler: ${exception.message} ::: $exception")
        val error =
            CustomError(248, ErrorModel("", exception.message, ""))
    }

}
