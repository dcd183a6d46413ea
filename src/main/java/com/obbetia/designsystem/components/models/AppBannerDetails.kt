/*
 * Mutable holder for a banner's step, texts, image and per-platform link URLs, defaulting to zero
 * and empty strings.
 */
package com.obbetia.designsystem.components.models

data class AppBannerDetails(
    var step: Int = 0,
    var title: String = "",
    var description: String = "",
    var image_url: String = "",
    var link_text: String = "",
    var link_url_android: String = "",
    var link_url_ios: String = ""
)
