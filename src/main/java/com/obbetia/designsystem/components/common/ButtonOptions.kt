package com.obbetia.designsystem.components.common

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import com.obbetia.designsystem.theme.AtherColorTokens

// Data class for button options
data class ButtonOptions(
    val buttonType: ButtonType = ButtonType.FILLED,
    val buttonSize: ButtonSize = ButtonSize.MEDIUM,
    val contentColor: Color = getDefaultContentColor(buttonType),
    val backgroundColor: Color = AtherColorTokens.Surface.Default.primaryDark,
    val borderColor: Color = AtherColorTokens.Stroke.primaryDark,

    @DrawableRes val leadingIcon: Int? = null,
    @DrawableRes val trailingIcon: Int? = null,
    val leadingIconColor: Color = AtherColorTokens.Icons.primaryOnDark,
    val trailingIconColor: Color = AtherColorTokens.Icons.primaryOnDark,
    val enabled: Boolean = true,
    val isLoading: Boolean = false,
    val safeClick: Boolean = true,
)
