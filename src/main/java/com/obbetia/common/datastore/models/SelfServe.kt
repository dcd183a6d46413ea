/*
 * Response wrapper with a nullable success flag, a nullable data list and a message that has no
 * default.
 */
package com.obbetia.common.datastore.models

import java.util.ArrayList
import kotlinx.serialization.Serializable

@Serializable
data class SelfServe(
    var success: Boolean? = null,
    val data: ArrayList<SelfServeData>?,
    var message: String
)

/**
 * Default selected position of -1, which lies below every zero-based index.
 */
const val DEFAULT_SELECTED_POSITION = -1
