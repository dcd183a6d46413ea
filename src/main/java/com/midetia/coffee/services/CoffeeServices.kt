/*
 * Serves as the entry point that forwards HTTP calls to APIServices, and server address and
 * logging settings to ServerURL, adding no logic of its own.
 */
package com.midetia.coffee.services

import com.midetia.coffee.constants.AtherEventType
import com.midetia.coffee.constants.SourceApp
import com.midetia.coffee.dataModels.errorModel.CustomError
import com.midetia.coffee.helpers.ServerURL

object CoffeeServices {
    /**
     * The type parameters line up by position with APIServices.makeHTTPCall's Request,
     * UrlParameters and Response, so the caller's callback types pass through unchanged.
     */
    fun <requestType, urlParameterType, responseType> makeHTTPCall(
        eventType: AtherEventType,
        token: String,
        request: requestType,
        urlParameters: urlParameterType,
        onSuccess: (
            _statusCode: Double, _response: responseType
        ) -> Unit,
        onFailure: (_error: CustomError) -> Unit
    ) {
        return APIServices.makeHTTPCall(
            eventType,
            token,
            request,
            urlParameters,
            onSuccess,
            onFailure
        )
    }


    /**
     * Hands the base URL, both route strings and the source app to ServerURL as given, with no
     * checks here.
     */
    fun setServerURL(
        baseURL: String,
        v1Route: String,
        v2Route: String,
        sourceApp: SourceApp
    ) {
        ServerURL.setServerURL(
            baseURL,
            v1Route,
            v2Route,
            sourceApp
        )
    }

    fun printLogs(showLogs: Boolean) {
        ServerURL.printLogs(showLogs)
    }
}
