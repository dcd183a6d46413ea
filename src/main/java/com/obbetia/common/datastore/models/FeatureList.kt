/*
 * Serializable enum with one constant, which kotlinx.serialization encodes by its name by default.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

@Serializable
enum class FeatureList {
    VOICE_ASSISTANCE
}
