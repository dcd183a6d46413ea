package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.errorModel.CustomError
import com.midetia.cosmopolitan.dataModels.errorModel.ErrorModel
import com.midetia.cosmopolitan.helpers.printLogs
import com.midetia.cosmopolitan.networking.RequestBuilder
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.bodyAsText

/**
 * Turns an exception from a session-details request into one failure call: an HTTP error keeps its
 * status, error body and response time; anything else is reported with code 248.
 */
internal suspend fun SessionDetailsErrorReport(
    exception: Throwable,
    requestBuilder: RequestBuilder,
    failure: (CustomError) -> Unit
) {
    exception.printStackTrace()
    if (exception is ResponseException) {
        printLogs("API Exception: ${exception.message} ::: $exception")
        failure(
            CustomError(
                exception.response.status.value,
                requestBuilder.getErrorModel(exception.response.bodyAsText()),
                requestBuilder.responseTime(exception.response)
            )
        )
    } else {
        printLogs("Exception: ${exception.message} ::: $exception")
        failure(CustomError(248, ErrorModel("", exception.message, "")))
    }
}
