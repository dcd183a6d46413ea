/*
 * Installs a coroutine exception handler that logs uncaught exceptions from coroutines whose
 * context holds it.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.errorModel.CustomError
import com.midetia.cosmopolitan.dataModels.errorModel.ErrorModel
import com.midetia.cosmopolitan.helpers.printLogs

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The caller supplies the key; coroutines find the handler through CoroutineExceptionHandler.Key.
 */
class StopChargeExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * The coroutine machinery calls this with the failing context and the uncaught exception.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        printLogs("CoroutineExceptionHandler: " + exception.message + " ::: " + exception)
        CustomError(248, ErrorModel("", exception.message,""))
    }
}
