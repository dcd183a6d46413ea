/*
 * Gson-mapped body whose JSON "results" array fills locationResults.
 */
package com.obbetia.maps.models

import com.midetia.sharedmodule.map.models.response.LocationResults
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LocationResponse {
    /**
     * Stays null when the JSON has no "results" key, so check it.
     */
    @SerializedName("results")
    @Expose
    var locationResults: List<LocationResults>? = null
}
