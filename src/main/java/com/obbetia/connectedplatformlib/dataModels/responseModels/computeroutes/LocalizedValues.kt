/*
 * Groups distance, duration and static-duration values; each defaults to a fresh instance, so
 * absent fields still decode.
 */
package com.obbetia.connectedplatformlib.dataModels.responseModels.computeroutes

import kotlinx.serialization.Serializable

@Serializable
data class LocalizedValues(
    val distance: Distance = Distance(),
    val duration: Duration = Duration(),
    val staticDuration: StaticDuration = StaticDuration(),
)
