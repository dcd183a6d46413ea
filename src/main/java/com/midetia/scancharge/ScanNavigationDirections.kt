/*
 * Builds NavDirections for a set of navigation actions. Actions without values use
 * ActionOnlyNavDirections, and the three that carry values use private data classes that pair a
 * fixed action id with a Bundle. Callers reach all of them only through the companion factory
 * functions. As data classes, two directions built from equal values compare equal.
 */
package com.midetia.scancharge

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class ScanNavigationDirections private constructor() {
  /**
   * Wraps an optional session id; a null value is still written to the Bundle under "sessionUUId",
   * as a null entry.
   */
  private data class ActionPaymentDue(
    public val sessionUUId: String? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.action_payment_due


    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("sessionUUId", this.sessionUUId)
        return result
      }
  }

  /**
   * The property totalMin is written under the key "total_min", not "totalMin", so the receiving
   * side must read that exact key.
   */
  private data class ActionGlobalOnCharging(
    public val DurationData: String? = null,
    public val totalMin: String? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_on_charging


    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("DurationData", this.DurationData)
        result.putString("total_min", this.totalMin)
        return result
      }
  }

  /**
   * Same action id and "error" key as the on-charging version, so both paths deliver the same
   * argument to the destination.
   */
  private data class ActionGlobalEndCharging(
    public val error: Boolean,
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_end_charging


    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("error", this.error)
        return result
      }
  }

  companion object {
    fun actionPaymentStatus(): NavDirections = ActionOnlyNavDirections(R.id.action_payment_status)

    /**
     * The null defaults let callers omit arguments, and the matching keys are then still present
     * in the Bundle with null values.
     */
    fun actionPaymentDue(sessionUUId: String? = null): NavDirections =
        ActionPaymentDue(sessionUUId)

    fun actionGlobalOnCharging(DurationData: String? = null, totalMin: String? = null):
        NavDirections = ActionGlobalOnCharging(DurationData, totalMin)

    fun actionGlobalEndCharging(error: Boolean): NavDirections = ActionGlobalEndCharging(error)

    fun actionGlobalChargingSummeryEnd(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_charging_summery_end)

    fun actionGlobalChargingError(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_charging_error)

    fun actionEndChargingScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_end_charging_screen)
  }
}
