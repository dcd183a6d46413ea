/*
 * Serializable holder for an optional alexa list of command types, null by default.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

@Serializable
data class VoiceAssistantModel(
    val alexa: List<CommandType>? = null,
)
