/*
 * Holds a single string field as a kotlinx-serializable data class.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

@Serializable
data class AtherBaseUrl(
    val awsServiceCenterMarker: String
)
