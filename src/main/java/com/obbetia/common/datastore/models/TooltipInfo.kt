/*
 * Serializable record of whether a tooltip, by id, was shown, dismissed or had its first action
 * clicked.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

@Serializable
data class TooltipInfo(
    val id: Int,
    val shown: Boolean,
    val isDismissed: Boolean = false,
    val cta1Clicked: Boolean = false,
)
