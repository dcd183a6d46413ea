package com.midetia.margarita.services

import com.midetia.margarita.constants.AtherEventType
import com.midetia.margarita.constants.SourceApp
import com.midetia.margarita.dataModels.errorModel.CustomError
import com.midetia.margarita.helpers.ServerURL

/**
 * Margarita services class
 * */
object MargaritaServices {

    /**
     * API call with request Header and request body and response
     * @param<requestType>: Request class
     * @param<urlParameterType>: Class for UrlParameters
     * @property eventType: APIEventType
     * @property request: requestType
     * @property urlParameters: urlParameterType
     * @property onSuccess: Callback function to receive response upon success.
     * @property onFailure: Callback function to receive response upon request failure
     */
    public inline fun <reified requestType, reified urlParameterType, reified responseType : Any> makeHTTPCall(
        eventType: AtherEventType,
        token: String,
        request: requestType,
        urlParameters: urlParameterType,
        noinline onSuccess: ((responseTime:Double,response: responseType) -> Unit),
        noinline onFailure: ((apiError: CustomError) -> Unit)
    ) {
        // Type arguments are inferred again at this call, so the reified types pass through to
        // APIServices unchanged.
        APIServices.makeHTTPCall(eventType, token,request, urlParameters, onSuccess,onFailure)
    }

    /**
     * Configures the urls for different servers and different sources.
     *@param baseURL : Base URL for environment
     *@param sourceApp : Source App is client to which is currently trying to reach the server
     */
    public inline fun setServerURL(baseURL: String, v1Route: String, v2Route: String, sourceApp: SourceApp) {
        // Delegates to ServerURL, so these values apply to every call made after this one.
        ServerURL.setServerURL(baseURL, v1Route, v2Route, sourceApp)
    }

    /**
     * Passes the logging switch to ServerURL for later requests.
     */
    public inline fun printLogs(showLogs : Boolean) {
        ServerURL.printLogs(showLogs)
    }
}
