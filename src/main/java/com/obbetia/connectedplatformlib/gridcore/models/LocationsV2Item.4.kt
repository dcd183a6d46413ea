/*
 * Describes one decoded location entry with a nested connector description, both read and written
 * through kotlinx.serialization. Every property has a default, so input that leaves out a field
 * still decodes.
 */
package com.obbetia.connectedplatformlib.gridcore.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Outer keys match the Kotlin property names as written, for example "availableStatus" and
 * "isDeleted". The private name and uuid are still serialized with the rest, and connectorType and
 * location stay null when absent.
 */
@Serializable
data class LocationsV2Item(
    val availableStatus: String = "",
    val connectorType: ConnectorType? = null,
    val edited: String = "",
    val id: Int = 0,
    val isDeleted: Boolean = false,
    val isVisible: Boolean = false,
    val location: Location? = null,
    private val name: String = "",
    val phone: String = "",
    private val uuid: String = ""
) {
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
