/*
 * Requests rides for one scooter by passing a GET request with the caller's Header and no body to
 * RequestBuilder.
 */
package com.obbetia.connectedplatformlib.services

import com.obbetia.connectedplatformlib.constants.CP_APIType
import com.obbetia.connectedplatformlib.constants.CP_EventType
import com.obbetia.connectedplatformlib.dataModels.requestModels.Header
import com.obbetia.connectedplatformlib.helpers.HTTPClientService
import com.obbetia.connectedplatformlib.networking.RequestBuilder

/**
 * The query fixes limit=1 before the scooter id, so "S1" gives "?limit=1&scooterid=S1". The
 * response stays untyped as Any.
 */
internal suspend fun ridesApiCall(
    scooterId: String,
    header: Header,
) = RequestBuilder
    .callApiCall<Any>(
        eventType = CP_EventType.RIDES,
        apiType = CP_APIType.GET,
        header = header,
        urlParameters = "?limit=1&scooterid=${scooterId}",
        requestBody = null
    )
