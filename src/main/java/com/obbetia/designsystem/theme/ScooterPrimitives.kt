/*
 * Holds raw color constants for scooter variants, with one nested object per variant plus one set
 * of shared mode colors. Every variant object declares the same five names: inactiveMode,
 * bgWidgetX, ctaWidgetX, ctaScooter and bgScooter. Code can therefore pick a variant and read the
 * same member from it. Each value is a Compose Color built from a 32-bit ARGB literal, and the
 * leading FF makes it fully opaque. All nested objects are internal, so these palettes are
 * readable only inside this module.
 */
package com.obbetia.designsystem.theme

import androidx.compose.ui.graphics.Color

object ScooterPrimitives {

    internal object SpaceGrey {
        internal val inactiveMode = Color(0xFFB09815)
        internal val bgWidgetX    = Color(0xFFFFE86A)
        internal val ctaWidgetX   = Color(0xFFEED031)
        internal val ctaScooter   = Color(0xFFF0F0F2)
        internal val bgScooter    = Color(0xFFDEDEE2)
    }

    internal object CosmicBlack {
        internal val inactiveMode = Color(0xFF2BB5B2)
        internal val bgWidgetX    = Color(0xFF9EE6E5)
        internal val ctaWidgetX   = Color(0xFF6AD5D3)
        internal val ctaScooter   = Color(0xFFEDEFEF)
        internal val bgScooter    = Color(0xFFDADDDD)
    }

    internal object Series2 {
        internal val inactiveMode = Color(0xFFBBB0FD)
        internal val bgWidgetX    = Color(0xFF664BE6)
        /**
         * Series2 declares ctaScooter before ctaWidgetX. The order has no effect, since each value
         * is an independent constant.
         */
        internal val ctaScooter   = Color(0xFFF6EFEC)
        internal val ctaWidgetX   = Color(0xFF826AF3)
        internal val bgScooter    = Color(0xFFF2E0D8)
    }

    internal object Series1 {
        internal val inactiveMode = Color(0xFF919191)
        internal val bgWidgetX    = Color(0xFFCACACA)
        internal val ctaWidgetX   = Color(0xFFB3B2B2)
        internal val ctaScooter   = Color(0xFFF7ECEC)
        internal val bgScooter    = Color(0xFFEEDADA)
    }

    internal object TrueRed {
        internal val inactiveMode = Color(0xFF9D9D9D)
        internal val bgWidgetX    = Color(0xFFE3E3E3)
        internal val ctaWidgetX   = Color(0xFFC1C1C1)
        internal val ctaScooter   = Color(0xFFF7F0F0)
        internal val bgScooter    = Color(0xFFF0E3E3)
    }

    internal object LunarGrey {
        internal val inactiveMode = Color(0xFF565D78)
        internal val bgWidgetX    = Color(0xFFBFC2CF)
        internal val ctaWidgetX   = Color(0xFF8E92A3)
        /**
         * LunarGrey repeats TrueRed's ctaScooter and bgScooter literals as separate constants, so
         * editing one leaves the other unchanged.
         */
        internal val ctaScooter   = Color(0xFFF7F0F0)
        internal val bgScooter    = Color(0xFFF0E3E3)
    }

    internal object StillWhite {
        internal val inactiveMode = Color(0xFF97AF53)
        internal val bgWidgetX    = Color(0xFFCDE193)
        internal val ctaWidgetX   = Color(0xFFB8CF76)
        internal val ctaScooter   = Color(0xFFF3F3F3)
        internal val bgScooter    = Color(0xFFE4E6E7)
    }

    internal object SaltGreen {
        internal val inactiveMode = Color(0xFF78A278)
        internal val bgWidgetX    = Color(0xFFC0EDC0)
        internal val ctaWidgetX   = Color(0xFFA4DAA4)
        /**
         * SaltGreen's ctaScooter and bgScooter use the same literals as Series2's, stored as
         * separate constants.
         */
        internal val ctaScooter   = Color(0xFFF6EFEC)
        internal val bgScooter    = Color(0xFFF2E0D8)
    }

    // Colors shared across all scooter variants
    internal object Exceptions {
        internal val modeEco = Color(0xFF02ED85)

        internal val modeRide = Color(0xFF01C4E9)

        internal val modeWarp      = Color(0xFFFFE500)

        /**
         * modeWarpPlus has the same literal as Series2.bgWidgetX, but the two are separate
         * constants.
         */
        internal val modeWarpPlus  = Color(0xFF664BE6)

        internal val modeSport     = Color(0xFFFFA101)

        internal val rideInsightsGreen = Color(0xFF92D075)

        internal val efficiency = Color(0xFFF0C260)
    }

}
