package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

/**
 * Answer of GET api/v1/stores: the service centres near the asked place. isAlternative marks
 * centres sent because none is near it.
 */
@Serializable
data class ServiceCenterResponse(
    var data: List<ServiceCenterData> = emptyList(),
    var pagination: Pagination? = null,
    var isAlternative: Boolean? = null,
)
