/*
 * Turns a failed request's throwable into a CustomError and passes it to the failure callback.
 * handleError prints the stack trace and then branches on the exception type. HTTP error responses
 * keep their real status, the body parsed by the RequestBuilder and the response time. Every other
 * kind is reported with code 248 and the exception message.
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

class ChargingWindowErrorHandler (private val ex: Throwable, private val builder: RequestBuilder, private val failure: (error: CustomError)->Unit) {

  /**
   * Suspends because reading the error response body is a suspending call. Each branch ends in a
   * single call to failure.
   */
  suspend fun handleError() {
    ex.printStackTrace()
    when (ex) {
      is ResponseException -> {
        printLogs("API Exception: " + ex.message + " ::: " + ex)
        val statusCode: Int = ex.response.status.value
        val errorModel: ErrorModel = builder.getErrorModel(ex.response.bodyAsText())
        val responseTime = builder.responseTime(ex.response)
        failure.invoke(CustomError(statusCode, errorModel, responseTime))
      }
      is NoTransformationFoundException, is DoubleReceiveException -> {
        printLogs("Serialization Exception: " + ex.message + " ::: " + ex)
        // Code 248 with empty first and third ErrorModel fields. The exception message may be null
        // and is passed through unchanged.
        failure.invoke(CustomError(248, ErrorModel("", ex.message, "")))
      }
      is HttpRequestTimeoutException -> {
        printLogs("HttpRequestTimeoutException: " + ex.message + " ::: " + ex)
        failure.invoke(CustomError(248, ErrorModel("", ex.message, "")))
      }
      is CancellationException -> {
        printLogs("CancellationException: " + ex.message + " ::: " + ex)
        failure.invoke(CustomError(248, ErrorModel("", ex.message, "")))
      }

      else -> {
        printLogs("Exception: " + ex.message + " ::: " + ex)
        failure.invoke(CustomError(248, ErrorModel("", ex.message, "")))
      }
    }


  }
}
