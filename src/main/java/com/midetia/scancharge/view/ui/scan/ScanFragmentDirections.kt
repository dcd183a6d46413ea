/*
 * Produces NavDirections objects for leaving the scan screen: factory functions in the companion
 * object either build a local action or hand off to ScanNavigationDirections. Only the
 * charging-fragment action carries data, packing the barcode location into a Bundle; the tutorial
 * action has no arguments.
 */
package com.midetia.scancharge.view.ui.scan

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.midetia.scancharge.R
import com.midetia.scancharge.ScanNavigationDirections

/**
 * The private constructor leaves the companion factories as the only way to get these directions.
 */
class ScanFragmentDirections private constructor() {
  private data class ActionScanFragmentToChargingFragment(
    val barcodeLocation: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_scanFragment_to_chargingFragment

    /**
     * A new Bundle is built on each read. A null barcodeLocation is still stored under the key, so
     * the receiving screen reads it as a null string.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("barcodeLocation", this.barcodeLocation)
        return result
      }
  }

  companion object {
    fun actionScanFragmentToChargingFragment(barcodeLocation: String? = null): NavDirections =
        ActionScanFragmentToChargingFragment(barcodeLocation)

    fun actionScanFragmentToChargingTutoConnection1(): NavDirections =
        ActionOnlyNavDirections(R.id.action_scanFragment_to_chargingTutoConnection1)

    /**
     * These factories forward to ScanNavigationDirections and pass any arguments through
     * unchanged.
     */
    fun actionPaymentStatus(): NavDirections = ScanNavigationDirections.actionPaymentStatus()

    fun actionPaymentDue(sessionUUId: String? = null): NavDirections =
        ScanNavigationDirections.actionPaymentDue(sessionUUId)

    fun actionGlobalOnCharging(sessionUUId: String? = null, totalMin: String? = null): NavDirections
        = ScanNavigationDirections.actionGlobalOnCharging(sessionUUId, totalMin)

    fun actionGlobalEndCharging(error: Boolean): NavDirections =
        ScanNavigationDirections.actionGlobalEndCharging(error)

    fun actionGlobalChargingSummeryEnd(): NavDirections =
        ScanNavigationDirections.actionGlobalChargingSummeryEnd()

    fun actionGlobalChargingError(): NavDirections =
        ScanNavigationDirections.actionGlobalChargingError()

    fun actionEndChargingScreen(): NavDirections = ScanNavigationDirections.actionEndChargingScreen()
  }
}
