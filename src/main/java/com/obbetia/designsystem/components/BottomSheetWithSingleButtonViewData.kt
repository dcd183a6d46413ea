/*
 * Holds the content and button styling for the single-button bottom sheet. Because every field has
 * a default, a no-argument instance has no icon, empty texts and an enabled, filled, medium button
 * with a transparent border.
 */
package com.obbetia.designsystem.components

import androidx.compose.ui.graphics.Color

import com.obbetia.designsystem.components.common.ButtonOptions
import com.obbetia.designsystem.components.common.ButtonSize
import com.obbetia.designsystem.components.common.ButtonType
import com.obbetia.designsystem.theme.AtherColorTokens

data class BottomSheetWithSingleButtonViewData(
    val resId: Int? = null,
    val title: String = "",
    val subTitle: String = "",
    val buttonText: String = "",
    val buttonOptions: ButtonOptions = ButtonOptions(
        buttonType = ButtonType.FILLED,
        buttonSize = ButtonSize.MEDIUM,
        contentColor = AtherColorTokens.Surface.Default.primaryDark,
        borderColor = Color.Transparent,
        enabled = true
    ),
)
