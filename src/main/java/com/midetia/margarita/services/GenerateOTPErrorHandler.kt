/*
 * Turns an exception from a request into a CustomError, hands it to the failure callback, and
 * prints the stack trace and a log line first. Only a ResponseException carries a response, so
 * only that case reports the real status, the parsed error body and the response time. Every other
 * case reports status 248 with an ErrorModel that holds just the exception message.
 */
package com.midetia.margarita.services

import com.midetia.margarita.dataModels.errorModel.CustomError
import com.midetia.margarita.dataModels.errorModel.ErrorModel
import com.midetia.margarita.helpers.printLogs
import com.midetia.margarita.networking.RequestBuilder
import io.ktor.client.call.DoubleReceiveException
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.bodyAsText
import java.util.concurrent.CancellationException

suspend fun RequestBuilder.generateOTPErrorHandler(ex: Exception, failure: (CustomError) -> Unit) {
    ex.printStackTrace()
    // Reading the body with bodyAsText is a suspend call, which is why this handler is suspend.
    if (ex is ResponseException) {
        printLogs("API Exception: ${ex.message} ::: $ex")
        val status = ex.response.status.value
        val error = ex.response.bodyAsText().getErrorModel()
        val responseTime = ex.response.responseTime()
        failure(CustomError(status, error, responseTime))
    } else if (ex is NoTransformationFoundException || ex is DoubleReceiveException) {
        // These cover a body that could not be converted to the requested type or was received
        // twice.
        printLogs("Serialization Exception: ${ex.message} ::: $ex")
        failure(
            CustomError(
                248,
                ErrorModel("", ex.message, "")
            )
        )
    } else if (ex is CancellationException) {
        printLogs("CancellationException: ${ex.message} ::: $ex")
        failure(
            CustomError(
                248,
                ErrorModel("", ex.message, "")
            )
        )
    } else {
        // This is the catch-all case. If ex.message is null, the ErrorModel holds null in that
        // slot.
        printLogs("Exception: ${ex.message} ::: $ex")
        failure(
            CustomError(
                248,
                ErrorModel("", ex.message, "")
            )
        )
    }
}
