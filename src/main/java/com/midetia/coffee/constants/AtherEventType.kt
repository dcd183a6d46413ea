/*
 * Names each server call; getAPIURL maps every value to its URL and version route.
 */
package com.midetia.coffee.constants

enum class AtherEventType {
    CREATE_CUSTOM_VEHICLE,
    MAP_ADMIN_VEHICLE,
    DELETE_CUSTOM_VEHICLE,
    DELETE_ADMIN_VEHICLE,
    FETCH_USER_VEHICLE_LIST,
    GET_VEHICLE_MAKERS,
    GET_VEHICLE_MODELS,
    GET_USER_DETAILS,
    EDIT_USER_DETAILS,
    SESSION_HISTORY

}
