/*
 * Turns an exception from the sign-up OTP call into a CustomError for the failure callback, after
 * printing its stack trace. A ResponseException keeps the server's status, parsed error body and
 * response time. Every other exception is logged and reported with the fixed code 248 and its
 * message.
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

/**
 * Declared suspend because reading the error response body with bodyAsText suspends.
 */
suspend fun handleSignUpOtpException(
    ex: Exception,
    builder: RequestBuilder,
    failure: (error: CustomError) -> Unit
) = ex.run {
    printStackTrace()

    when (this) {
        //Exception Occurred from Server
        is ResponseException -> {
            printLogs("API Exception: ${this.message} ::: $this")
            failure(
                CustomError(
                    this.response.status.value,
                    builder.getErrorModel(this.response.bodyAsText()),
                    builder.responseTime(this.response)
                )
            )
        }

        is NoTransformationFoundException, is DoubleReceiveException -> {
            printLogs("Serialization Exception: ${this.message} ::: $this")
            failure(
                CustomError(
                    248,
                    ErrorModel("", message, "")
                )
            )
        }

        is CancellationException -> {
            printLogs("CancellationException: ${this.message} ::: $this")
            failure(
                CustomError(
                    248,
                    ErrorModel("", message, "")
                )
            )
            return@run
        }
        else -> {
            printLogs("Exception: ${this.message} ::: $this")
            failure(
                CustomError(
                    248,
                    ErrorModel("", message, "")
                )
            )
        }
    }
}
