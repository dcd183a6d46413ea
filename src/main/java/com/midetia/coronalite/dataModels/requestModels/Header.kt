/*
 * Serializable request header: the token is required, while source app and version name default to
 * null when callers omit them.
 */
package com.midetia.coronalite.dataModels.requestModels

import com.midetia.coronalite.constants.SourceApp
import kotlinx.serialization.Serializable

@Serializable
data class Header(
    val token: String,
    val sourceApp: SourceApp? = null,
    val versionName: String? = null
)
