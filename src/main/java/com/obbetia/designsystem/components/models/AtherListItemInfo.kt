/*
 * Immutable list item settings: title and description with text styles, optional leading icon,
 * tint and id, and a line limit.
 */
package com.obbetia.designsystem.components.models

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherTypography

/**
 * noOfLines defaults to Integer.MAX_VALUE, so there is no practical line limit; the default styles
 * copy theme typography with token colours.
 */
data class AtherListItemInfo(
    val title: String = "",
    val titleStyle: TextStyle = AtherTypography.headline2Med.copy(color = AtherColorTokens.Text.primaryOnLight),
    val description: String = "",
    val descriptionStyle: TextStyle = AtherTypography.body3Reg.copy(
        color = AtherColorTokens.Text.secondary,
        lineHeight = 14.sp
    ),
    val leadingIcon: Int? = null,
    val leadingIconTintColor: Color? = null,
    val noOfLines: Int = Integer.MAX_VALUE,
    val id: Int? = null
)
