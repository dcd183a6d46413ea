/*
 * Models a JSON body whose "userVehicles" array is decoded into UserVehicle items.
 */
package com.midetia.coffee.dataModels.httpResponseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When the "userVehicles" key is absent, the list is null rather than empty.
 */
@Serializable
data class UserVehiclesResponse(@SerialName("userVehicles") val userVehicles: List<UserVehicle>? = null)
