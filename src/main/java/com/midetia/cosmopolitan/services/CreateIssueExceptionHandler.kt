/*
 * A coroutine exception handler that logs the message and description of each uncaught exception
 * it receives; logging is its only visible effect.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.errorModel.CustomError
import com.midetia.cosmopolitan.dataModels.errorModel.ErrorModel
import com.midetia.cosmopolitan.helpers.printLogs

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The key comes from the caller. When contexts are combined, this element replaces any element
 * already stored under that key.
 */
internal class CreateIssueExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        printLogs("CoroutineExceptionHandler: ${exception.message} ::: $exception")
        CustomError(248, ErrorModel("", exception.message, ""))
    }
}
