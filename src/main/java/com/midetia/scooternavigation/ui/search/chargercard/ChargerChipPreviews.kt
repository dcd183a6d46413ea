/*
 * Holds a preview lambda that renders ChargerChip from fixed sample ChargerChipData built from two
 * strings and the success text colour token.
 */
package com.midetia.scooternavigation.ui.search.chargercard

import androidx.compose.runtime.Composable
import com.obbetia.designsystem.theme.AtherColorTokens

internal object ChargerChipPreviews {
    val preview: @Composable () -> Unit = {
        ChargerChip(
            charger = ChargerChipData(
                "Chargers",
                "",
                AtherColorTokens.Text.success
            )
        )
    }
}
