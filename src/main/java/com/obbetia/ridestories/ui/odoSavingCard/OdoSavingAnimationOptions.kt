/*
 * Holds grid size, a Compose modifier and a Boolean callback, with defaults of one column and two
 * rows.
 */
package com.obbetia.ridestories.ui.odoSavingCard

import androidx.compose.ui.Modifier

data class OdoSavingAnimationOptions(
    val columns: Int = 1,
    val rows: Int = 2,
    val modifier: Modifier = Modifier,
    val animationState: (Boolean) -> Unit = { },
)
