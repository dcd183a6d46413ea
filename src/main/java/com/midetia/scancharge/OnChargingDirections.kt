/*
 * Provides a single navigation action through the companion factory, which wraps a Boolean in a
 * private data class implementing NavDirections so callers only ever see the interface.
 */
package com.midetia.scancharge

import android.os.Bundle
import androidx.navigation.NavDirections

class OnChargingDirections private constructor() {
  private data class ActionGlobalEndCharging(
    public val error: Boolean,
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_end_charging


    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The "error" key must match the name the destination reads, and a new Bundle is built on
        // every read of arguments.
        result.putBoolean("error", this.error)
        return result
      }
  }

  companion object {
    fun actionGlobalEndCharging(error: Boolean): NavDirections = ActionGlobalEndCharging(error)
  }
}
