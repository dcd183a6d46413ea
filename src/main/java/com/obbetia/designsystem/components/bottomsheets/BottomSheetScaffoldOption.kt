/*
 * Holds the look and behaviour settings for a bottom sheet scaffold, covering swipe, starting
 * sheet state, peek height, expansion, colours and an optional scrim.
 */
package com.obbetia.designsystem.components.bottomsheets

import androidx.compose.material3.SheetValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing

/**
 * Only sheetValue is a var, so it can be reassigned after construction, and equality and copy
 * still include it.
 */
data class BottomSheetScaffoldOption(
    val sheetSwipeEnabled: Boolean = false,
    var sheetValue: SheetValue = SheetValue.PartiallyExpanded,
    val sheetPeekHeight: Dp = AtherSpacing.none,
    val shouldFullyExpand: Boolean = true,
    val sheetContainerColor: Color = AtherColorTokens.Surface.Default.primaryLight,
    val containerColor: Color = AtherColorTokens.Surface.Default.primaryLight,
    // Scrim behavior
    val addScrim: Boolean = false,
    val scrimColor: Color = AtherColorTokens.Surface.Default.primaryAccentDark.copy(alpha = 0.8f)
)
