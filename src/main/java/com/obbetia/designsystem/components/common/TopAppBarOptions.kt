/*
 * Holds top app bar settings with defaults: LARGE size, LIGHT mode, AtherSpacing.XLarge icon size
 * and a nullable navigation drawable id.
 */
package com.obbetia.designsystem.components.common

import androidx.annotation.DrawableRes
import androidx.compose.ui.unit.Dp
import com.obbetia.designsystem.R
import com.obbetia.designsystem.theme.AtherSpacing

data class TopAppBarOptions(
    val topAppBarSize: TopAppBarSize = TopAppBarSize.LARGE,
    val topAppBarMode: TopAppBarMode = TopAppBarMode.LIGHT,
    val navIconSize: Dp = AtherSpacing.XLarge,
    @DrawableRes
    val navigationIcon: Int? = R.drawable.ic_arrow_left_20
)
