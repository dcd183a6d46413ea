/*
 * Provides navigation actions for the progress screen, each one delegating to the same-named
 * ScanNavigationDirections function and returning its NavDirections unchanged. The class has a
 * private constructor and no state, so every call goes through the companion, and the result is
 * passed to a NavController.
 */
package com.midetia.scancharge.view.ui.loadingViewFragment

import androidx.navigation.NavDirections
import com.midetia.scancharge.ScanNavigationDirections

class ProgressFragmentDirections private constructor() {
  companion object {
    public fun actionPaymentStatus(): NavDirections =
        ScanNavigationDirections.actionPaymentStatus()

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

    /**
     * Takes no arguments, so the screen this action leads to gets no session data from this call.
     */
    public fun actionEndChargingScreen(): NavDirections =
        ScanNavigationDirections.actionEndChargingScreen()
  }
}
