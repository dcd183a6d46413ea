/*
 * Holds the image paths used on each vehicle screen, read from JSON through kotlinx.serialization,
 * where each @SerialName gives the snake_case key a field is decoded from and encoded to.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so each key is optional and a missing key keeps that default rather
 * than failing. Kotlin names can differ from keys, e.g. vehicleSetting maps to vehicle_screen.
 */
@Serializable
data class SKUMappingPath(
    @SerialName("vehicle_screen")
    val vehicleSetting: String = "",
    // full home screen vehicle image
    @SerialName("home_screen_full_image")
    val homeScreenFullImage: String = "",
    // image displayed on scooter settings card
    @SerialName("scooter_settings_card_image")
    val scooterSettingsCardImage: String = "",
    @SerialName("scooter_picker_home_image")
    val scooterPickerHomeImage: String = "",
    @SerialName("scooter_picker_profile_image")
    val scooterPickerProfileImage: String = "",
    // vehicle service image on support page
    @SerialName("vehicle_service")
    val supportVehicleService: String = "",
    @SerialName("scooter_logo")
    val scooterLogo: String = "",
    @SerialName("home_screen_pinging")
    val pmsPingingImage: String = ""
)
