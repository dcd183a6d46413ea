/*
 * A serializable record that pairs a device name with its address string.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

@Serializable
data class SharedDeviceInfo(
    val name: String,
    val address: String
)
