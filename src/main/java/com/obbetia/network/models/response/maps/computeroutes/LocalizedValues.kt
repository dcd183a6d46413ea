/*
 * Serializable distance, duration and static duration, each defaulting to a new instance so absent
 * JSON keys still decode.
 */
package com.obbetia.network.models.response.maps.computeroutes

import kotlinx.serialization.Serializable

@Serializable
data class LocalizedValues(val distance: Distance = Distance(), val duration: Duration = Duration(), val staticDuration: StaticDuration = StaticDuration())
