package com.obbetia.vehicleservice

import android.location.Location
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesStatusCodes
import java.net.URL
import java.net.URLEncoder
import org.json.JSONObject
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import stubs.backend.BackendServer

/** Stand-in for Google's Places service, in every run (src/test/resources/robolectric.properties names it): its servers
 *  can't be reached here, and the SDK names them itself. The app's Places client stays the SDK's own (the class that
 *  Places.createClient builds, named as in the Places 6.0.2 jar); only its autocomplete and fetch-place requests come
 *  here: they ask the backend stand-in's Places web-service routes (the places added with BackendServer.addPlace) and
 *  answer in the SDK's own types. */
@Implements(className = "com.google.android.libraries.places.internal.zzho", isInAndroidSdk = false)
class PlacesServiceStandIn {
    private fun ask(route: String, key: String, value: String) =
        JSONObject(URL("${BackendServer.baseUrl()}maps/api/place/$route/json?$key=${URLEncoder.encode(value, "UTF-8")}").readText())

    private fun JSONObject.latLng() = getJSONObject("geometry").getJSONObject("location").let { LatLng(it.getDouble("lat"), it.getDouble("lng")) }

    /** Places whose name or address holds the query, with their distance from the request's origin. */
    @Implementation
    fun findAutocompletePredictions(r: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse> =
        ask("textsearch", "query", r.query!!).getJSONArray("results").let { found ->
            Tasks.forResult(FindAutocompletePredictionsResponse.newInstance((0 until found.length()).map { found.getJSONObject(it) }.map { p ->
                val metres = r.origin?.let { o -> FloatArray(1).also { Location.distanceBetween(o.latitude, o.longitude, p.latLng().latitude, p.latLng().longitude, it) }[0].toInt() }
                AutocompletePrediction.builder(p.getString("place_id")).setPrimaryText(p.getString("name")).setSecondaryText(p.getString("formatted_address"))
                    .setFullText("${p.getString("name")}, ${p.getString("formatted_address")}").setDistanceMeters(metres).build()
            }))
        }

    @Implementation
    fun fetchPlace(r: FetchPlaceRequest): Task<FetchPlaceResponse> = ask("details", "place_id", r.placeId).let { found ->
        if (found.getString("status") != "OK") Tasks.forException(ApiException(Status(PlacesStatusCodes.NOT_FOUND)))
        else found.getJSONObject("result").let { p -> Tasks.forResult(FetchPlaceResponse.newInstance(Place.builder().setId(p.getString("place_id"))
            .setDisplayName(p.getString("name")).setFormattedAddress(p.getString("formatted_address")).setLocation(p.latLng()).build())) }
    }
}
