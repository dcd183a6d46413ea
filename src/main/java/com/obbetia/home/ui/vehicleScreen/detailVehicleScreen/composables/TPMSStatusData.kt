/*
 * Holds the icon resource id and text that a tyre status resolves to.
 */
package com.obbetia.home.ui.vehicleScreen.detailVehicleScreen.composables

data class TPMSStatusData(
    val icon: Int,
    val status: String
)
