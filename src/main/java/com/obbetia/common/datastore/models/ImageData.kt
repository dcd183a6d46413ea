package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

/**
 * Image data
 */
@Serializable
data class ImageData(
    var url: String? = null,
    var thumbnail: String?
)
