/*
 * Serializable model that pairs an optional title and sub-text, both null by default, with
 * required button options.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

@Serializable
data class ButtonParams(
    val title: String? = null,
    val subText: String? = null,
    val buttonOptions: SheetButtonOptions
)
