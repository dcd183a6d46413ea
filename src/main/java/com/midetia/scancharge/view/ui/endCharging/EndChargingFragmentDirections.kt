/*
 * Supplies the end-charging screen's navigation actions by forwarding each call to the matching
 * ScanNavigationDirections function, whose NavDirections result a caller hands to a NavController.
 * The private constructor blocks instances, so only the companion functions are used.
 */
package com.midetia.scancharge.view.ui.endCharging

import androidx.navigation.NavDirections
import com.midetia.scancharge.ScanNavigationDirections

class EndChargingFragmentDirections private constructor() {
  companion object {
    public fun actionPaymentStatus(): NavDirections =
        ScanNavigationDirections.actionPaymentStatus()

    public fun actionPaymentDue(sessionUUId: String? = null): NavDirections =
        ScanNavigationDirections.actionPaymentDue(sessionUUId)

    /**
     * Both arguments default to null, so calling actionGlobalOnCharging() with no arguments
     * forwards a null session id and a null minutes value.
     */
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
