/*
 * Builds the app's text styling from one font family. Four weight entries form neurialGrotesk,
 * which becomes the default family for the Material Typography. Extension functions return copies
 * of a style with its weight or family swapped. Two standalone styles add a platform option that
 * the Typography styles leave out.
 */
package com.midetia.sharedmodule.compose.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.midetia.sharedmodule.R

/**
 * Weight 300 reuses the regular font file, so light text draws with the same glyphs as regular
 * text.
 */
private val light = Font(R.font.neurialgrotesk_regular, FontWeight.W300)

private val regular = Font(R.font.neurialgrotesk_regular, FontWeight.W400)

private val medium = Font(R.font.neurialgrotesk_medium, FontWeight.W500)

/**
 * Bold (W700) maps to the medium font file, so toBoldFontWeight and Header2Bold draw medium
 * glyphs.
 */
private val bold = Font(R.font.neurialgrotesk_medium, FontWeight.W700)

val neurialGrotesk = FontFamily(light, regular, medium, bold)

/**
 * Turns off extra font padding; only Header2Bold and Body set this option.
 */
internal val platformStyle = PlatformTextStyle(
    includeFontPadding = false
)

/**
 * Styles without a fontFamily inherit neurialGrotesk, but button and overline set
 * FontFamily.Default, so they render in the platform font instead.
 */
val Typography = Typography(
    defaultFontFamily = neurialGrotesk,
    h1 = TextStyle(
        fontSize = 35.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 40.sp
    ),
    h2 = TextStyle(
        fontSize = 29.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 36.sp
    ),
    h3 = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 28.sp
    ),
    h4 = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 24.sp
    ),
    h5 = TextStyle(
        fontSize = 17.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 24.sp
    ),
    h6 = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Medium
    ),
    subtitle2 = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium
    ),
    body2 = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal
    ),
    caption = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal
    ),
    button = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.W400,
        fontFamily = FontFamily.Default,
        lineHeight = 20.sp
    ),
    overline = TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.Default,
        lineHeight = 12.sp
    )
)

/**
 * copy returns a new TextStyle, so the receiver and shared styles such as the Typography entries
 * stay unchanged; the other helpers below work the same way.
 */
fun TextStyle.toNormalFontWeight() = this.copy(
    fontWeight = FontWeight.Normal
)

fun TextStyle.toMediumFontWeight() = this.copy(
    fontWeight = FontWeight.Medium
)

fun TextStyle.toBoldFontWeight() = this.copy(
    fontWeight = FontWeight.Bold
)

fun TextStyle.toNeurialGroteskFontFamily() = this.copy(
    fontFamily = neurialGrotesk
)

/**
 * Bold second-level heading (20 sp), used for dialog titles such as AlertBox's.
 */
val Header2Bold = TextStyle(
    fontSize = 20.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = neurialGrotesk,
    platformStyle = platformStyle
)

/**
 * Regular body text (14 sp).
 */
val Body = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = neurialGrotesk,
    platformStyle = platformStyle
)
