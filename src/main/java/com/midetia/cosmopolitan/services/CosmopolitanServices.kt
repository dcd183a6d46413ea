/*
 * Gathers entry points for callers: a generic makeHTTPCall and a typed locations-list call, both
 * going through APIServices, plus pass-throughs for server URL setup, logging, JSON conversion of
 * LocationsV2Item and fare estimation. It keeps no state of its own. Configuration is held by
 * ServerURL, and JSON settings by the shared json instance.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.constants.AtherEventType
import com.midetia.cosmopolitan.constants.SourceApp
import com.midetia.cosmopolitan.dataModels.errorModel.CustomError
import com.midetia.cosmopolitan.dataModels.requestModels.LocationsRequest
import com.midetia.cosmopolitan.gridcore.models.LocationsData
import com.midetia.cosmopolitan.gridcore.models.LocationsV2Item
import com.midetia.cosmopolitan.helpers.ServerURL
import com.midetia.cosmopolitan.helpers.json
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

object CosmopolitanServices {

    /*
    Common APIs for V1, V2 API services
     */
    inline fun <reified requestType, reified urlParameterType, reified responseType> makeHTTPCall(
        eventType: AtherEventType,
        header: String,
        request: requestType,
        urlParameters: urlParameterType,
        noinline onSuccess: (totalCount: Double, responseData: responseType) -> Unit,
        noinline onFailure: (error: CustomError) -> Unit
    ) {
        // Passes everything through unchanged; routing and casts happen in APIServices. header is
        // the user's token as sent in the Authorization header.
        APIServices.makeHTTPCall(
            eventType,
            header,
            request,
            urlParameters,
            onSuccess,
            onFailure
        )
    }

    /**
     * A typed form of the generic call: the List<LocationsData> in the success callback fixes
     * responseType. The empty string fills urlParameters, which the GET_LOCATIONS_LIST_V2 branch
     * does not read.
     */
    fun getLocationsV2List(
        token: String,
        request: LocationsRequest,
        success: (Double, List<LocationsData>) -> Unit,
        failure: (CustomError) -> Unit
    ) {
        APIServices.makeHTTPCall(
            AtherEventType.GET_LOCATIONS_LIST_V2,
            token,
            request,
            "",
            success,
            failure
        )
    }

    /*
   Common methods for V1 and V2 API services
    */
    fun setServerURL(baseURL: String, v1Route: String, v2Route: String, sourceApp: SourceApp) {
        // Forwards all four values unchanged; nothing is kept in this object.
        ServerURL.setServerURL(baseURL, v1Route, v2Route, sourceApp)
    }

    fun printLogs(showLogs : Boolean) {
        ServerURL.printLogs(showLogs)
    }

    fun encodeLocationsV2Item(data : LocationsV2Item) : String {
        return json.encodeToString(data)
    }

    fun decodeLocationsV2Item(string: String): LocationsV2Item {
        // Uses the same shared json instance as encodeLocationsV2Item. decodeFromString throws a
        // SerializationException on input that does not match LocationsV2Item.
        return json.decodeFromString(string)
    }

    /*
   Fare estimation
    */
    fun getEstimatedFare(minutesToCharge: Int, stepSize : Int, basePrice : Int) : Int {
        // FareEstimation is internal, so code outside the module reaches the estimate only through
        // this method.
        return FareEstimation.getEstimatedFare(minutesToCharge, stepSize, basePrice)
    }

}
