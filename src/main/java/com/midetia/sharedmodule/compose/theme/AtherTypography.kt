/*
 * Defines three fixed text styles that share one font family and platform style and differ only in
 * size and weight: 10sp medium, 12sp normal and 14sp normal.
 */
package com.midetia.sharedmodule.compose.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object AtherTypography {
    /**
     * This is the smallest style and the only one with medium weight.
     */
    val caption1Med = TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = neurialGrotesk,
        platformStyle = platformStyle
    )

    val headline3Reg = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = neurialGrotesk,
        platformStyle = platformStyle
    )

    val headline2Reg = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = neurialGrotesk,
        platformStyle = platformStyle
    )
}
