/*
 * Renders the charging payment screen from an immutable State and sends user actions back as
 * Events through onEventSent. One-off Effects arrive on effectFlow and become toasts, navigation
 * callbacks or haptic feedback. A second effect, keyed on the lifecycle state, asks for wallet
 * point details whenever the screen resumes. The body stacks a small top bar, the main
 * CIPaymentView and up to three modal bottom sheets, each shown only while its flag in State is
 * set, so the event handler must clear those flags to hide them.
 */
package com.obbetia.ci.ui.payment.composables

import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import com.obbetia.ci.R
import com.obbetia.ci.ui.payment.CIPaymentContract
import com.obbetia.common.utils.performHapticFeedbackCompact
import com.obbetia.common.utils.showToast
import com.obbetia.designsystem.R as DesignSystemR
import com.obbetia.designsystem.components.bottomsheets.AtherModalBottomSheet
import com.obbetia.designsystem.components.ci.HowItWorksPaymentSheetView
import com.obbetia.designsystem.components.ci.PaymentSessionsSheetView
import com.obbetia.designsystem.components.common.AtherTopAppBar
import com.obbetia.designsystem.components.common.CommonBottomSheetView
import com.obbetia.designsystem.components.common.TopAppBarOptions
import com.obbetia.designsystem.components.common.TopAppBarSize
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun CIPaymentScreen(
    state: CIPaymentContract.State,
    effectFlow: Flow<CIPaymentContract.Effect>?,
    onEventSent: (event: CIPaymentContract.Event) -> Unit,
    onNavigationRequested: (navigationEffect: CIPaymentContract.Effect.Navigation) -> Unit
) {
    val context = LocalContext.current
    val view = LocalView.current

    // The constant key starts the collector once and keeps it across recompositions. When
    // effectFlow is null nothing is collected, and a flow supplied later is never picked up
    // because the key does not change.
    LaunchedEffect(key1 = "side-effects_key") {
        effectFlow?.onEach { effect ->
            when (effect) {
                is CIPaymentContract.Effect.ShowToast -> context.showToast(effect.message, Toast.LENGTH_SHORT)
                is CIPaymentContract.Effect.Navigation -> onNavigationRequested(effect)
                is CIPaymentContract.Effect.Vibrate -> view.performHapticFeedbackCompact(effect.hapticFeedbackType)
            }
        }?.collect()
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Turning currentStateFlow into Compose state makes each lifecycle transition recompose and
    // restart the keyed effect below.
    val lifecycleState by lifecycleOwner.lifecycle.currentStateFlow.collectAsState()

    // Refresh wallet point details each time the screen is resumed
    LaunchedEffect(key1 = lifecycleState) {
        // The effect restarts on every state change, so this check keeps CREATED and STARTED
        // transitions from sending the event. For example, returning from another screen passes
        // through STARTED and then RESUMED, and only the RESUMED step sends
        // CallWalletPointDetails.
        if (lifecycleState == Lifecycle.State.RESUMED) {
            onEventSent(CIPaymentContract.Event.CallWalletPointDetails)
        }
    }

    Scaffold {
        Column(modifier = Modifier.padding(it)) {
            // The back arrow calls the navigation callback directly instead of going through
            // effectFlow.
            AtherTopAppBar(
                options = TopAppBarOptions(
                    topAppBarSize = TopAppBarSize.SMALL
                ),
                titleText = stringResource(DesignSystemR.string.ci_payments),
                onBackClick = { onNavigationRequested(CIPaymentContract.Effect.Navigation.Back) }
            )

            // Events from the main view pass through to onEventSent unchanged.
            CIPaymentView(modifier = Modifier.padding(it), state = state) { event ->
                onEventSent(event)
            }

            // Both the flag and a non-empty list are required, so a set flag with null or empty
            // data shows nothing. The orEmpty call below only satisfies the nullable type.
            if (state.showHowToUseBottomSheet && !state.howItWorksPaymentSheetDataList.isNullOrEmpty()) {
                AtherModalBottomSheet(onDismissRequest = {
                    onEventSent(CIPaymentContract.Event.CloseHowToUseBottomSheet)
                }) {
                    HowItWorksPaymentSheetView(
                        modifier = Modifier,
                        title = stringResource(id = R.string.how_it_works),
                        list = state.howItWorksPaymentSheetDataList.orEmpty()
                    )
                }
            }

            if (state.showPaymentPendingPopup) {
                // Dismissing any of the three sheets sends CloseHowToUseBottomSheet, so the
                // handler for that event decides which show flags are cleared.
                AtherModalBottomSheet(onDismissRequest = {
                    onEventSent(CIPaymentContract.Event.CloseHowToUseBottomSheet)
                }) {
                    PaymentSessionsSheetView(
                        modifier = Modifier,
                        sessionDisplayData = state.sessionDisplayDataList
                    ) {
                        // The URL passed is whatever chargingSessionHistoryPWAUrl holds in the
                        // state from the latest recomposition.
                        onEventSent(
                            CIPaymentContract.Event.ChargingSessionHistoryClicked(state.chargingSessionHistoryPWAUrl)
                        )
                    }
                }
            }

            if (state.showPaymentDialog) {
                AtherModalBottomSheet(onDismissRequest = {
                    onEventSent(CIPaymentContract.Event.CloseHowToUseBottomSheet)
                }) {
                    CommonBottomSheetView(
                        modifier = Modifier,
                        titleImage = DesignSystemR.drawable.ci_rupee_image,
                        titleImageDesc = stringResource(id = DesignSystemR.string.ci_rupee_image),
                        titleText = stringResource(id = DesignSystemR.string.pay_now_for_uninterrupted_charging),
                        subTitleText = String.format(
                            stringResource(id = DesignSystemR.string.clear_your_dues_renew_your_balance),
                            state.walletPointsDetails?.used
                        ),
                        buttonText = stringResource(id = DesignSystemR.string.continue_text),
                    ) {
                        // Confirming starts the bulk order call, and the sheet stays open until
                        // the state clears showPaymentDialog.
                        onEventSent(CIPaymentContract.Event.CallBulkOrderApi)
                    }
                }
            }
        }
    }
}
