/*
 * Models the TPV4 trip-data call on the connected-platform event types, with a token required by
 * default and no URL parameters.
 */
package com.obbetia.networkutils.apievents

import com.obbetia.connectedplatformlib.constants.CP_EventType
import com.obbetia.connectedplatformlib.dataModels.requestModels.TPV4Request
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripData

sealed class TPV4Event<Request, Response>(
    type: CP_EventType,
    requiresToken: Boolean = true,
    urlParameters: String = "",
    request: Request,
) : ApiEvent<Request,Response, CP_EventType, String>(type, requiresToken, urlParameters, request) {

    /**
     * The TPV4Request is sent as the request body, and the response is read as a list of TripData.
     */
    data class GetTripData(val tpV4Request: TPV4Request) :
        TPV4Event<TPV4Request, List<TripData>>(CP_EventType.TPV4, request = tpV4Request)


}
