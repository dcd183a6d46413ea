/*
 * Serializable set of three optional filter strings; each stays null unless set.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

@Serializable
data class KsrFilterAttributes(
    var generation: String? = null,
    var model: String? = null,
    var platform: String? = null,
)
