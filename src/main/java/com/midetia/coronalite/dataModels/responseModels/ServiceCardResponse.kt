/*
 * Models a service card response in which every part defaults to null when its key is absent, and
 * timeline entries may themselves be null.
 */
package com.midetia.coronalite.dataModels.responseModels

import kotlinx.serialization.Serializable

@Serializable
data class ServiceCardResponse(
    val meta: ServiceCardMeta? = null,
    val data: ServiceCardData? = null,
    val serviceCentreLocator: ServiceCentreLocator? = null,
    val serviceTimeline: List<ServiceTimeline?>? = null
)
