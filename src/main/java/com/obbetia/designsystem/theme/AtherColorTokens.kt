package com.obbetia.designsystem.theme

import androidx.compose.ui.graphics.Color

object AtherColorTokens {
    object Background {
        val neutral = grey100
        val personaDark = darkGreen100
        val personaMidDark = darkGreen200
        val personaLight = lightGreen100
        val honkOMeterMidDark = darkGreen300
    }

    object Icons {
        val primaryOnLight = grey900
        val primaryOnDark = white
        val secondary = grey500
        val disabled = grey600
        val success = green700
        val error = red700
        val warning = yellow700
        val alert = orange700
    }

    object Misc {
        val primary = green200
        val primaryAccent = green400
        /**
         * Misc.error is the same red700 as Icons.error and Stroke.error; only errorAccent steps
         * darker, to red800.
         */
        val error = red700
        val errorAccent = red800
    }

    object Stroke {
        object RideInsights {
            val primary = grey700
            val secondary = white
            val accent = green300
            val route1 = mustard500
            val route2 = blue1000
            val route3 = green200
            val route4 = red700
        }
        val primaryLight = grey200
        val primaryDark = grey800
        val secondary = grey400
        val disabled = grey500
        val success = green700
        val error = red700
        val warning = yellow700
    }

    object Surface {
        object Default {
            val primaryLight = white
            val primaryAccentLight = grey200
            val primaryDark = grey900
            val primaryAccentDark = grey800
            val secondary = grey400
            val secondaryAccent = grey100
            val disabled = grey300
            val disabledAccent = grey200
            val success = green100
            val successAccent = green700

            val error = red100
            val errorAccent = red700

            val warning = yellow100
            val warningAccent = yellow700

            val alert = orange100
            val alertAccent = orange700
        }

        object Charging {
            val primaryLight = green200
            val primaryAccentLight = green400
            val secondary = white
            val secondaryAccent = green400
            val disabled = grey200
            val disabledAccent = grey300
            val ancChargingIconColor = orange600
        }

        object RideInsights {
            val primary = grey700
            val secondary = green300
            val accent = orange700
            val tertiary1 = mustard700
            val tertiary2 = purple700
            /**
             * Several ride-insight colours come from ScooterPrimitives.Exceptions instead of the
             * shared scale, so changing a scale step leaves these unaffected.
             */
            val tertiary3 = ScooterPrimitives.Exceptions.rideInsightsGreen
            val tertiary4 = aqua700
            val modeEco = ScooterPrimitives.Exceptions.modeEco
            val modeRide = ScooterPrimitives.Exceptions.modeRide
            val modeWarp = ScooterPrimitives.Exceptions.modeWarp
            val modeWarpPlus = ScooterPrimitives.Exceptions.modeWarpPlus
            val modeSport = ScooterPrimitives.Exceptions.modeSport
            val acceleration = orange200
            val braking = orange600
            val coasting = orange400
            /**
             * The route1 to route4 colours match Stroke.RideInsights route1 to route4; change both
             * together so a route's fill and outline stay paired.
             */
            val route1 = mustard500
            val route2 = blue1000
            val route3 = green200
            val route4 = red700
        }

        /**
         * Defaults are the StillWhite primitives, so ScooterToken() is the fallback look when no
         * scooter palette is available. Being a data class, tokens compare by value and can be
         * copied with single fields overridden.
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
        val primaryOnLight = grey900
        /**
         * Text on dark uses grey100 while Icons.primaryOnDark uses white, so icon and label on the
         * same dark surface differ slightly.
         */
        val primaryOnDark = grey100
        val secondary = grey500
        val disabled = grey600
        val success = green900
        val error = red900
        val warning = yellow900
        val alert = orange700

        /**
         * Unlike Surface.RideInsights, this has no modeWarpPlus entry, so text for that mode needs
         * a colour chosen elsewhere.
         */
        object RideInsights {
            val primary = green300
            val secondary = orange700
            val modeEco = ScooterPrimitives.Exceptions.modeEco
            val modeRide = ScooterPrimitives.Exceptions.modeRide
            val modeWarp = ScooterPrimitives.Exceptions.modeWarp
            val modeSport = ScooterPrimitives.Exceptions.modeSport
            val efficiency = ScooterPrimitives.Exceptions.efficiency
        }
    }
}
