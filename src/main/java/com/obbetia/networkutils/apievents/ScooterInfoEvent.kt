/*
 * Defines the scooter FAQ and warranty API requests as a closed set of events, each fixing its
 * event type, token need and request payload.
 */
package com.obbetia.networkutils.apievents

import com.midetia.coronalite.constants.EventType
import com.midetia.coronalite.dataModels.responseModels.FAQDetailsResponse
import com.midetia.coronalite.dataModels.responseModels.WarrantyDetailsResponse

/**
 * Api events for Scooter category - FAQ and Warranty
 */
sealed class ScooterInfoEvent<Request,Response,Params>(
    type: EventType,
    requiresToken: Boolean = false,
    urlParameters: String = "",
    request: Request,
) : CoronaliteEvent<Request,Response,Params>(type , requiresToken,urlParameters,request) {
    /**
     * Needs a token and carries no caller input; its request is an empty string.
     */
    data object GetFAQDetails: ScooterInfoEvent<Any,FAQDetailsResponse,Any>(type = EventType.FAQDetails,requiresToken = true, request = "")
    /**
     * The VIN becomes the request payload, while urlParameters keeps its empty default.
     */
    data class GetWarrantyDetails(val vin: String): ScooterInfoEvent<Any,WarrantyDetailsResponse,String>(EventType.WarrantyDetails,true, request = vin)
}
