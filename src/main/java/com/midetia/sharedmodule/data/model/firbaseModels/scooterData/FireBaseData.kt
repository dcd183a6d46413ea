/*
 * Gson model of a response carrying a status and the list of scooter-to-database entries found
 * under the JSON key scooterDatabases.
 */
package com.midetia.sharedmodule.data.model.firbaseModels.scooterData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * scooterData has no default, so Kotlin callers must always pass a list.
 */
data class FireBaseData(@Expose
                        @SerializedName("status")
                        var status:String? = null,

                        @Expose
                        @SerializedName("scooterDatabases")
                        var scooterData:List<ScooterData>)
