/*
 * Pairs a list of trips with page data; either may be absent and then decodes as null.
 */
package com.obbetia.connectedplatformlib.dataModels.responseModels

import kotlinx.serialization.Serializable

@Serializable
data class RidesData(
    val trips: List<TripsData>? = null,
    val page: TripsPageData? = null
)
