/*
 * Holds the decoded JSON reply of a distance request: its error message, status and list of
 * routes.
 */
package com.midetia.cosmopolitan.dataModels.httpResponseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to an empty string or a null route list.
 */
@Serializable
data class GoogleApiDistanceResponse(


    @SerialName("error_message")
    val errorMessage: String? = "",
    val status: String? = "",

    @SerialName("routes")
    val routesList: List<Routes?>? = null

)
