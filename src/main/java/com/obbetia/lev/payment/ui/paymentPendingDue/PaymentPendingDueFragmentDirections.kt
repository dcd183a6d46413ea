/*
 * Builds navigation actions for the pending-due screen. One action leads to the payment status
 * screen and carries the session, order and amount arguments. The other is a global action handed
 * on to PaymentnavDirections.
 */
package com.obbetia.lev.payment.ui.paymentPendingDue

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obbetia.lev.payment.PaymentnavDirections
import com.obbetia.lev.payment.R

class PaymentPendingDueFragmentDirections private constructor() {
  private data class ActionPaymentPendingDueFragmentToPaymentStatusFragment(
    val chargingSessionUUID: String? = null,
    val paymentOrderId: String? = null,
    val paymentAmount: String = "0"
  ) : NavDirections {
    override val actionId: Int = R.id.action_paymentPendingDueFragment_to_paymentStatusFragment

    /**
     * A new Bundle is built on each read. Null session or order values are stored as null strings,
     * and the amount is "0" when the caller omits it.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("chargingSessionUUID", this.chargingSessionUUID)
        result.putString("paymentOrderId", this.paymentOrderId)
        result.putString("paymentAmount", this.paymentAmount)
        return result
      }
  }

  companion object {
    /**
     * The data class is private, so callers get this action only through this factory, typed as
     * NavDirections.
     */
    public fun actionPaymentPendingDueFragmentToPaymentStatusFragment(
      chargingSessionUUID: String? = null,
      paymentOrderId: String? = null,
      paymentAmount: String = "0"
    ): NavDirections =
        ActionPaymentPendingDueFragmentToPaymentStatusFragment(chargingSessionUUID, paymentOrderId,
            paymentAmount)

    public fun actionGlobalChargingSummeryEnd(): NavDirections =
        PaymentnavDirections.actionGlobalChargingSummeryEnd()
  }
}
