/*
 * Builds a sample wallet-points response, puts it and its balance as a string into a payment
 * state, and renders CIPaymentView from that state with an event handler that discards every
 * event.
 */
package com.obbetia.ci.ui.payment.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obbetia.ci.ui.payment.CIPaymentContract
import com.midetia.cosmopolitan.dataModels.httpResponseModels.GetWalletPointsResponse

/**
 * The lambda is stored as a val, so every access returns the same composable instance.
 */
object `ComposableSingletons$CIPaymentViewKt` {
  // Preview of the payment view with a renewed wallet that is still processing
  internal val lambda_1: @Composable () -> Unit = {
    val walletPointsResponse = GetWalletPointsResponse(
        11,
        110.0,
        100,
        "",
        38.0,
        0.34545454545454546,
        "RENEWED",
        "Renewal successful! If it is taking longer than ~4min to update, try turning the key on and off.",
        "Processing"
    )
    val state = CIPaymentContract.State(
        balance = walletPointsResponse.balance.toString(),
        walletPointsDetails = walletPointsResponse
    )
    CIPaymentView(
        modifier = Modifier,
        state = state,
        onEvent = { _ -> }
    )
  }
}
