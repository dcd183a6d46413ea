/*
 * Models a serializable response that carries a message and a list of LifetimeHighlightsData
 * entries imported from the parent responseModels package.
 */
package com.obbetia.connectedplatformlib.dataModels.responseModels.ridehighlights

import com.obbetia.connectedplatformlib.dataModels.responseModels.LifetimeHighlightsData
import kotlinx.serialization.Serializable

@Serializable
data class LifetimeHighlightsResponse(
    val data: List<LifetimeHighlightsData>,
    val message: String
)
