/*
 * Declares the app's palette as top-level Color constants written as 0xAARRGGBB literals, so the
 * first byte after 0x is alpha. The theme and gradient code in this package refers to these colors
 * by name.
 */
package com.midetia.sharedmodule.compose.theme

import androidx.compose.ui.graphics.Color

val Gunmetal = Color(0xFF262D36)
val LuxuryBlack = Color(0xFF191919)
val DarkGunmetal = Color(0xFF1E242B)
val CharlestonGreen = Color(0xFF282828)
val AntiFlashWhite = Color(0xFFF2F5F7)
val Platinum = Color(0xFFE5E5E5)
val DarkElectricBlue = Color(0xFF636D7A)
val LavenderGray = Color(0xFFBFC4CB)
/**
 * Alpha byte 0x80 is 128 of 255, about 50% opacity, over the same RGB as LavenderGray.
 */
val LavenderGray50 = Color(0x80BFC4CB)
val WageningenGreen = Color(0xFF1FA133)
val AmericanGreen = Color(0xFF31A93E)
val KellyGreen = Color(0xFF63AC0F)
val ForestGreen = Color(0xFF05763F)
val BlueJeans = Color(0xFF5EB5E5)
val CoralRed = Color(0xFFFE3F36)
val PersianRed = Color(0xFFC62F2F)
val GambogeOrange = Color(0xFF946000)
val WhiteSmoke = Color(0xFFF3F3F3)
val PhilippineSilver = Color(0xFFB6B6B6)
val Manatee = Color(0xFF979FAA)
val GrayChateau = Color(0xFF9A9C9D)
val BlueMetal = Color(0xFF5C6470)
val ApproxWhisper = Color(0xFFE8E8E8)
val ApproxGray = Color(0xFF7B7B7B)
val BrownsBeige = Color(0xFFFCF3D0)
/**
 * Holds the same value as GambogeOrange, and changing one does not change the other.
 */
val Browns = Color(0xFF946000)
val ShadeOfGrey = Color(0xFFBDC3CC)
/**
 * Holds the same value as BlueMetal.
 */
val ShuttleGrey = Color(0xFF5C6470)
val LightBlack = Color(0xFF4D4D4D)
val LightGray = Color(0xFF1C1C1C)
val Dandelion = Color(0xFFFDE16A)
val DarkCharcoal = Color(0xFF2E3132)
val LightSilver = Color(0xFFD7D7D7)
val Salem = Color(0xFF108445)
val ChineseWhite = Color(0xFFDBF0DF)
val EerieBlack = Color(0xFF18191A)
val SmokeyStone = Color(0xFF9A9DA1)
