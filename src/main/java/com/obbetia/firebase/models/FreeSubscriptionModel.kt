/*
 * Decodes the free_subscription key into a string list; with no default value, that key is
 * required.
 */
package com.obbetia.firebase.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FreeSubscriptionModel(
    @SerialName("free_subscription")
    val freeSubscriptionModelList: List<String>,
)
