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

class TicketServices {
    /**
     * Maps any exception from a request to one CustomError and reports it through failure exactly
     * once; only the ResponseException branch suspends, to read the body.
     */
    private suspend fun handleRequestException(
        ex: Exception,
        builder: RequestBuilder,
        failure: (CustomError) -> Unit
    ) {
        ex.printStackTrace()
        val errorMessage = when (ex) {
            is NullPointerException -> {
                printLogs("NullPointerException: ${ex.message} ::: $ex")
                CustomError(248, message = "Unable to fetch the response")
            }

            is ResponseException -> {
                printLogs("API Exception: ${ex.message} ::: $ex")
                val statusCode = ex.response.status.value
                // Reading the body here needs the response still readable; a body already consumed
                // by the caller can fail this read.
                val responseBody = ex.response.bodyAsText()
                // Only HTTP error responses get a status-specific error; every other branch uses
                // code 248.
                getErrorMessage(statusCode, responseBody, builder.responseTime(ex.response))
            }

            is NoTransformationFoundException,
            is DoubleReceiveException -> {
                printLogs("Serialization Exception: ${ex.message} ::: $ex")
                CustomError(248, message = ex.message.orEmpty())
            }

            is CancellationException -> {
                printLogs("CancellationException: ${ex.message} ::: $ex")
                CustomError(248, message = ex.message.orEmpty())
            }

            else -> {
                printLogs("Exception: ${ex.message} ::: $ex")
                CustomError(248, message = ex.message.orEmpty())
            }
        }

        failure(errorMessage)
    }
}
