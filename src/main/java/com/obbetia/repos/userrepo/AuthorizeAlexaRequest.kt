/*
 * Suspending pass-through that sends an AlexaRequest to AuthService.authorizeAlexa and returns its
 * BaseResponse unchanged, with no handling of its own.
 */
package com.obbetia.repos.userrepo

import com.obbetia.network.api.AuthService
import com.obbetia.network.models.request.AlexaRequest
import com.obbetia.network.models.response.BaseResponse

internal suspend fun authorizeAlexaRequest(
    service: AuthService,
    request: AlexaRequest
): BaseResponse {
    return service.authorizeAlexa(request)
}
