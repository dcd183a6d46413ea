/*
 * Serializable wrapper that nests one required KsrFilterAttributes under an attributes field.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

@Serializable
data class KsrFilterData(
    var attributes: KsrFilterAttributes,
)
