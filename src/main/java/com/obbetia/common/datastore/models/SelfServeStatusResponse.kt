/*
 * Serializable status reply; success defaults to null, but data and message have no defaults, so
 * decoding needs both keys present.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

@Serializable
data class SelfServeStatusResponse(
    var success: Boolean? = null,
    val data: SelfServeStatusResponseData?,
    var message: String?
)
