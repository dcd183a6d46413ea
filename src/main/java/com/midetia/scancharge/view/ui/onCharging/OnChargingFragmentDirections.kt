/*
 * Exposes a single global navigation action that opens the end-charging screen, passing the error
 * flag through unchanged.
 */
package com.midetia.scancharge.view.ui.onCharging

import androidx.navigation.NavDirections

import com.midetia.scancharge.OnChargingDirections

class OnChargingFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalEndCharging(error: Boolean): NavDirections =
        OnChargingDirections.actionGlobalEndCharging(error)
  }
}
