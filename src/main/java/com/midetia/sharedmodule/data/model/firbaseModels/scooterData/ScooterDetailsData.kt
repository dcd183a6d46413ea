/*
 * Firebase model nesting a scooter's Charging and Features records, each defaulting to a fresh
 * instance, so a missing child still yields usable objects.
 */
package com.midetia.sharedmodule.data.model.firbaseModels.scooterData

import com.google.firebase.database.Exclude
import com.google.firebase.database.IgnoreExtraProperties
import java.io.Serializable

@IgnoreExtraProperties
data class ScooterDetailsData(var charging:Charging = Charging(), var features: Features= Features()) : Serializable {

    @Exclude
    fun toMap(): Map<String, Any?> {
        // The nested objects go in as objects, not through their own toMap, so the database
        // serializer converts them.
        return mapOf("charging" to charging, "features" to features)
    }
}
