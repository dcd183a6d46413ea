/*
 * Carries a banner's title, background colour and text lines for kotlinx.serialization.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent JSON keys decode as empty strings or an empty list.
 */
@Serializable
data class IncognitoBannerData(
    val title: String = "",
    @SerialName("bg_color")
    val bgColor: String = "",
    @SerialName("attributed_texts")
    val attributedTexts: List<String> = emptyList()
)
