/*
 * Serializable holder for a nullable success flag and a nullable message string.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

@Serializable
data class SelfServeFeedbackResponse(
    var success: Boolean?,
    var message: String?
)
