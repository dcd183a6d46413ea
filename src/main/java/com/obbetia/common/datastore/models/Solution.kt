/*
 * Serializable solution record; only id has a default, so each other field must be passed, even as
 * null.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

@Serializable
data class Solution(
    var id: Int? = null,
    var title: String?,
    var subTitle: String?,
    var instructions: String?,
    var video: String?,
    var image: ImageData?,
    var assetLabel: String?
)
