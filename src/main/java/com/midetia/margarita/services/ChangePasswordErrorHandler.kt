/*
 * Turns any exception from a request into a CustomError and passes it to the failure callback,
 * after printing the stack trace and logging a message. Server error responses keep their status
 * code, parsed body and response time, while every other case uses code 248 with the exception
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

suspend fun RequestBuilder.changePasswordErrorHandler(exception: Exception, failure: (CustomError) -> Unit) {
    exception.printStackTrace()
    when (exception) {
        is ResponseException -> {
            printLogs("API Exception: ${exception.message} ::: $exception")
            // The function is suspend because bodyAsText suspends while reading the body, and
            // apply lets status and bodyAsText refer to the failed response.
            exception.response.apply {
                failure(
                    CustomError(
                        status.value,
                        getErrorModel(bodyAsText()),
                        responseTime(exception.response)
                    )
                )
            }
        }

        is NoTransformationFoundException,
        is DoubleReceiveException -> {
            printLogs("Serialization Exception: ${exception.message} ::: $exception")

            // No server body is available here, so the model carries only the exception message in
            // its second field, with the other two left as empty strings.
            val customError = CustomError(248, ErrorModel("", exception.message, ""))

            failure(customError)
        }
        is CancellationException -> {
            printLogs("CancellationException: ${exception.message} ::: $exception")

            val customError = CustomError(248, ErrorModel("", exception.message, ""))

            failure(customError)
        }
        else -> {
            printLogs("Exception: ${exception.message} ::: $exception")

            val customError = CustomError(248, ErrorModel("", exception.message, ""))

            failure(customError)
        }
    }
}
