/*
 * Holds parameters without @Serializable; aggregationUnit defaults to "days" and interval to the
 * string "7".
 */
package com.obbetia.connectedplatformlib.dataModels.requestModels

data class RideHighLightsRequest(
    val scooterid: String, 
    val aggregationUnit: String = "days", 
    val interval: String = "7"
)
