/*
 * Suspending pass-through that fetches an Alexa authorization code from AuthService with the
 * client credentials and returns the response unchanged.
 */
package com.obbetia.repos.userrepo

import com.obbetia.network.api.AuthService
import com.obbetia.network.models.response.AlexaResponse

internal suspend fun getAlexaAuthorizationCodeRequest(
    service: AuthService,
    clientId: String,
    clientSecret: String
): AlexaResponse {
    return service.getAlexaAuthorizationCode(clientId, clientSecret)
}
