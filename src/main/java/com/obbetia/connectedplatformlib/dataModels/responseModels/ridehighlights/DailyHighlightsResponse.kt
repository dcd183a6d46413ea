/*
 * Models a serializable response that carries a message and a list of daily highlight entries.
 */
package com.obbetia.connectedplatformlib.dataModels.responseModels.ridehighlights

import kotlinx.serialization.Serializable

@Serializable
data class DailyHighlightsResponse(
    val data : List<DailyHighlightsData>,
    val message : String
){
    @Serializable
    data class DailyHighlightsData(
        val distance : Double,
        val timestamp :Long
    )
}
