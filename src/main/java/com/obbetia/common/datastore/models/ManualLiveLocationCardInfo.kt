/*
 * Holds a manual live-location card's title, description, icon and banner URLs and nested
 * incognito banner data, read and written with kotlinx.serialization.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent keys decode to empty strings or a default
 * IncognitoBannerData; SerialName maps three properties to snake_case keys.
 */
@Serializable
data class ManualLiveLocationCardInfo(
    val title: String = "",
    @SerialName("icon_url")
    val trailingIconUrl: String = "",
    val description: String = "",
    @SerialName("banner_image_url")
    val bannerImageUrl: String = "",
    @SerialName("incognito_banner_data")
    val incognitoBannerData: IncognitoBannerData = IncognitoBannerData()
)
