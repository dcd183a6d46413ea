/*
 * Pairs distance and duration, both parsed in the Distance text shape, null when absent.
 */
package com.midetia.cosmopolitan.dataModels.httpResponseModels

import kotlinx.serialization.Serializable

@Serializable
data class DistanceList(
    val distance: Distance?=null,
    val duration:Distance?=null
)
