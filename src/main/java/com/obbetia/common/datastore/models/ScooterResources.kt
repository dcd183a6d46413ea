/*
 * Holds a fixed set of named string values for a scooter that kotlinx.serialization reads from and
 * writes to serialized data, with no behaviour of its own.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScooterResources(
    val colorName: String = "",
    @SerialName("full_image")
    val fullImage: String = "",
    @SerialName("home_screen_full_image")
    val homeScreenFullImage: String = "",
    @SerialName("scooter_settings_card_image_small")
    val scooterSettingsCardImageSmall: String = "",
    @SerialName("scooter_settings_card_image")
    val scooterSettingsCardImage: String = "",
    @SerialName("vehicle_service")
    val supportVehicleService: String = "",
    @SerialName("vehicle_screen")
    val vehicleSetting: String = "",
    @SerialName("lms_marker_standby_image")
    val lmsMarkerStandbyImage: String = "",
    @SerialName("lms_marker_riding_image")
    val lmsMarkerRidingImage: String = "",
    @SerialName("lms_marker_charging_image")
    val lmsMarkerChargingImage: String = "",
    @SerialName("scooter_picker_home_image")
    val scooterPickerHomeImage: String = "",
    @SerialName("scooter_picker_profile_image")
    val scooterPickerProfileImage: String = "",
    @SerialName("scooter_logo")
    val scooterLogo:String = "",
)
