/*
 * Holds community distance, fuel and savings figures decoded from JSON with snake_case keys, and
 * turns them into display text. Distance, fuel and savings show "--" when missing or not above
 * zero. Currency and community-distance formatting are passed to imported helper functions.
 */
package com.obbetia.connectedplatformlib.dataModels.responseModels

import androidx.annotation.Keep
import com.obbetia.connectedplatformlib.dataModels.models.CommunityDistance
import com.obbetia.connectedplatformlib.helpers.formatCommunityDistance
import com.obbetia.connectedplatformlib.helpers.formatCurrency
import com.obbetia.connectedplatformlib.helpers.formatDecimalSeparator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.math.roundToInt

@Keep
@Serializable
data class CommunityDistanceMetrics(
    @field:Keep
    val measure: String? = null,

    @field:Keep
    @SerialName("fuel_saved_litres")
    val fuelSavedLitres: Double? = null,

    @field:Keep
    @SerialName("distance_km")
    val distanceValueKm: Double? = null,

    @field:Keep
    @SerialName("saved_rupees")
    val savedRupees: Double? = null
) {
    val distanceInKm: String
        get() {
            // Rounds to the nearest whole kilometre, so 12.6 becomes "13  km".
            return if (distanceValueKm != null && distanceValueKm > 0) {
                "${distanceValueKm.roundToInt()}  km"
            } else "--"
        }

    val fuelSavedValue :String
        get() {
            return if(fuelSavedLitres != null && fuelSavedLitres > 0)
                // toInt truncates before separator formatting, so 3.9 litres shows as 3.
                fuelSavedLitres.toInt().formatDecimalSeparator()
            else "--"
        }

    /**
     * countryCode and includeCurrency go unchanged to formatCurrency.
     */
    fun getSavedRupeesValue(countryCode :String, includeCurrency: Boolean = true):String{
        return if(savedRupees != null && savedRupees > 0)
            formatCurrency(
                countryCode = countryCode,
                amount = savedRupees,
                includeCurrency = includeCurrency
            )
        else "--"
    }

    val communityDistance: CommunityDistance
        get() {
            // Unlike the other getters, this passes null or zero straight to the helper with no
            // "--" check.
            return formatCommunityDistance(distanceValueKm)
        }
}
