/*
 * Holds a serializable entry with distance, duration, status, id, attributes and label, all
 * optional and null by default.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

/**
 * Keys absent from decoded input take their null defaults; duration also uses DistanceData.
 */
@Serializable
data class ServiceCenterData (
    var distance: DistanceData? = null,
    var duration: DistanceData? = null,
    var status: String? = null,
    var id: Int? = null,
    var attributes: ServiceCenterDetails? = null,
    var label: String? = null
)
