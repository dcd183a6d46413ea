package com.midetia.coffee.network

import com.midetia.coffee.applicationDispatcher
import com.midetia.coffee.constants.AtherEventType
import com.midetia.coffee.dataModels.errorModel.CustomError
import com.midetia.coffee.dataModels.errorModel.ErrorModel

import io.ktor.client.HttpClient
import io.ktor.client.statement.HttpResponse

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * Builds HTTP requests whose results come back through success and failure callbacks instead of
 * return values.
 */
class RequestBuilder {

    /**
     * Must be assigned before any request is made; closeHttpClient checks whether it was.
     */
    lateinit var httpClient: HttpClient

    internal inline fun <RequestBody, Response, reified customResponseType>createHTTPPostRequest(
        token: String = "",
        eventType: AtherEventType,
        requestBody: RequestBody,
        crossinline success: (
            Double,
            customResponseType
        ) -> Unit,
        crossinline failure: (CustomError) -> Unit
    ) {
         // The request runs in a GlobalScope coroutine, so it is not cancelled with any caller and
         // this returns at once.
         GlobalScope.launch(applicationDispatcher) {
         HttpPostRequestBlock(this@RequestBuilder,eventType,success,failure,token,requestBody)
         }
    }

    internal inline fun <queryMap, responseType, reified customResponseType> createHTTPGetRequest(
        token: String = "",
        eventType: AtherEventType,
        queryParams: queryMap? = null,
        urlParameters: String = "",
        crossinline success: (
            Double,
            customResponseType
        ) -> Unit,
        crossinline failure: (CustomError) -> Unit
    ){
        GlobalScope.launch(applicationDispatcher) {
            HttpGetRequestBlock(this@RequestBuilder,eventType,urlParameters,success,failure,queryParams,token)
        }
    }

    internal inline fun <RequestBody, reified Response> createHTTPDeleteRequest(
        token: String = "",
        eventType: AtherEventType,
        urlParameters: String = "",
        requestBody: RequestBody,
        crossinline success: (
            responseTime: Double,
            response: Response
        ) -> Unit,
        crossinline failure: (CustomError) -> Unit

    ){
        GlobalScope.launch(applicationDispatcher) {
            HttpDeleteRequestBlock(this@RequestBuilder,eventType,urlParameters,success,failure,token,requestBody)
        }
    }

    /**
     * Falls back to ErrorModel("failure", "", "") when the body is not valid ErrorModel JSON.
     */
    fun getErrorModel(errorString: String) : ErrorModel {
        var errorModel: ErrorModel = ErrorModel("failure", "", "")
        try {
            val json = Json
            errorModel =
                json.decodeFromString(ErrorModel.serializer(),errorString)
        } catch (e: Exception) {}
        return errorModel
    }

    fun closeHttpClient() {
        // Skips closing when the client was never assigned, since reading an unset lateinit
        // property throws.
        if(this::httpClient.isInitialized)
            httpClient.close()
    }

    // Elapsed time between request and response, in seconds.
    fun responseTime(result: HttpResponse): Double {
        // Timestamps are in milliseconds, so dividing by 1000 gives seconds, e.g. 1500 ms gives
        // 1.5.
        return (result.responseTime.timestamp - result.requestTime.timestamp).toDouble() / 1000
    }
}
