/*
 * Wraps a mutable, nullable list of KsrFilterData for kotlinx.serialization, and it stays null
 * when the key is absent.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

@Serializable
data class KsrFilter(
    var data : List<KsrFilterData>? = null
)
