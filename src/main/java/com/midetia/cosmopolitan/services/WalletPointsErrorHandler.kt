/*
 * Turns a failed wallet points call into a CustomError and passes it to failure, after printing
 * the stack trace and logging a line tagged by exception kind. HTTP error responses keep their
 * status code, parsed error body and response time. Every other kind gets code 248 and the
 * exception message, with empty strings in the other two ErrorModel fields.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.errorModel.CustomError
import com.midetia.cosmopolitan.dataModels.errorModel.ErrorModel
import com.midetia.cosmopolitan.helpers.printLogs
import com.midetia.cosmopolitan.networking.RequestBuilder

import io.ktor.client.call.DoubleReceiveException
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.bodyAsText

import java.util.concurrent.CancellationException

/**
 * Must be suspend because reading the error response body suspends.
 */
suspend fun handleWalletPointsError(ex: Throwable, requestBuilder: RequestBuilder, failure: (CustomError) -> Unit){
    ex.printStackTrace()
    when(ex){
        is ResponseException -> {
            printLogs("API Exception: ${ex.message} ::: $ex")
            val errorCode = ex.response.status.value
            // Reads the whole error body as text, which RequestBuilder then parses into an
            // ErrorModel.
            val errorModelString:String =  ex.response.bodyAsText()
            val errorModel = requestBuilder.getErrorModel(errorModelString)
            // Response time is taken from the failed response itself, so it reflects the error
            // round trip.
            val responseTimeMetric = requestBuilder.responseTime(ex.response)
            val customError = CustomError(errorCode, errorModel, responseTimeMetric)
            failure(customError)
        }
        is NoTransformationFoundException, is DoubleReceiveException -> {
            printLogs("Serialization Exception: ${ex.message} ::: $ex")
            val customError = CustomError(248, ErrorModel("", ex.message, ""))
            failure(customError)
        }
        is HttpRequestTimeoutException -> {
            printLogs("HttpRequestTimeoutException: ${ex.message} ::: $ex")
            val customError = CustomError(248, ErrorModel("", ex.message, ""))
            failure(customError)
        }
        is CancellationException -> {
            printLogs("CancellationException: ${ex.message} ::: $ex")
            val customError = CustomError(248, ErrorModel("", ex.message, ""))
            failure(customError)
        }
        else -> {
            printLogs("Exception: ${ex.message} ::: $ex")
            val customError = CustomError(248, ErrorModel("", ex.message, ""))
            failure(customError)
        }
    }
}
