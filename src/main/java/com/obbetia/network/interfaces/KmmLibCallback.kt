/*
 * Defines one generic suspending callback contract for network calls.
 */
package com.obbetia.network.interfaces

import com.obbetia.networkutils.Result

import kotlinx.coroutines.flow.MutableStateFlow

interface KmmLibCallback {

    /**
     * Returns a mutable state flow of Result typed by the Response argument's type.
     */
    suspend fun <Request, UrlParameter, Response> kmmCallBack(
        request: Request,
        response: Response,
        urlParameter: UrlParameter,
        eventType: String,
        token: String = ""
    ): MutableStateFlow<Result<Response>>
}
