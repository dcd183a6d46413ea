/*
 * Provides navigation directions for this screen through a companion object, and the private
 * constructor prevents instances. Each function delegates to the matching ScanNavigationDirections
 * action and passes its arguments through unchanged.
 */
package com.midetia.scancharge.view.ui.scan.connectionInfo

import androidx.navigation.NavDirections

import com.midetia.scancharge.ScanNavigationDirections

class ChargingConnectionInfoFragmentDirections private constructor() {
    companion object {
        fun actionPaymentStatus(): NavDirections = ScanNavigationDirections.actionPaymentStatus()

        /**
         * sessionUUId defaults to null, so callers may omit it and null is forwarded.
         */
        fun actionPaymentDue(sessionUUId: String? = null): NavDirections =
            ScanNavigationDirections.actionPaymentDue(sessionUUId)

        /**
         * Both arguments default to null and are forwarded in this order.
         */
        fun actionGlobalOnCharging(
            podId: String? = null,
            totalMin: String? = null
        ): NavDirections = ScanNavigationDirections.actionGlobalOnCharging(podId, totalMin)

        /**
         * error has no default, so every caller must supply it.
         */
        fun actionGlobalEndCharging(error: Boolean): NavDirections =
            ScanNavigationDirections.actionGlobalEndCharging(error)


        fun actionGlobalChargingSummeryEnd(): NavDirections = ScanNavigationDirections.actionGlobalChargingSummeryEnd()

        fun actionGlobalChargingError(): NavDirections = ScanNavigationDirections.actionGlobalChargingError()

        fun actionEndChargingScreen(): NavDirections = ScanNavigationDirections.actionEndChargingScreen()

    }
}
