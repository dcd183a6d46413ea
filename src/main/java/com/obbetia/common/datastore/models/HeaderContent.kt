package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

/**
 * Header content
 */
@Serializable
data class HeaderContent(
    val header: String? = null,
    var image: String? = null,
    var imageUrl: String? = null
)
