/*
 * Two vehicle service screen kinds: a list and a map.
 */
package com.obbetia.vehicleservice.utils

enum class VehicleServiceScreenType{
    VEHICLE_SERVICE_LIST,
    VEHICLE_SERVICE_MAP
}
