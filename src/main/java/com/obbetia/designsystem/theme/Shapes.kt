/*
 * Defines a Dp dimension scale and the app's Material3 shape set, and exposes the screen height to
 * composables. Four shape slots come from AtherRadius.
 */
package com.obbetia.designsystem.theme

import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// ─────────────────────────────────────────────────────────────────────────────
// Dimension scale  (unit)
// ─────────────────────────────────────────────────────────────────────────────
internal val unit0:  Dp = 0.dp
/**
 * Private steps are visible only in this file; internal ones are usable across the module.
 */
private val unit1:  Dp = 2.dp
internal val unit2:  Dp = 4.dp
internal val unit3:  Dp = 8.dp
internal val unit4:  Dp = 12.dp
internal val unit5:  Dp = 16.dp
internal val unit6:  Dp = 20.dp
internal val unit7:  Dp = 24.dp
private val unit8:  Dp = 28.dp
internal val unit9:  Dp = 32.dp
internal val unit10: Dp = 36.dp
/**
 * Steps grow by 4dp from unit2 (4dp) to unit11 (40dp), then go to 48, 50, 56 and 64.
 */
internal val unit11: Dp = 40.dp
internal val unit12: Dp = 48.dp
internal val unit13: Dp = 50.dp
private val unit14: Dp = 56.dp
private val unit15: Dp = 64.dp

// ─────────────────────────────────────────────────────────────────────────────
// Shape scale  →  Material3 Shapes, backed by AtherRadius
//
//   shapes.extraSmall →  AtherRadius.xSmall
//   shapes.small      →  AtherRadius.small
//   shapes.medium     →  AtherRadius.medium
//   shapes.large      →  AtherRadius.large
//
// extraLarge keeps the Material3 default.
// ─────────────────────────────────────────────────────────────────────────────
val shapes = Shapes(
    extraSmall = AtherRadius.xSmall,
    small      = AtherRadius.small,
    medium     = AtherRadius.medium,
    large      = AtherRadius.large,
)

val currentScreenHeight: Dp
    /**
     * screenHeightDp is an Int count of dp, so 800 becomes 800.dp. Reading LocalConfiguration
     * makes callers recompose when the configuration changes.
     */
    @Composable get() = LocalConfiguration.current.screenHeightDp.dp
