/*
 * Builds the full request URL for an event type by joining the server base URL, a version route
 * and a path from APIPath. All three parts are read from ServerURL on every call, so current
 * values are used. The when is returned as a value and covers every AtherEventType, so a new enum
 * value won't compile until it gets a branch.
 */
package com.midetia.coffee.constants

import com.midetia.coffee.helpers.ServerURL

fun getAPIURL(method: AtherEventType): String {
    val baseUrl = ServerURL.getBaseURL()
    val v1Route = ServerURL.getV1Route()
    val v2Route = ServerURL.getV2Route()
    return when (method) {
        // For example, this branch yields the base URL, the V2 route, then "/me".
        AtherEventType.GET_USER_DETAILS -> {
            "${baseUrl}${v2Route}${APIPath.getUserDetails}"
        }
        AtherEventType.FETCH_USER_VEHICLE_LIST -> {
            "${baseUrl}${v1Route}${APIPath.fetchUserVehicleList}"
        }
        AtherEventType.CREATE_CUSTOM_VEHICLE -> {
            "${baseUrl}${v2Route}${APIPath.createCustomVehicle}"
        }
        AtherEventType.MAP_ADMIN_VEHICLE -> {
            "${baseUrl}${v2Route}${APIPath.createAdminVehicle}"
        }
        AtherEventType.GET_VEHICLE_MAKERS -> {
            "${baseUrl}${v1Route}${APIPath.getVehicleMakers}"
        }
        AtherEventType.GET_VEHICLE_MODELS -> {
            "${baseUrl}${v1Route}${APIPath.getVehicleModels}"
        }
        AtherEventType.DELETE_CUSTOM_VEHICLE -> {
            "${baseUrl}${v1Route}${APIPath.deleteCustomVehicle}"
        }
        AtherEventType.DELETE_ADMIN_VEHICLE -> {
            "${baseUrl}${v1Route}${APIPath.deleteAdminVehicle}"
        }
        AtherEventType.EDIT_USER_DETAILS -> {
            "${baseUrl}${v2Route}${APIPath.editUserDetails}"
        }
        AtherEventType.SESSION_HISTORY -> {
            "${baseUrl}${v1Route}${APIPath.sessionHistory}"
        }
    }

}
