/*
 * Holds a scooter's charging state for Firebase Realtime Database reads and writes; the defaults
 * give Kotlin the no-argument constructor that deserialization needs.
 */
package com.midetia.sharedmodule.data.model.firbaseModels.scooterData

import com.google.firebase.database.Exclude
import com.google.firebase.database.IgnoreExtraProperties
import java.io.Serializable

/**
 * Unknown child keys under this node are skipped rather than causing the read to fail.
 */
@IgnoreExtraProperties
data class Charging(var chargingStatus: String = "", var vehicleGridCreditSyncFeedback: Any? = null) : Serializable
{
    @Exclude
    fun toMap(): Map<String, Any?> {
        // Keys match the property names, so values written through this map read back into the
        // same fields.
        return mapOf("chargingStatus" to chargingStatus, "vehicleGridCreditSyncFeedback" to vehicleGridCreditSyncFeedback)
    }
}
