/*
 * Gives callers one entry point for the connected-platform library: network calls and server
 * settings pass straight to APIServices and ServerURL, while the other methods turn models into
 * JSON text and back through the shared json instance. The named encode and decode methods give
 * kotlinx.serialization an explicit serializer, the generic pair finds one from the reified type,
 * and the returnMock methods parse caller-supplied JSON strings into response models. Nothing is
 * stored in this object, so its methods need no set call order among themselves.
 */
package com.obbetia.connectedplatformlib.services

import com.obbetia.connectedplatformlib.constants.CP_EventType
import com.obbetia.connectedplatformlib.dataModels.errorModel.CustomError
import com.obbetia.connectedplatformlib.dataModels.requestModels.Header
import com.obbetia.connectedplatformlib.dataModels.responseModels.HighlightsResponse
import com.obbetia.connectedplatformlib.dataModels.responseModels.HomeOdoSavingsHighlightsResponse
import com.obbetia.connectedplatformlib.dataModels.responseModels.MonthlyHighlights
import com.obbetia.connectedplatformlib.dataModels.responseModels.RideDetailsResponse
import com.obbetia.connectedplatformlib.dataModels.responseModels.RideResponse
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripData
import com.obbetia.connectedplatformlib.gridcore.models.LocationsV2Item
import com.obbetia.connectedplatformlib.helpers.ServerURL
import com.obbetia.connectedplatformlib.helpers.json
import kotlinx.serialization.encodeToString

object ConnectedPlatformApiServices {

    /**
     * Inline with reified type parameters so the concrete request, URL-parameter and response
     * types reach APIServices.makeHTTPCall; the callbacks are noinline so they stay ordinary
     * function values when handed on.
     */
    inline fun <reified requestType, reified urlParameterType, reified responseType> makeHTTPCall(
        eventType: CP_EventType,
        header: Header,
        request: requestType,
        urlParameters: urlParameterType,
        noinline onSuccess: ((httpStatusCode: Double, data: responseType) -> Unit),
        noinline onFailure: ((error: CustomError) -> Unit)
    ) {
        // Forwards the same values, with header and eventType swapped into the order
        // APIServices.makeHTTPCall takes.
        APIServices.makeHTTPCall(header, eventType, request, urlParameters, onSuccess, onFailure)
    }

    fun setServerURL(baseURL: String) {
        ServerURL.setServerURL(baseURL)
    }

    fun printLogs(showLogs: Boolean) {
        ServerURL.printLogs(showLogs)
    }

    fun encodeTripData(data: TripData): String {
        val json = json
        json.serializersModule
        return json.encodeToString(TripData.serializer(), data)
    }

    fun encodeLocationsV2Item(data: LocationsV2Item): String {
        val json = json
        json.serializersModule
        return json.encodeToString(LocationsV2Item.serializer(), data)
    }

    fun decodeLocationsV2Item(string: String): LocationsV2Item {
        val json = json
        json.serializersModule
        return json.decodeFromString(LocationsV2Item.serializer(), string)
    }

    fun decodeTripData(data: String): TripData {
        val json = json
        json.serializersModule
        return json.decodeFromString(TripData.serializer(), data)
    }


    /**
     * T is fixed at each call site, so the serializer is looked up for that type, and a type with
     * no serializer throws SerializationException instead of producing text.
     */
    inline fun<reified T> encode(data: T): String {
        val json = json
        json.serializersModule
        return json.encodeToString(data)
    }


    /**
     * Text that is not valid JSON for T makes this throw rather than return a default value.
     */
    inline fun<reified T> decode(data: String): T {
        val json = json
        json.serializersModule
        return json.decodeFromString(data)
    }

    /**
     * Like the other returnMock methods, this only parses the given JSON string with the model's
     * serializer and makes no network call.
     */
    fun returnMockRideDetails(data: String): RideDetailsResponse {
        val json = json
        json.serializersModule
        return json.decodeFromString(RideDetailsResponse.serializer(), data)
    }


    fun returnMockRides(data: String): RideResponse {
        val json = json
        json.serializersModule
        return json.decodeFromString(RideResponse.serializer(), data)
    }

    fun returnMockHighlights(data: String): HighlightsResponse {
        val json = json
        json.serializersModule
        return json.decodeFromString(HighlightsResponse.serializer(), data)
    }

    fun returnMockOdoSavingsData(data: String): HomeOdoSavingsHighlightsResponse {
        val json = json
        json.serializersModule
        return json.decodeFromString(HomeOdoSavingsHighlightsResponse.serializer(), data)
    }

    fun returnMockMonthlyHighlights(data: String): MonthlyHighlights {
        val json = json
        json.serializersModule
        return json.decodeFromString(MonthlyHighlights.serializer(), data)
    }
}
