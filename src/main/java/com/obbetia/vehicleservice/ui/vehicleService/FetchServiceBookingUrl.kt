/*
 * Stores the service-booking PWA URL in the caller's ObjectRef, built from the VIN of the
 * session's selected scooter. When isEmptyString reports the VIN as empty, the ref keeps its
 * previous value.
 */
package com.obbetia.vehicleservice.ui.vehicleService

import com.obbetia.vehicleservice.utils.isEmptyString

import kotlin.jvm.internal.Ref

private fun VehicleServiceFragment.fetchServiceBookingUrl(serviceBookingUrl: Ref.ObjectRef<String>) {
    val vin = vehicleServiceViewModel.sessionManager.getUserSession().selectedScooter?.vin
    if(!isEmptyString(vin)) {
        serviceBookingUrl.element =
            vehicleServiceViewModel.getServiceBookingPwaUrl(vin.orEmpty())
    }
}
