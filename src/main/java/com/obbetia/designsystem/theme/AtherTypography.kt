/*
 * Defines the app's text scale as Compose TextStyle values that text components can take directly.
 * Each style fixes font family, size in sp and weight, and all of them share one platformStyle, so
 * changing that shared value changes every style at once. Most steps of the scale come as a Reg
 * and Med pair that differ only in weight, Normal or Medium. Capitalised getters at the end
 * forward to a few of the lowercase styles.
 */
package com.obbetia.designsystem.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object AtherTypography {
    /**
     * The large and display sizes use spaceGrotesk: 80 and 64 sp here, then 48 and 40 sp below.
     */
    val large1Reg = TextStyle(fontFamily = spaceGrotesk, fontSize = 80.sp, fontWeight = FontWeight.Normal, platformStyle = platformStyle)
    val large1Med = TextStyle(fontFamily = spaceGrotesk, fontSize = 80.sp, fontWeight = FontWeight.Medium, platformStyle = platformStyle)
    val large2Reg = TextStyle(fontFamily = spaceGrotesk, fontSize = 64.sp, fontWeight = FontWeight.Normal, platformStyle = platformStyle)
    val large2Med = TextStyle(fontFamily = spaceGrotesk, fontSize = 64.sp, fontWeight = FontWeight.Medium, platformStyle = platformStyle)
    /**
     * Display styles switch font at 40.sp: display2 uses spaceGrotesk and display3 uses
     * neurialGrotesk, at the same size.
     */
    val display1Reg = TextStyle(fontFamily = spaceGrotesk, fontSize = 48.sp, fontWeight = FontWeight.Normal, platformStyle = platformStyle)
    val display1Med = TextStyle(fontFamily = spaceGrotesk, fontSize = 48.sp, fontWeight = FontWeight.Medium, platformStyle = platformStyle)
    val display2Reg = TextStyle(fontFamily = spaceGrotesk, fontSize = 40.sp, fontWeight = FontWeight.Normal, platformStyle = platformStyle)
    val display2Med = TextStyle(fontFamily = spaceGrotesk, fontSize = 40.sp, fontWeight = FontWeight.Medium, platformStyle = platformStyle)
    /**
     * display3 matches display2 in size and weight, so the font family is the only field that
     * tells the two apart.
     */
    val display3Reg = TextStyle(fontFamily = neurialGrotesk, fontSize = 40.sp, fontWeight = FontWeight.Normal, platformStyle = platformStyle)
    val display3Med = TextStyle(fontFamily = neurialGrotesk, fontSize = 40.sp, fontWeight = FontWeight.Medium, platformStyle = platformStyle)
    /**
     * Titles step down through 32, 24 and 20 sp, carrying on the size descent begun by the display
     * styles.
     */
    val title1Reg = TextStyle(fontFamily = neurialGrotesk, fontSize = 32.sp, fontWeight = FontWeight.Normal, platformStyle = platformStyle)
    val title1Med = TextStyle(fontFamily = neurialGrotesk, fontSize = 32.sp, fontWeight = FontWeight.Medium, platformStyle = platformStyle)
    val title2Reg = TextStyle(fontFamily = neurialGrotesk, fontSize = 24.sp, fontWeight = FontWeight.Normal, platformStyle = platformStyle)
    val title2Med = TextStyle(fontFamily = neurialGrotesk, fontSize = 24.sp, fontWeight = FontWeight.Medium, platformStyle = platformStyle)
    val title3Reg = TextStyle(fontFamily = neurialGrotesk, fontSize = 20.sp, fontWeight = FontWeight.Normal, platformStyle = platformStyle)
    val title3Med = TextStyle(fontFamily = neurialGrotesk, fontSize = 20.sp, fontWeight = FontWeight.Medium, platformStyle = platformStyle)
    /**
     * Headline sizes 16, 14 and 12 sp match body1 to body3 with the same family and weights, so
     * headline1Reg and body1Reg compare equal as TextStyle values; editing one group does not
     * change the other.
     */
    val headline1Reg = TextStyle(fontFamily = neurialGrotesk, fontSize = 16.sp, fontWeight = FontWeight.Normal, platformStyle = platformStyle)
    val headline1Med = TextStyle(fontFamily = neurialGrotesk, fontSize = 16.sp, fontWeight = FontWeight.Medium, platformStyle = platformStyle)
    val headline2Reg = TextStyle(fontFamily = neurialGrotesk, fontSize = 14.sp, fontWeight = FontWeight.Normal, platformStyle = platformStyle)
    val headline2Med = TextStyle(fontFamily = neurialGrotesk, fontSize = 14.sp, fontWeight = FontWeight.Medium, platformStyle = platformStyle)
    val headline3Reg = TextStyle(fontFamily = neurialGrotesk, fontSize = 12.sp, fontWeight = FontWeight.Normal, platformStyle = platformStyle)
    val headline3Med = TextStyle(fontFamily = neurialGrotesk, fontSize = 12.sp, fontWeight = FontWeight.Medium, platformStyle = platformStyle)
    val body1Reg = TextStyle(fontFamily = neurialGrotesk, fontSize = 16.sp, fontWeight = FontWeight.Normal, platformStyle = platformStyle)
    val body1Med = TextStyle(fontFamily = neurialGrotesk, fontSize = 16.sp, fontWeight = FontWeight.Medium, platformStyle = platformStyle)
    val body2Reg = TextStyle(fontFamily = neurialGrotesk, fontSize = 14.sp, fontWeight = FontWeight.Normal, platformStyle = platformStyle)
    val body2Med = TextStyle(fontFamily = neurialGrotesk, fontSize = 14.sp, fontWeight = FontWeight.Medium, platformStyle = platformStyle)
    val body3Reg = TextStyle(fontFamily = neurialGrotesk, fontSize = 12.sp, fontWeight = FontWeight.Normal, platformStyle = platformStyle)
    val body3Med = TextStyle(fontFamily = neurialGrotesk, fontSize = 12.sp, fontWeight = FontWeight.Medium, platformStyle = platformStyle)
    /**
     * Med is declared before Reg here; the order has no effect, since each val is built on its
     * own.
     */
    val caption1Med = TextStyle(fontFamily = neurialGrotesk, fontSize = 10.sp, fontWeight = FontWeight.Medium, platformStyle = platformStyle)
    val caption1Reg = TextStyle(fontFamily = neurialGrotesk, fontSize = 10.sp, fontWeight = FontWeight.Normal, platformStyle = platformStyle)
    /**
     * caption2 goes back to spaceGrotesk at 12.sp, larger than caption1 at 10.sp, so caption
     * numbers do not shrink steadily.
     */
    val caption2Med = TextStyle(fontFamily = spaceGrotesk, fontSize = 12.sp, fontWeight = FontWeight.Medium, platformStyle = platformStyle)
    val caption2Reg = TextStyle(fontFamily = spaceGrotesk, fontSize = 12.sp, fontWeight = FontWeight.Normal, platformStyle = platformStyle)
    /**
     * At 8 sp, caption3 is the smallest size in the scale.
     */
    val caption3Reg = TextStyle(fontFamily = neurialGrotesk, fontSize = 8.sp, fontWeight = FontWeight.Normal, platformStyle = platformStyle)
    val caption3Med = TextStyle(fontFamily = neurialGrotesk, fontSize = 8.sp, fontWeight = FontWeight.Medium, platformStyle = platformStyle)

    // The same styles under the capitalised names older screens use.
    @get:JvmName("Title1RegAlias") val Title1Reg get() = title1Reg
    /**
     * Only nine styles have capitalised aliases; adding another one needs its own distinct
     * JvmName.
     */
    @get:JvmName("Title2MedAlias") val Title2Med get() = title2Med
    @get:JvmName("Headline1RegAlias") val Headline1Reg get() = headline1Reg
    @get:JvmName("Headline2RegAlias") val Headline2Reg get() = headline2Reg
    @get:JvmName("Headline2MedAlias") val Headline2Med get() = headline2Med
    @get:JvmName("Body1MedAlias") val Body1Med get() = body1Med
    @get:JvmName("Body2RegAlias") val Body2Reg get() = body2Reg
    @get:JvmName("Body3RegAlias") val Body3Reg get() = body3Reg
    /**
     * Caption1Reg points to the 10 sp neurialGrotesk caption, not to the 12 sp spaceGrotesk
     * caption2.
     */
    @get:JvmName("Caption1RegAlias") val Caption1Reg get() = caption1Reg
}
