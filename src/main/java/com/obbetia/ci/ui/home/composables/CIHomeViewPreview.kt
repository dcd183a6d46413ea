package com.obbetia.ci.ui.home.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.obbetia.ci.model.PaymentPendingModel
import com.obbetia.ci.ui.home.CIHomeContract
import com.obbetia.common.datastore.models.ChargingData

/**
 * Shows the home view in the IDE preview only, with a state built to switch on many branches
 * together.
 */
@Preview
@Composable
fun CIHomeViewPreview() {
    // The state starts from initialState with a charging session and one pending payment. onEvent
    // ignores every event, so interactions in the preview do nothing.
    CIHomeView(
        Modifier,
        CIHomeContract.State.initialState.copy(
            chargingData = ChargingData(charging = true),
            paymentPendingList = listOf(
                PaymentPendingModel()
            ),
        ),
        onEvent = { _ -> } ,
    )
}
