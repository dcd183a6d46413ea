/*
 * Declares the service states UPCOMING and ONGOING, plus a third value, OTHER.
 */
package com.obbetia.home.ui.vehicleScreen.detailVehicleScreen

enum class VehicleServiceStatus {

    UPCOMING,

    ONGOING,

    OTHER

}
