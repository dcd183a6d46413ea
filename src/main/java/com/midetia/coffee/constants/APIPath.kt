/*
 * Holds the relative paths that getAPIURL appends after the base URL and version route.
 * deleteCustomVehicle and fetchUserVehicleList hold the same path string.
 */
package com.midetia.coffee.constants

object APIPath {
    const val getUserDetails = "/me"
    const val fetchUserVehicleList = "/user-vehicle"
    const val createCustomVehicle = "/user-vehicle/create"
    const val createAdminVehicle = "/user-vehicle/map"
    const val deleteAdminVehicle = "/user-vehicle/unmap"
    const val deleteCustomVehicle = "/user-vehicle"
    const val getVehicleMakers  = "/makers"
    const val getVehicleModels = "/maker-vehicles-grid-app"
    const val editUserDetails = "/me/edit"
    const val sessionHistory = "/session-history"
}
