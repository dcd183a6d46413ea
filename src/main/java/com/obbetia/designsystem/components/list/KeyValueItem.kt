/*
 * Holds a title, a nullable value, and an optional flag and key, which default to false and null.
 */
package com.obbetia.designsystem.components.list

data class KeyValueItem(
    val title: String,
    val value: String?,
    val showInfoToKey: Boolean = false,
    val key: String? = null
)
