package com.obbetia.designsystem.components.scooterCards

import androidx.compose.runtime.Composable

// 缓存的可组合Lambda
internal val emptySelectedCard: @Composable () -> Unit = {
    ScooterCard(
        scooterId = "",
        name = "",
        isSelected = true,
        registrationNumber = "",
        scooterImage = "",
        onScooterClicked = { _, _, _, _ -> }
    )
}
