/*
 * Typed navigation actions leave the feedback screen, one for the pending-payment destination and
 * one for the shared-module graph. Each holds an optional string and builds a new Bundle under a
 * fixed key on each read of arguments.
 */
package com.midetia.scancharge.view.ui.chargingSummary

import android.os.Bundle
import androidx.navigation.NavDirections
import com.midetia.scancharge.R

/**
 * The private constructor means actions come only from the companion factories.
 */
class ChargingSessionFeedBackFragmentDirections private constructor() {
  companion object {
    fun actionChargingSessionsFragmentToPaymentPendingDue(
      sessionUUId: String? = null
    ): NavDirections = ActionChargingSessionsFragmentToPaymentPendingDue(sessionUUId)

    fun actionChargingSessionFeedBackFragmentToSharedModulNav(
      loadWebViewUrl: String? = null
    ): NavDirections = ActionChargingSessionFeedBackFragmentToSharedModulNav(loadWebViewUrl)
  }

  private data class ActionChargingSessionsFragmentToPaymentPendingDue(
    val sessionUUId: String? = null
  ) : NavDirections {
    /**
     * The action ID must exist in the navigation graph that runs it.
     */
    override val actionId: Int = R.id.action_chargingSessionsFragment_to_paymentPendingDue

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null UUID is still stored under the key, as an explicit null.
        result.putString("sessionUUId", this.sessionUUId)
        return result
      }
  }

  private data class ActionChargingSessionFeedBackFragmentToSharedModulNav(
    val loadWebViewUrl: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_chargingSessionFeedBackFragment_to_shared_modul_nav

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The bundle key is "load_web_view_url", not the property name, so the destination must
        // read that exact key.
        result.putString("load_web_view_url", this.loadWebViewUrl)
        return result
      }
  }
}
