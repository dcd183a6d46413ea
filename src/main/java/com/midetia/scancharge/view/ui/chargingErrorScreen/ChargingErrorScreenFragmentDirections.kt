/*
 * Gives the charging error screen its own entry points to navigation actions, each passing its
 * arguments straight to ScanNavigationDirections. The private constructor leaves only the
 * companion functions usable.
 */
package com.midetia.scancharge.view.ui.chargingErrorScreen

import androidx.navigation.NavDirections

import com.midetia.scancharge.ScanNavigationDirections

@Suppress("ktlint:standard:function-naming")
class ChargingErrorScreenFragmentDirections private constructor() {
    companion object {
        fun actionPaymentStatus(): NavDirections = ScanNavigationDirections.actionPaymentStatus()

        /**
         * sessionUUId defaults to null, so callers can leave it out; it is forwarded unchanged.
         */
        fun actionPaymentDue(sessionUUId: String? = null): NavDirections = ScanNavigationDirections.actionPaymentDue(sessionUUId)

        /**
         * Both arguments are optional, default to null and are forwarded in the same order.
         */
        fun actionGlobalOnCharging(
            sessionUUId: String? = null,
            totalMin: String? = null,
        ): NavDirections = ScanNavigationDirections.actionGlobalOnCharging(sessionUUId, totalMin)

        fun actionGlobalEndCharging(error: Boolean): NavDirections = ScanNavigationDirections.actionGlobalEndCharging(error)

        fun actionGlobalChargingSummeryEnd(): NavDirections = ScanNavigationDirections.actionGlobalChargingSummeryEnd()

        fun actionGlobalChargingError(): NavDirections = ScanNavigationDirections.actionGlobalChargingError()

        fun actionEndChargingScreen(): NavDirections = ScanNavigationDirections.actionEndChargingScreen()
    }
}
