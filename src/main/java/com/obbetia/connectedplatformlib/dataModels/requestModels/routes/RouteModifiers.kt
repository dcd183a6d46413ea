/*
 * Holds three serializable avoidance flags, each false by default, so RouteModifiers() avoids
 * nothing.
 */
package com.obbetia.connectedplatformlib.dataModels.requestModels.routes

import kotlinx.serialization.Serializable

@Serializable
data class RouteModifiers(
val avoidTolls: Boolean = false,
val avoidHighways: Boolean = false,
val avoidFerries: Boolean = false
)
