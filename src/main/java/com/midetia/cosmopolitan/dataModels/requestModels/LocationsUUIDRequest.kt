/*
 * Serializable model holding a single string, stored under the key location_uuid.
 */
package com.midetia.cosmopolitan.dataModels.requestModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LocationsUUIDRequest(@SerialName("location_uuid") val locationUuid: String)
