/*
 * Bundles a warranty entry's resource ids, WarrantyType, optional status texts and odometer
 * reading, plus EBW data defaulting to EBW().
 */
package com.obbetia.home.ui.vehicleScreen.warranty.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class WarrantyDetails(
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    val type: WarrantyType,
    val status: String? = "",
    val latestOdoReading: Long? = null,
    val warrantyDescription: String? = null,
    val ebwData: EBW = EBW(),
    val message: String? = ""
)
