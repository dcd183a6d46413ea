/*
 * Describes service API requests as sealed events whose URL parameters are a typed object rather
 * than a string, and which require a token unless they override the default.
 */
package com.obbetia.networkutils.apievents

import com.midetia.coronalite.constants.EventType
import com.midetia.coronalite.dataModels.responseModels.OnGoingServiceRequest
import com.midetia.coronalite.dataModels.responseModels.ServiceCardResponse

sealed class ServiceEvent<Request, Response, Params>(
    type: EventType,
    requiresToken: Boolean = true,
    urlParameters: Params,
    request: Request,
) : ApiEvent<Request,Response, EventType, Params>(type, requiresToken, urlParameters, request) {

    /**
     * Both nullable values are packed into an OnGoingServiceRequest as the URL parameters, while
     * the request body stays an empty string.
     */
    data class GetOnGoingServiceEvent(val vinNumber: String?, val subStatus: String?) : ServiceEvent<String, ServiceCardResponse, OnGoingServiceRequest>(
        EventType.Ongoing_Service_Details, urlParameters = OnGoingServiceRequest(vinNumber,subStatus),
        request = ""
    )
}
