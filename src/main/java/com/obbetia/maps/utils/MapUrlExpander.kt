/*
 * Turns text shared from a maps app into a location. It pulls out the address line and the first
 * link, checks that the link points at a maps host, and follows its redirects to the full URL. It
 * then reads coordinates from page text, from a markers= parameter or from a geo: URI. It can also
 * fetch place details by cid through OkHttp and Gson. The methods share only the mutable base URL,
 * the regex and one lazily built client, and none requires a call order.
 */
package com.obbetia.maps.utils

import android.net.Uri
import android.util.Log
import com.obbetia.common.utils.Dispatchers
import com.obbetia.maps.models.PlaceDetailsResponse
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.peldedex.di.BaseUrlModule
import java.io.IOException
import java.net.URL
import java.util.regex.Pattern
import java.net.HttpURLConnection
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber

object MapUrlExpander {

    /**
     * Used only by the markers= branch of extractCoordFromData. containsMatchIn needs just two
     * digits and a dot somewhere, so "12.97,77.59" passes on "12.97".
     */
    var coOrdinateRegex = "[1-9]{2}\\.[1-9]*".toRegex()

    /** Base URL of the Google Maps web services: the app's setting (BaseUrlModule); tests point it at a local server. */
    var placesBaseUrl: String = BaseUrlModule.provideGooglePlacesBaseUrl()

    /**
     * Built on the first getPlaceDetails call and reused for every later request.
     */
    internal val client: OkHttpClient by lazy {
        OkHttpClient()
    }

    fun getAddressFromSharedData(googleData: String?): String? {
        return googleData?.substringBefore("\n")
    }

    fun getSharedUrl(googleData: String?): String {
        return extractUrl(googleData)
    }

    fun extractUrl(string: String?): String {
        val pattern = Pattern.compile(
            "\\b(https://|www[.])[A-Za-z0-9+&@#/%?=~_()|!:,.;]*[-A-Za-z0-9+&@#/%=~_()|]",
            Pattern.CASE_INSENSITIVE
        )
        val matcher = pattern.matcher(string ?: "")
        return if (matcher.find()) {
            string?.substring(matcher.start(0), matcher.end(0))!!
        } else ""
    }

    /**
     * HttpURLConnection follows same-protocol redirects by default, so after connect() its url is
     * the final location; the headers are only logged. Any exception, such as a malformed URL or a
     * network failure, returns null.
     */
    suspend fun expandUrl(shortUrl: String): String? = withContext(Dispatchers.io) {
        try {
            val url = URL(shortUrl)
            val httpURLConnection = url.openConnection() as HttpURLConnection
            httpURLConnection.connect()
            val map = httpURLConnection.headerFields
            val iterator: Iterator<*> = map.entries.iterator()
            while (iterator.hasNext()) {
                val current = iterator.next() as MutableMap.MutableEntry<*, *>
                Log.d("Expand_header", "${current.key} ${current.value}")
            }
            val expandedUrl = httpURLConnection.url.toString()
            Timber.d("Expanded Url $expandedUrl")
            expandedUrl
        } catch (e: Exception) {
            println(e)
            null
        }
    }

    fun isValidMapUrl(url: String): Boolean {
        if (!url.startsWith("https://") && !url.startsWith("http://")) return false
        val validDomainList = listOf("maps.app.goo.gl", "www.google.com/maps", "goo.gl")
        val location = Uri.parse(url)
        return (validDomainList.contains(location.host) ||
            validDomainList.contains("${location.host}/${location.pathSegments.firstOrNull()}")) && location.toString()
            .contains("maps", true)
    }

    fun extractCoordFromData(data: String, url: String, shortUrl: String):String{
        val latLngSplitList = mutableListOf<String>()
        latLngSplitList.addAll(data.split("maps/preview/place/"))
        if (latLngSplitList.size<2){
            latLngSplitList.clear()
            latLngSplitList.addAll(data.split("maps/place/"))
        }
        if (latLngSplitList.size>=2){
            val latLngSplit = latLngSplitList[1].split("/data")
            if (latLngSplit.isNotEmpty()){
                val latLng = latLngSplit[0].split("/@")
                if (latLng.size>=2){
                    val latLngFinal = latLng[1].split(",")
                    return "${latLngFinal[0]},${latLngFinal[1]}"
                }
            }
        }else{
            latLngSplitList.clear()
            latLngSplitList.addAll(data.split("markers="))
            // Needs at least two "markers=" occurrences. It takes the text after the first one up
            // to "&amp", so "12.97%2C77.59" becomes "12.97,77.59".
            if (latLngSplitList.size >2){
                val latLngSplit = latLngSplitList[1].split("&amp").toMutableList()
                if (latLngSplit.size>=1){
                    var latLng = latLngSplit[0]
                    latLng = if (latLng.contains("%2C"))latLng.replace("%2C", ",")
                        else  latLng
                    if (coOrdinateRegex.containsMatchIn(latLng))return latLng
                }
            }
        }

        return ""
    }

    /**
     * Returns null on a non-2xx status, an empty body or an IOException; the blocking call runs in
     * Dispatchers.io.
     */
    suspend fun getPlaceDetails(cid: String, apiKey: String): PlaceDetailsResponse? {
        // trimEnd keeps a single slash whether or not the base URL ends in one.
        var url = "${placesBaseUrl.trimEnd('/')}/maps/api/place/details/json?"
        url += "cid=" + cid + "&fields=name,geometry,place_id,types&key=${apiKey}"

        val request: Request = Request.Builder()
            .url(url)
            .get()
            .addHeader("Content-Type", "application/json")
            .addHeader("Accept", "application/json")
            .build()

        return withContext(Dispatchers.io) {
            var placeDetailsResponse: PlaceDetailsResponse? = null
            try {
                val response = client.newCall(request).execute()
                if (response.isSuccessful) {
                    val responseString = response.body?.string()
                    if (responseString != null) placeDetailsResponse = Gson().fromJson(responseString, PlaceDetailsResponse::class.java)
                }
            } catch (e: IOException) {
                // network failures yield a null response
            }
            placeDetailsResponse
        }
    }

    /**
     * "geo:12.97,77.59?q=x" is cut at '?' and gives LatLng(12.97, 77.59). Null, empty or
     * non-numeric input gives null.
     */
    fun extractLatLngFromGeoData(data: String?): LatLng? {
        if (data.isNullOrEmpty())return null
        // Define a regular expression pattern to match geo URI schemes
        val geoPattern = """geo:(.*),(.*)""".toRegex()

        // Remove any query parameters
        val queryIndex = data.indexOf('?')
        val cleanedUrl = if (queryIndex != -1) {
            data.substring(0, queryIndex)
        } else {
            data
        }

        // Apply the pattern to the geo URI
        val matchResult = geoPattern.find(cleanedUrl)

        // Extract latitude and longitude from the matched groups
        if (matchResult != null) {
            // Both groups are greedy, so "geo:1,2,3" splits into "1,2" and "3", the first parse
            // fails, and the result is null.
            val latitude = matchResult.groupValues[1].toDoubleOrNull()
            val longitude = matchResult.groupValues[2].toDoubleOrNull()

            // Check for valid latitude and longitude values
            if (latitude != null && longitude != null) {
                return LatLng(latitude, longitude)
            }
        }

        return null
    }
}
