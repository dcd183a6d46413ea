/*
 * Declares the app's primitive colour palette as top-level Compose Color constants, each built
 * from a packed 0xAARRGGBB literal whose alpha byte is FF, so every entry is fully opaque. Most
 * families are graded in steps from 100 to 900. The colour schemes reference these constants by
 * name, so editing a value here changes every scheme that uses it.
 */
package com.obbetia.designsystem.theme

import androidx.compose.ui.graphics.Color

//@formatter:off

//Primitive values:
val Grey100 = Color(0xFFF3F3F3)
val Grey200 = Color(0xFFE6E9EB)
val Grey300 = Color(0xFFCCD2D6)
val Grey400 = Color(0xFFC0C3C6)
val Grey500 = Color(0xFF9A9DA1)
val Grey600 = Color(0xFF74787B)
val Grey700 = Color(0xFF4E5256)
val Grey800 = Color(0xFF282C31)
val Grey900 = Color(0xFF18191A)
val Yellow100 = Color(0xFFFFFFCF)
val Yellow200 = Color(0xFFFFFFB3)
val Yellow300 = Color(0xFFFFFD99)
val Yellow400 = Color(0xFFFFF87F)
val Yellow500 = Color(0xFFFFF166)
val Yellow600 = Color(0xFFFFE94E)
val Yellow700 = Color(0xFFFFDF36)
val Yellow800 = Color(0xFFF5CE00)
val Yellow900 = Color(0xFFDBB800)
val Red100 = Color(0xFFFFDADA)
val Red200 = Color(0xFFFBC0C0)
val Red300 = Color(0xFFF8A7A7)
val Red400 = Color(0xFFF48E8E)
val Red500 = Color(0xFFF07474)
val Red600 = Color(0xFFED5B5B)
val Red700 = Color(0xFFE94141)
val Red800 = Color(0xFFE41B1B)
val Red900 = Color(0xFFAD1515)
/**
 * The same value as Green100 is written inline as a raw literal in Gradients.haloGradient, so
 * changing Green100 leaves the halo unchanged.
 */
val Green100 = Color(0xFFD4FFD4)
val Green200 = Color(0xFFB0FCB0)
val Green300 = Color(0xFF8DF596)
val Green400 = Color(0xFF6AEA83)
val Green500 = Color(0xFF47DC75)
val Green600 = Color(0xFF2BCA69)
val Green700 = Color(0xFF16B45E)
val Green800 = Color(0xFF139F53)
val Green900 = Color(0xFF108445)
/**
 * DarkGreen has only three steps and LightGreen only one, so their numbers label entries within a
 * small set rather than positions on a 100–900 scale.
 */
val DarkGreen100 = Color(0xFF2D3238)
val DarkGreen200 = Color(0xFF4EA49F)
val DarkGreen300 = Color(0xFF37595E)
val LightGreen100 = Color(0xFF6DE7E5)
val Orange100 = Color(0xFFF6F0EE)
val Orange200 = Color(0xFFFFD7B0)
val Orange300 = Color(0xFFFFC68D)
val Orange400 = Color(0xFFFFB56A)
val Orange500 = Color(0xFFFFA447)
val Orange600 = Color(0xFFFF932B)
val Orange700 = Color(0xFFFE820F)
val Orange800 = Color(0xFFD47306)
val Orange900 = Color(0xFFA86100)
val Blue100 = Color(0xFFD4E1FF)
val Blue200 = Color(0xFFB0CAFF)
val Blue300 = Color(0xFF8DB2FF)
val Blue400 = Color(0xFF6A9BF6)
val Blue500 = Color(0xFF4784E8)
val Blue600 = Color(0xFF236ED6)
val Blue700 = Color(0xFF0058BF)
val Blue800 = Color(0xFF00499E)
val Blue900 = Color(0xFF003675)
/**
 * Blue1000 does not continue past Blue900 in darkness; its channels (B6CEFF) sit close to
 * Blue200's (B0CAFF).
 */
val Blue1000 = Color(0xFFB6CEFF)
val Mustard100 = Color(0xFFFFF2D4)
val Mustard200 = Color(0xFFFFE6B0)
val Mustard300 = Color(0xFFFFD88D)
val Mustard400 = Color(0xFFFFCA6A)
val Mustard500 = Color(0xFFFFBA47)
val Mustard600 = Color(0xFFF2A92D)
val Mustard700 = Color(0xFFDF971B)
val Mustard800 = Color(0xFFBF8117)
val Mustard900 = Color(0xFFA46F14)
val Purple100 = Color(0xFFE9E1F3)
val Purple200 = Color(0xFFD7CAE8)
val Purple300 = Color(0xFFC5B4DB)
val Purple400 = Color(0xFFB4A0CD)
val Purple500 = Color(0xFFA28CBE)
val Purple600 = Color(0xFF917AAE)
val Purple700 = Color(0xFF80699D)
val Purple800 = Color(0xFF6D5988)
val Purple900 = Color(0xFF544569)
val Aqua100 = Color(0xFFDDFFFF)
val Aqua200 = Color(0xFFC4FFFF)
val Aqua300 = Color(0xFFADFFFD)
val Aqua400 = Color(0xFF9AFDF8)
val Aqua500 = Color(0xFF89F6F0)
val Aqua600 = Color(0xFF7AECE6)
val Aqua700 = Color(0xFF6EDFD9)
val Aqua800 = Color(0xFF43D6CE)
val Aqua900 = Color(0xFF29BCB4)

/**
 * Holds the same value as Color.White, and the schemes mix both (surface = White, onPrimary =
 * Color.White), so changing this constant alone alters only the slots that name it.
 */
val White = Color(0xFFFFFFFF)

//@formatter:on
