package com.obbetia.home.ui.vehicleScreen.warranty.models

import kotlinx.serialization.Serializable

/**
 * The extended battery warranty banner from remote config: the note shown on the warranty
 * screen and the phone number it links to.
 */
@Serializable
data class EBWData(
    val note: String = "",
    val phoneNumber: String = "",
)
