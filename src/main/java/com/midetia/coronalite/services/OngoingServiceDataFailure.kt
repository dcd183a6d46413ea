/*
 * Turns an exception from a failed request into a CustomError and hands it to the caller's failure
 * callback. Only HTTP response errors look at the server's status, body and the builder's timing
 * to build the error; every other kind gets code 248 with the exception's own message.
 */
package com.midetia.coronalite.services

import com.midetia.coronalite.dataModels.errorModel.CustomError
import com.midetia.coronalite.helpers.getErrorMessage
import com.midetia.coronalite.helpers.printLogs
import com.midetia.coronalite.networking.RequestBuilder
import io.ktor.client.call.DoubleReceiveException
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.bodyAsText
import java.util.concurrent.CancellationException

suspend fun handleOngoingServiceDataFailure(ex: Exception, builder: RequestBuilder, failure: (failureData: CustomError) -> Unit){
    ex.printStackTrace()
    val errorMessage: CustomError = when(ex){
        is NullPointerException -> {
            printLogs("NullPointerException: ${ex.message} ::: $ex")
            CustomError(errorCode = 248, errorMessage = "Unable to fetch the response")
        }
        is ResponseException -> {
            printLogs("API Exception: ${ex.message} ::: $ex")
            val code = ex.response.status.value
            // bodyAsText is a suspend call, which is why this handler must itself be suspend.
            val rawBody = ex.response.bodyAsText()
            getErrorMessage(code, rawBody, builder.responseTime(ex.response))
        }
        is NoTransformationFoundException,
        is DoubleReceiveException -> {
            printLogs("Serialization Exception: ${ex.message} ::: $ex")
            CustomError(errorCode = 248, errorMessage = ex.message ?: "")
        }
        is CancellationException -> {
            printLogs("CancellationException: ${ex.message} ::: $ex")
            CustomError(errorCode = 248, errorMessage = ex.message ?: "")
        }
        else -> {
            printLogs("Exception: ${ex.message} ::: $ex")
            CustomError(errorCode = 248, errorMessage = ex.message ?: "")
        }
    }
    // Runs once, after a branch has produced the error; an exception thrown while reading the
    // response body skips it.
    failure(errorMessage)
}
