package com.obbetia.common.datastore.models

/**
 * Kind of a [Place]; the lowercase name is what the scooter database stores as a favourite's type.
 */
enum class PlaceType {
    HOME,
    WORK,
    CHARGER,
    AREA,
    LOCATION,
}
