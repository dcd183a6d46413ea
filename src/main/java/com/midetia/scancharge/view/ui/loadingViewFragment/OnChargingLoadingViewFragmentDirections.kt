/*
 * Gives the on-charging loading screen the same navigation actions as the other screens in this
 * graph. Each companion function returns ScanNavigationDirections' result unchanged, so changing
 * an action there changes it for every caller here. No instance can be made, so callers use the
 * companion functions directly and pass the result to a NavController.
 */
package com.midetia.scancharge.view.ui.loadingViewFragment

import androidx.navigation.NavDirections
import com.midetia.scancharge.ScanNavigationDirections

class OnChargingLoadingViewFragmentDirections private constructor() {
  companion object {
    public fun actionPaymentStatus(): NavDirections =
        ScanNavigationDirections.actionPaymentStatus()

    public fun actionPaymentDue(sessionUUId: String? = null): NavDirections =
        ScanNavigationDirections.actionPaymentDue(sessionUUId)

    public fun actionGlobalOnCharging(sessionUUId: String? = null, totalMin: String? = null):
        NavDirections = ScanNavigationDirections.actionGlobalOnCharging(sessionUUId, totalMin)

    /**
     * error has no default, unlike the session arguments above, so every call must state it.
     */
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
