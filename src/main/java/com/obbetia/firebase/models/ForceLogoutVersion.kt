/*
 * Serializable pair of per-platform force-logout version strings; a missing key decodes to the
 * field's empty default.
 */
package com.obbetia.firebase.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ForceLogoutVersion(
    @SerialName("android_force_logout_version")
    val androidForceLogoutVersion: String = "",

    @SerialName("ios_force_logout_version")
    val iosForceLogoutVersion: String = ""
)
