/*
 * Holds the texts and button styling for a bottom sheet with a title, body and two buttons. By
 * default the first button uses plain ButtonOptions and the second is an outlined medium button
 * with a dark primary border.
 */
package com.obbetia.designsystem.components

import com.obbetia.designsystem.components.common.ButtonOptions
import com.obbetia.designsystem.components.common.ButtonSize
import com.obbetia.designsystem.components.common.ButtonType
import com.obbetia.designsystem.theme.AtherColorTokens

data class BottomSheetWithTwoButtonViewData(
    val title: String = "",
    val content: String = "",
    val firstBtnText: String = "",
    val secondBtnText: String = "",
    val firstBtnOption: ButtonOptions = ButtonOptions(),
    val secondBtnOption: ButtonOptions = ButtonOptions(
        buttonType = ButtonType.OUTLINE,
        buttonSize = ButtonSize.MEDIUM,
        borderColor = AtherColorTokens.Stroke.primaryDark
    ),
)
