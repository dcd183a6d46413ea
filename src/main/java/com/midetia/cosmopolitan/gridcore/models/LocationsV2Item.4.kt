/*
 * Holds one charger location entry decoded from JSON by kotlinx.serialization, with @SerialName
 * mapping snake_case keys to camelCase properties. The nested ConnectorType carries the
 * connector's electrical specs. Missing keys fall back to property defaults, but charger_uuid and
 * type have none and are non-null, so they must be present.
 */
package com.midetia.cosmopolitan.gridcore.models

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class LocationsV2Item(
    val name: String?,
    val uuid: String?,
    val charger: String?,
    val charger_uuid: String,
    @SerialName("connector_type")
    val connectorType: ConnectorType?,
    @SerialName("power_level")
    val powerLevel: PowerLevel?,
    val parking_spots: Int?,
    val status: String = "",
    @SerialName("status_text") val statusText: String = "",
    val id: Int?,
    val location: Location?,
    @Serializable val station_heading_code: StationHeadingCode? = null,
    @SerialName("type") val gridType: String,
    @SerialName("is_compatible")
    val isCompatible: Boolean? = false
) {
    /**
     * Every field has a default, so a missing key becomes an empty string or 0. A maxElectricPower
     * of 0 can therefore mean either absent or truly zero.
     */
    @Serializable
    data class ConnectorType(
        val uuid: String = "",
        val name: String = "",
        @SerialName("display_text")
        val displayText: String = "",
        val standard: String = "",
        @SerialName("power_type")
        val powerType: String = "",
        val format: String = "",
        @SerialName("max_electric_power")
        val maxElectricPower: Int = 0,
        @SerialName("max_electric_power_unit")
        val maxElectricPowerUnit: String = "",
        @SerialName("max_amperage")
        val maxAmperage: Int = 0,
        @SerialName("max_amperage_unit")
        val maxAmperageUnit: String = "",
        @SerialName("max_voltage")
        val maxVoltage: Int = 0,
        @SerialName("max_voltage_unit")
        val maxVoltageUnit: String = ""
    )
}
