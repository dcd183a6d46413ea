/*
 * Gson model pairing a scooter identifier with the URL of its database.
 */
package com.midetia.sharedmodule.data.model.firbaseModels.scooterData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both fields are nullable, so an explicit JSON null replaces the empty-string default.
 */
data class ScooterData(
        @Expose
        @SerializedName("scooter")
        var scooter: String? = ""
        ,
        @Expose
        @SerializedName("databaseUrl")
        var databaseUrl: String? = ""
)
