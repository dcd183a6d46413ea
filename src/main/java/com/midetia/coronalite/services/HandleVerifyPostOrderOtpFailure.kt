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

/**
 * Maps any exception from the verify-post-order-OTP call to a CustomError and hands it to
 * failure exactly once; only cancellation is rethrown, without calling failure.
 */
suspend fun handleVerifyPostOrderOtpFailure(
    e: Exception,
    builder: RequestBuilder,
    failure: (CustomError) -> Unit
) {
    e.printStackTrace()

    // Branch order matters only where types overlap; every non-HTTP, non-cancellation case yields code 248, with an
    // empty message when the exception has none.
    val errorMessage = when (e) {

        is NullPointerException -> {
            printLogs("NullPointerException: ${e.message} ::: ${e}")
            CustomError(248, errorMessage = "Unable to fetch the response")
        }

        is ResponseException -> {
            printLogs("API Exception: ${e.message} ::: ${e}")
            val responseText = e.response.status.value
            // Reading the body here is a suspending call, which is why the function must suspend.
            val responseBody = e.response.bodyAsText()
            getErrorMessage(
                responseText,
                responseBody,
                builder.responseTime(e.response)
            )
        }

        is NoTransformationFoundException,
        is DoubleReceiveException -> {
            printLogs("Serialization Exception: ${e.message} ::: ${e}")
            CustomError(248, errorMessage = e.message.orEmpty())
        }

        is CancellationException -> {
            // Cancellation is propagated rather than reported as an ordinary failure.
            printLogs("CancellationException: ${e.message} ::: ${e}")
            throw e
        }

        else -> {
            printLogs("Exception: ${e.message} ::: ${e}")
            CustomError(248, errorMessage = e.message.orEmpty())
        }
    }

    failure(errorMessage)
}
