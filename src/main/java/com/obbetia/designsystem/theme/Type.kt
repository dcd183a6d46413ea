/*
 * Sets up two font families with four weights each, a text option that drops font padding, and the
 * Material typography used by every theme in Theme.kt. The typography maps each display, headline,
 * title, body and label slot to a shared token style, so screens restyle text by slot rather than
 * by font.
 */
package com.obbetia.designsystem.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.obbetia.designsystem.R

/**
 * Compose picks the file whose weight matches the requested FontWeight. A weight that is not
 * registered, such as SemiBold, resolves to the closest of these four.
 */
internal val neurialGrotesk = FontFamily(
    Font(R.font.neurialgrotesk_regular, weight = FontWeight.Normal),
    Font(R.font.neurialgrotesk_medium, weight = FontWeight.Medium),
    Font(R.font.neurialgrotesk_bold, weight = FontWeight.Bold),
    Font(R.font.neurialgrotesk_light, weight = FontWeight.Light)
)

val spaceGrotesk = FontFamily(
    Font(R.font.space_grotesk_regular, weight = FontWeight.Normal),
    Font(R.font.space_grotesk_medium, weight = FontWeight.Medium),
    Font(R.font.space_grotesk_bold, weight = FontWeight.Bold),
    Font(R.font.space_grotesk_light, weight = FontWeight.Light)
)


/**
 * With includeFontPadding false, Android adds no extra top and bottom padding for tall glyphs, so
 * the text box height follows the line metrics alone.
 */
internal val platformStyle = PlatformTextStyle(includeFontPadding = false)


/**
 * Label slots take the caption tokens. Body slots take the Reg variants, while display, headline,
 * title and label slots take Med variants.
 */
val typography = Typography(
    // Display styles
    displayLarge = AtherTypography.display1Med,
    displayMedium = AtherTypography.display2Med,
    displaySmall = AtherTypography.display3Med,

    // Headline styles
    headlineLarge = AtherTypography.headline1Med,
    headlineMedium = AtherTypography.headline2Med,
    headlineSmall = AtherTypography.headline3Med,

    // Title styles
    titleLarge = AtherTypography.title1Med,
    titleMedium = AtherTypography.title2Med,
    titleSmall = AtherTypography.title3Med,

    // Body styles
    bodyLarge = AtherTypography.body1Reg,
    bodyMedium = AtherTypography.body2Reg,
    bodySmall = AtherTypography.body3Reg,
    // Label styles

    labelLarge = AtherTypography.caption1Med,
    labelMedium = AtherTypography.caption2Med,
    labelSmall = AtherTypography.caption3Med

)

/**
 * Display face of the voice-assistant command cards. The app bundles no Bank Gothic font file, so
 * the platform sans-serif stands in.
 */
val BankGothicFontFamily: FontFamily = FontFamily.SansSerif
