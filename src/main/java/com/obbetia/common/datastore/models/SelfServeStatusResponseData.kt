/*
 * Serializable response holding a nullable last-updated timestamp kept as a plain string.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

@Serializable
data class SelfServeStatusResponseData(
    var last_updated_at: String?
)
