/*
 * Bundles a card's title with optional distance strings and milestone savings entries; each
 * omitted field defaults to null.
 */
package com.obbetia.ridestories.ui.model

import com.obbetia.connectedplatformlib.dataModels.responseModels.MilestonesSavingsData

data class OdoSavingCardContent(
    val title: String,
    val avgDistance: String? = null,
    val longestDistance: String? = null,
    val distanceThisMonth: String? = null,
    val listOfAchievements: List<MilestonesSavingsData>? = null
)
