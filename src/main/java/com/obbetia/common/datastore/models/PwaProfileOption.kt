/*
 * Serializable profile option whose defaults let JSON with missing keys still decode.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PwaProfileOption(
    val text: String = "",
    val icon: String = "",
    val enabled: Boolean = false,
    @SerialName("url_link")
    val urlLink: String = "",
    @SerialName("android_app_version")
    val appVersion: String? = null,
)
