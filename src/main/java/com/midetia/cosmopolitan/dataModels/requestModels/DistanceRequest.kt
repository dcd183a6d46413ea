/*
 * Serializable distance request: source and destination coordinates plus an API key.
 */
package com.midetia.cosmopolitan.dataModels.requestModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing coordinates decode as 0.0; googleAPIKEY uses serial name key.
 */
@Serializable
class DistanceRequest(
    val sourceLatitude: Double? =0.0,
    val sourceLongitude:Double?=0.0,
    val destinationLatitude:Double?=0.0,
    val destinationLongitude:Double?=0.0,
    @SerialName("key")
    val googleAPIKEY: String = ""
)
