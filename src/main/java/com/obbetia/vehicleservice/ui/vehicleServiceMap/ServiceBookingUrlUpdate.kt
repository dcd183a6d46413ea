/*
 * Returns the view model's PWA booking URL for the selected scooter's VIN when isEmptyString
 * rejects that VIN; otherwise returns the input unchanged, possibly null.
 */
package com.obbetia.vehicleservice.ui.vehicleServiceMap

import com.obbetia.vehicleservice.utils.isEmptyString

fun VehicleServiceMapFragment.updateServiceBookingUrl(serviceBookingUrl: String?): String? {
    var updatedUrl: String? = serviceBookingUrl
    val selectedScooter = dataStoreViewModel.getUserSession().selectedScooter
    val vin = selectedScooter?.vin
    if (!isEmptyString(vin)) {
        updatedUrl = vehicleServiceViewModel.getServiceBookingPwaUrl(vin.orEmpty())
    }
    return updatedUrl
}
