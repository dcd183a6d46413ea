package com.midetia.scooternavigation.ui.search.chargercard

import androidx.compose.ui.graphics.Color

/**
 * Data class representing a chip badge to display on the charger card.
 */
data class ChargerChipData(
    val title: String,
    val description: String,
    val descriptionColor: Color = Color.Unspecified
)
