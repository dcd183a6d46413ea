/*
 * Provides navigation from the payment status screen to the shared module graph, carrying an
 * optional web view URL as a string argument.
 */
package com.obbetia.lev.payment.ui.paymentStatus

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import com.obbetia.lev.payment.R

/**
 * The private constructor, together with the private action class, leaves the companion function
 * as the only way to get these directions.
 */
class PaymentStatusFragmentDirections private constructor() {
  private data class ActionPaymentStatusFragmentToSharedModulNav(
    public val loadWebViewUrl: String? = null
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_paymentStatusFragment_to_shared_modul_nav

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // This key must match the argument name declared on the destination; a null URL is stored
        // as a null string entry.
        result.putString("load_web_view_url", this.loadWebViewUrl)
        return result
      }
  }

  public companion object {
    public fun actionPaymentStatusFragmentToSharedModulNav(loadWebViewUrl: String? = null):
        NavDirections = ActionPaymentStatusFragmentToSharedModulNav(loadWebViewUrl)
  }
}
