/*
 * Groups the charger icons that have their own selected drawable.
 */
package com.obbetia.maps

val chargerIcons: List<AtherMarkerIcon> = listOf(
    AtherMarkerIcon.ChargerAvailable,
    AtherMarkerIcon.ChargerInUse,
    AtherMarkerIcon.ChargerInMaintenance
)
