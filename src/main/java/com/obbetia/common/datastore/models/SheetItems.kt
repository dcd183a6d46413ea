/*
 * Serializable sheet entry of optional title, icon and description strings, each null when absent
 * from input.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

@Serializable
data class SheetItems(
    val title: String? = null,
    val icon: String? = null,
    val description: String? = null,
)
