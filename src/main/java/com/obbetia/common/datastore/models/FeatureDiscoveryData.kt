/*
 * Holds three serializable boolean flags, each false unless set, including when missing from
 * decoded data.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

@Serializable
data class FeatureDiscoveryData(
    val liveLocationDiscovery: Boolean = false,
    val pmsDiscovery: Boolean = false,
    val alexaDiscovery: Boolean = false
)
