/*
 * Serializable avoidance flags for tolls, highways and ferries, each false unless set.
 */
package com.obbetia.network.models.request

import kotlinx.serialization.Serializable

@Serializable
data class RouteModifiers(
    val avoidTolls: Boolean = false,
    val avoidHighways: Boolean = false,
    val avoidFerries: Boolean = false
)
