/*
 * Three screen kinds: a PWA screen and two vehicle service screens.
 */
package com.obbetia.vehicleservice.utils

enum class VsScreenType{
    PWA_SCREEN,
    VEHICLE_SERVICE_SCREEN,
    VEHICLE_SERVICE_MAP_SCREEN
}
