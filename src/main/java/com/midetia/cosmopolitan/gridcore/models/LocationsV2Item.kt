/*
 * A kotlinx.serialization model of one location: its address and coordinates, opening timings,
 * open-now state, unit lists and status counts, tariff line items, connector specifications and
 * help images. Every property has a default, so keys missing from the input are filled with empty
 * strings, zeros, false, empty lists or null rather than failing. Top-level keys match the Kotlin
 * property names, while several nested types map snake_case keys through @SerialName.
 */
package com.midetia.cosmopolitan.gridcore.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The status counts such as dbsTotal are decoded as separate integers; nothing here derives them
 * from dbs or checks them against it. address1 defaults to "" when its key is absent but becomes
 * null when the input holds an explicit null.
 */
@Serializable
data class LocationsV2Item(
    val name: String = "",
    val infraType: String = "",
    val locationType: String? = null,
    val uuid: String = "",
    val address1: String? = "",
    val address2: String? = null,
    val addressHelpText: String? = null,
    val city: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val timings: List<Timing>? = null,
    val area: String? = null,
    val isOpenNow: Boolean = false,
    val closingIn: String? = null,
    val nextOpening: String? = null,
    val locationTags: List<String> = listOf(),
    val dbs: List<Db> = listOf(),
    val dbsAvailable: Int = 0,
    val dbsInUse: Int = 0,
    val dbsUnderMaintenance: Int = 0,
    val dbsOutOfOperatingHours: Int = 0,
    val dbsTotal: Int = 0,
    val tariffDetails: TariffDetails? = null,
    val plugType: List<String>? = listOf(),
    val connectorType: List<ConnectorType> = listOf(),
    val partyId: String = "",
    val partyIdIconUrl: String? = null,
    val cityId: String? = null,
    val locationHelpInfo: LocationHelpInfo? = null,
    val currentStage: String = "",
) {
    /**
     * Each electrical limit is an Int with its unit in a separate string, for example
     * maxElectricPower 50 with unit "kW"; missing values become 0 and "".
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

    /**
     * All statuses and publish times stay as raw strings; podName is the only nullable field, and
     * isPodOffline is false when absent.
     */
    @Serializable
    data class Db(
        val dbUuid: String = "",
        val dbId: String = "",
        val dbStatus: String = "",
        val dbStatusLastPublished: String = "",
        val podName: String? = null,
        val podId: String = "",
        val podStatus: String = "",
        val podUuid: String = "",
        val podStatusMsg: String = "",
        val podStatusCode: Int = 0,
        val podType: String = "",
        val podGeneration: String = "",
        val podTariff: String = "",
        val podStatusLastPublished: String = "",
        val isPodOffline: Boolean = false
    ) {
        /**
         * An empty companion object gives Db.Companion a name that extension functions can attach
         * to.
         */
        companion object
    }

    /**
     * Here addressHelpText is a list read from the key "address_help_text", unlike the outer
     * single string read from "addressHelpText".
     */
    @Serializable
    data class LocationHelpInfo(
            val images: List<Image> = listOf(),
            @SerialName("address_help_text") val addressHelpText: List<String> = listOf()

    ) {
        /**
         * A missing url or name decodes to an empty string.
         */
        @Serializable
        data class Image(val url: String = "", val name: String = "")

    }

    /**
     * Missing keys mean not payable with no line items.
     */
    @Serializable
    data class TariffDetails(
            @SerialName("is_payable") val isPayable: Boolean = false,
            @SerialName("line_items") val paymentLineItems: List<PaymentLineItem> = listOf(),

    ) {
        /**
         * Prices and tax parts are kept as strings; duration and the tax splits are null when
         * absent.
         */
        @Serializable
        data class PaymentLineItem(
            val name: String = "",
            val text: String = "",
            @SerialName("display_text")
            val displayText: String? = null,
            @SerialName("unit_price")
            val unitPrice: String? = null,
            val duration: Int? = null,
            val currency: String = "",
            val amount: String = "",
            val code: String = "",
            val tax: String? = null,
            val igst: String? = null,
            val cgst: String? = null,
            val sgst: String? = null,
        )
    }

    // Optional start and end times, each a date-time string with its time zone.
    @Serializable
    data class Timing(
        val start: TimeInfo? = null,
        val end: TimeInfo? = null
    ) {
        /**
         * dateTime and timeZone are stored as given, with no parsing in this class.
         */
        @Serializable
        data class TimeInfo(
            val dateTime: String = "",
            val timeZone: String = "",
        )
    }
}
