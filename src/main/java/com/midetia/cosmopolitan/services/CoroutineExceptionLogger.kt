/*
 * A coroutine context element that handles uncaught coroutine exceptions by logging the
 * exception's message and the exception itself.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.errorModel.CustomError
import com.midetia.cosmopolitan.dataModels.errorModel.ErrorModel
import com.midetia.cosmopolitan.helpers.printLogs
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Passing CoroutineExceptionHandler as the key makes this element replace any existing handler in
 * a context it is added to.
 */
internal class CoroutineExceptionLogger(context: CoroutineContext.Key<CoroutineExceptionHandler>) :
    AbstractCoroutineContextElement(context), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        printLogs("CoroutineExceptionHandler: ${exception.message} ::: $exception")
        CustomError(248, ErrorModel("", exception.message, ""))
    }

}
