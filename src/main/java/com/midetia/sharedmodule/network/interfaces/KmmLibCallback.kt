/*
 * Declares one generic suspend callback that takes a request, response, URL parameter, event type
 * and token, and returns a mutable state flow of Result for the response type.
 */
package com.midetia.sharedmodule.network.interfaces

import com.midetia.sharedmodule.data.state.Result
import kotlinx.coroutines.flow.MutableStateFlow

interface KmmLibCallback {
    suspend fun <Request, UrlParameter, Response> kmmCallBack(
        request: Request,
        response: Response,
        urlParameter: UrlParameter,
        eventType: String,
        token: String = "",
    ): MutableStateFlow<Result<Response>>
}
