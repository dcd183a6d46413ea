/*
 * Maps semantic colour roles to palette constants through nested singleton objects, so a screen
 * asks for Text.secondary or Surface.Default.errorAccent rather than a raw shade. Each nested
 * object is a namespace of read-only vals, initialised on its first access. The same constant
 * often serves several roles, which keeps states aligned across groups. Capitalised properties are
 * getters that read their lowercase twin. Surface.ScooterToken carries per-scooter colours whose
 * defaults come from ScooterPrimitives.StillWhite.
 */
package com.obbetia.designsystem.theme

import androidx.compose.ui.graphics.Color

object AtherColorTokens {
    object Background {
        val neutral = Grey100
        val personaDark = DarkGreen100
        val personaMidDark = DarkGreen200
        val personaLight = LightGreen100
        val honkOMeterMidDark = DarkGreen300
    }

    object Icons {
        val primaryOnLight = Grey900
        val primaryOnDark = White
        val secondary = Grey500
        val disabled = Grey600
        val success = Green700
        val error = Red700
        val warning = Yellow700
        val alert = Orange700
        // Capitalised names used by older screens.
        @get:JvmName("SuccessAlias") val Success get() = success
        @get:JvmName("SecondaryAlias") val Secondary get() = secondary
    }

    object Misc {
        val primary = Green200
        val primaryAccent = Green400
        /**
         * Misc.error is the same Red700 as Icons.error and Stroke.error; only errorAccent steps
         * darker, to Red800.
         */
        val error = Red700
        val errorAccent = Red800
    }

    object Stroke {
        /**
         * route1 to route4 hold the same four constants as Surface.RideInsights, so a route's
         * stroke and fill match only while both lists are edited together.
         */
        object RideInsights {
            val primary = Grey700
            val secondary = White
            val accent = Green300
            val route1 = Mustard500
            val route2 = Blue1000
            val route3 = Green200
            val route4 = Red700
        }
        val primaryLight = Grey200
        val primaryDark = Grey800
        val secondary = Grey400
        val disabled = Grey500
        val success = Green700
        val error = Red700
        val warning = Yellow700
        // Capitalised names used by older screens.
        @get:JvmName("PrimaryLightAlias") val PrimaryLight get() = primaryLight
    }

    object Surface {
        /**
         * Each state pairs a base with an accent, and the accents equal the matching Icons
         * colours: for example successAccent and Icons.success are both Green700, and errorAccent
         * and Icons.error are both Red700.
         */
        object Default {
            val primaryLight = White
            val primaryAccentLight = Grey200
            val primaryDark = Grey900
            val primaryAccentDark = Grey800
            val secondary = Grey400
            val secondaryAccent = Grey100
            val disabled = Grey300
            val disabledAccent = Grey200
            val success = Green100
            val successAccent = Green700

            val error = Red100
            val errorAccent = Red700

            val warning = Yellow100
            val warningAccent = Yellow700

            val alert = Orange100
            val alertAccent = Orange700
            // Capitalised names used by older screens.
            @get:JvmName("PrimaryLightAlias") val PrimaryLight get() = primaryLight
            @get:JvmName("PrimaryAccentLightAlias") val PrimaryAccentLight get() = primaryAccentLight
            @get:JvmName("PrimaryDarkAlias") val PrimaryDark get() = primaryDark
            @get:JvmName("PrimaryAccentDarkAlias") val PrimaryAccentDark get() = primaryAccentDark
            @get:JvmName("SecondaryAccentAlias") val SecondaryAccent get() = secondaryAccent
            @get:JvmName("SecondaryAlias") val Secondary get() = secondary
        }

        object Charging {
            val primaryLight = Green200
            val primaryAccentLight = Green400
            val secondary = White
            val secondaryAccent = Green400
            val disabled = Grey200
            val disabledAccent = Grey300
            val ancChargingIconColor = Orange600
        }

        object RideInsights {
            val primary = Grey700
            val secondary = Green300
            val accent = Orange700
            val tertiary1 = Mustard700
            val tertiary2 = Purple700
            /**
             * tertiary3 and the mode colours come from ScooterPrimitives.Exceptions rather than a
             * palette step; for the modes it also lists, Text.RideInsights reads the same values,
             * so a mode's label and surface share one colour.
             */
            val tertiary3 = ScooterPrimitives.Exceptions.rideInsightsGreen
            val tertiary4 = Aqua700
            val modeEco = ScooterPrimitives.Exceptions.modeEco
            val modeRide = ScooterPrimitives.Exceptions.modeRide
            val modeWarp = ScooterPrimitives.Exceptions.modeWarp
            val modeWarpPlus = ScooterPrimitives.Exceptions.modeWarpPlus
            val modeSport = ScooterPrimitives.Exceptions.modeSport
            val acceleration = Orange200
            val braking = Orange600
            val coasting = Orange400
            val route1 = Mustard500
            val route2 = Blue1000
            val route3 = Green200
            val route4 = Red700
        }

        /**
         * As a data class it compares and copies by value; the no-argument form, built entirely
         * from ScooterPrimitives.StillWhite, is what toSurfaceColorToken returns for a null
         * palette.
         */
        data class ScooterToken(
            val primaryText: Color = ScooterPrimitives.StillWhite.inactiveMode,
            val primary: Color = ScooterPrimitives.StillWhite.bgWidgetX,
            val primaryAccent: Color = ScooterPrimitives.StillWhite.ctaWidgetX,
            val secondary: Color = ScooterPrimitives.StillWhite.bgScooter,
            val secondaryAccent: Color = ScooterPrimitives.StillWhite.ctaScooter,
        )
    }

    object Text {
        val primaryOnLight = Grey900
        /**
         * Text on dark uses Grey100 while Icons.primaryOnDark uses White, so icon and label on the
         * same dark surface differ slightly.
         */
        val primaryOnDark = Grey100
        val secondary = Grey500
        val disabled = Grey600
        /**
         * The state text colours use the 900 steps, unlike the 700 steps in Icons and Stroke,
         * while alert keeps Orange700 as in Icons.
         */
        val success = Green900
        val error = Red900
        val warning = Yellow900
        val alert = Orange700

        object RideInsights {
            val primary = Green300
            val secondary = Orange700
            val modeEco = ScooterPrimitives.Exceptions.modeEco
            val modeRide = ScooterPrimitives.Exceptions.modeRide
            val modeWarp = ScooterPrimitives.Exceptions.modeWarp
            val modeSport = ScooterPrimitives.Exceptions.modeSport
            val efficiency = ScooterPrimitives.Exceptions.efficiency
        }
        // Capitalised names used by older screens.
        @get:JvmName("PrimaryOnDarkAlias") val PrimaryOnDark get() = primaryOnDark
        @get:JvmName("SecondaryAlias") val Secondary get() = secondary
        @get:JvmName("PrimaryOnLightAlias") val PrimaryOnLight get() = primaryOnLight
    }
}
