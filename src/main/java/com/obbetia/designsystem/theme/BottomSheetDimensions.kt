/*
 * Sealed set of bottom sheet kinds, each carrying a fixed height, 350 dp for charger details.
 */
package com.obbetia.designsystem.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

sealed class BottomSheetDimensions(val height: Dp) {
    object ChargerDetails : BottomSheetDimensions(350.dp)
}
