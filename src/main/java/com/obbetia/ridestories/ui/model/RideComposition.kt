/*
 * Pairs a ride mode with its percentage share and distance text.
 */
package com.obbetia.ridestories.ui.model

import com.obbetia.common.datastore.models.ModeDetails

data class RideComposition(
    val rideModePercentage: Double,
    val rideModeDistance: String?,
    val mode: ModeDetails?
)
