/*
 * Serializable wrapper pairing SelfServeData with a message; success defaults to null when absent.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

/**
 * data and message have no defaults, so decoding input missing either fails.
 */
@Serializable
data class SelfServeSubCategory(
    var success: Boolean? = null,
    val data: SelfServeData,
    var message: String
)
