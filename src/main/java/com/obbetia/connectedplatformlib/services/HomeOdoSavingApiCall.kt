/*
 * Fetches home odometer-saving highlights for one scooter by passing a GET request with the
 * caller's Header to RequestBuilder.
 */
package com.obbetia.connectedplatformlib.services

import com.obbetia.connectedplatformlib.constants.CP_APIType
import com.obbetia.connectedplatformlib.constants.CP_EventType
import com.obbetia.connectedplatformlib.dataModels.requestModels.Header
import com.obbetia.connectedplatformlib.helpers.HTTPClientService
import com.obbetia.connectedplatformlib.networking.RequestBuilder

/**
 * The scooter id is spliced straight into the query string, so "S1" yields "?scooterid=S1". No
 * body is sent, and the result is left untyped as Any.
 */
internal suspend fun homeOdoSavingApiCall(
    scooterId: String,
    header: Header,
) = RequestBuilder
    .callApiCall<Any>(
        eventType = CP_EventType.HOME_ODO_SAVING_HIGHLIGHTS,
        apiType = CP_APIType.GET,
        header = header,
        urlParameters = "?scooterid=$scooterId",
        requestBody = null
    )
