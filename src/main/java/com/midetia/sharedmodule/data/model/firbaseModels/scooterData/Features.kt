/*
 * Firebase model holding the number of charging credits a scooter has, with a map form for
 * database writes.
 */
package com.midetia.sharedmodule.data.model.firbaseModels.scooterData

import com.google.firebase.database.Exclude
import com.google.firebase.database.IgnoreExtraProperties
import java.io.Serializable

@IgnoreExtraProperties
data class Features(
        var chargingCreditsAvailable: Int? = 0) : Serializable {

    @Exclude
    fun toMap(): Map<String, Any?> {
        return mapOf("chargingCreditsAvailable" to chargingCreditsAvailable)
    }

}
