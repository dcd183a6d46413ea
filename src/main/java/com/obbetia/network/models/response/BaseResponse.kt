/*
 * Open serializable model whose four nullable fields default to null, so JSON without those keys
 * still decodes.
 */
package com.obbetia.network.models.response

import kotlinx.serialization.Serializable

@Serializable
open class BaseResponse(
    val message: String? = null,
    val statusCode: Int? = null,
    val status: String? = null,
    val error: String? = null
)
