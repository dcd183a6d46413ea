/*
 * Exposes navigation actions for the pending-payment loading screen, each one delegating to the
 * same-named ScanNavigationDirections function and returning its NavDirections unchanged. The
 * class has a private constructor and no state, so only the companion functions are called.
 */
package com.midetia.scancharge.view.ui.loadingViewFragment

import androidx.navigation.NavDirections
import com.midetia.scancharge.ScanNavigationDirections

class PaymentPendingDueLoadingViewFragmentDirections private constructor() {
  companion object {
    public fun actionPaymentStatus(): NavDirections =
        ScanNavigationDirections.actionPaymentStatus()

    /**
     * If sessionUUId is left out, null is forwarded as the session argument.
     */
    public fun actionPaymentDue(sessionUUId: String? = null): NavDirections =
        ScanNavigationDirections.actionPaymentDue(sessionUUId)

    public fun actionGlobalOnCharging(sessionUUId: String? = null, totalMin: String? = null):
        NavDirections = ScanNavigationDirections.actionGlobalOnCharging(sessionUUId, totalMin)

    public fun actionGlobalEndCharging(error: Boolean): NavDirections =
        ScanNavigationDirections.actionGlobalEndCharging(error)

    public fun actionGlobalChargingSummeryEnd(): NavDirections =
        ScanNavigationDirections.actionGlobalChargingSummeryEnd()

    public fun actionGlobalChargingError(): NavDirections =
        ScanNavigationDirections.actionGlobalChargingError()

    public fun actionEndChargingScreen(): NavDirections =
        ScanNavigationDirections.actionEndChargingScreen()
  }
}
