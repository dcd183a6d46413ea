/*
 * Gson model that maps the place_id and formatted_address JSON fields to nullable properties,
 * which stay null when the fields are absent.
 */
package com.midetia.sharedmodule.map.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LocationResults {
    @SerializedName("place_id")
    @Expose
    var placeId: String? = null

    @SerializedName("formatted_address")
    @Expose
    var address: String? = null
}
