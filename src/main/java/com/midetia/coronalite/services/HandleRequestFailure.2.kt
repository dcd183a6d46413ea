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

// Handle Request failure and error
suspend fun handleRequestFailure(ex: Exception, builder: RequestBuilder, failure: (CustomError) -> Unit) {
    ex.printStackTrace()
    // Maps every caught failure to a CustomError so callers get one shape; only ResponseException
    // carries a real HTTP status, all other branches use the fixed 248.
    val errorMessage = when (ex) {
        is NullPointerException -> {
            printLogs("NullPointerException: ${ex.message} ::: $ex")
            CustomError(
                status = 248,
                message = "Unable to fetch the response"
            )
        }
        is ResponseException -> {
            printLogs("API Exception: ${ex.message} ::: $ex")
            val errorCode = ex.response.status.value
            // The body is read here only for ResponseException, which is why this function must be
            // suspend.
            val body = ex.response.bodyAsText()
            getErrorMessage(errorCode, body, builder.responseTime(ex.response))
        }
        is NoTransformationFoundException, is DoubleReceiveException -> {
            printLogs("Serialization Exception: ${ex.message} ::: $ex")
            CustomError(
                status = 248,
                message = ex.message ?: ""
            )
        }
        is CancellationException -> {
            printLogs("CancellationException: ${ex.message} ::: $ex")
            CustomError(
                status = 248,
                message = ex.message ?: ""
            )
        }
        else -> {
            printLogs("Exception: ${ex.message} ::: $ex")
            CustomError(
                status = 248,
                message = ex.message ?: ""
            )
        }
    }
    // Called exactly once per failure, after the error is built.
    failure.invoke(errorMessage)
}
