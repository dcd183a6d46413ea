/*
 * Exposes the charging-flow navigation actions for the start-charging screen by forwarding each
 * call, with its arguments unchanged, to the matching global action on ScanNavigationDirections.
 * The private constructor means callers use only the companion functions and hand the returned
 * NavDirections to a NavController.
 */
package com.midetia.scancharge.view.ui.startCharging

import androidx.navigation.NavDirections

import com.midetia.scancharge.ScanNavigationDirections

class StartChargingFragmentDirections private constructor() {
    companion object {
        /**
         * Both arguments default to null, so callers can open the on-charging screen without a
         * session id or duration.
         */
        fun actionGlobalOnCharging(
            sessionUUId: String? = null,
            totalMin: String? = null
        ): NavDirections =
            ScanNavigationDirections.actionGlobalOnCharging(sessionUUId, totalMin)

        fun actionGlobalEndCharging(error: Boolean): NavDirections =
            ScanNavigationDirections.actionGlobalEndCharging(error)

        fun actionGlobalChargingError(): NavDirections =
            ScanNavigationDirections.actionGlobalChargingError()

        fun actionPaymentStatus(): NavDirections =
            ScanNavigationDirections.actionPaymentStatus()

        fun actionPaymentDue(sessionUUId: String? = null): NavDirections =
            ScanNavigationDirections.actionPaymentDue(sessionUUId)

        fun actionGlobalChargingSummeryEnd(): NavDirections =
            ScanNavigationDirections.actionGlobalChargingSummeryEnd()

        fun actionEndChargingScreen(): NavDirections =
            ScanNavigationDirections.actionEndChargingScreen()
    }
}
