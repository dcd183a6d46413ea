/*
 * Exposes one factory that returns argument-free NavDirections for the
 * action_global_charging_summery_end action id.
 */
package com.midetia.scancharge

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class ChargingErrorDirections private constructor() {
  companion object {
    fun actionGlobalChargingSummeryEnd(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_charging_summery_end)
  }
}
