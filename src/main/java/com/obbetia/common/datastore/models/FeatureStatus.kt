/*
 * Stores one feature's chip and sheet display timestamps plus its click and visibility flags.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding accepts input with missing fields.
 */
@Serializable
data class FeatureStatus(
    val newChipShownTimestamp : Long? = null,
    val newFeatureClicked : Boolean = false,
    val isFeatureSheetShownToday : Boolean = false,
    val sheetLastShownTimestamp : Long? = null,
    val shouldShowChip : Boolean = false,
)
