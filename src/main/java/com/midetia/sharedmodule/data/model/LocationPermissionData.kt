/*
 * Three mutable flags for location, GPS and search state, all false by default.
 */
package com.midetia.sharedmodule.data.model

class LocationPermissionData(
    var location : Boolean = false,
    var gps : Boolean = false,
    var search : Boolean = false
)
