/*
 * Pairs an optional list of savings milestones with optional odometer milestone data, both null
 * when absent.
 */
package com.obbetia.connectedplatformlib.dataModels.responseModels

import kotlinx.serialization.Serializable

@Serializable
data class OdoSavingsHighlightsData(
    val savings : List<MilestonesSavingsData>? = null,
    val odo : MilestonesOdoData? = null
)
