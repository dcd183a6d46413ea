/*
 * Connects the payment screen to its Hilt view model and turns the screen's navigation effects
 * into actions. Back goes to the caller, and charging-session history opens its URL as an
 * OTHER-type PWA. A payment click starts AtherScanActivity through an activity-result launcher
 * that is registered while this destination composes. The launcher and the Compose context are
 * both used inside the remembered navigation handler, which launches the activity.
 */
package com.obbetia.ci.navigation.destinations

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import com.obbetia.ci.ui.payment.CIPaymentContract
import com.obbetia.ci.ui.payment.CIPaymentViewModel
import com.obbetia.ci.ui.payment.composables.CIPaymentScreen
import com.obbetia.common.datastore.models.PWAType
import com.midetia.scancharge.view.ui.activity.AtherScanActivity

@Composable
internal fun CIPaymentDestination(
    onBackClick: () -> Unit,
    onNavigateToPWAClick: (String, PWAType) -> Unit,
) {
    val viewModel: CIPaymentViewModel = hiltViewModel<CIPaymentViewModel>()
    val context = LocalContext.current
    // The launcher is registered during composition, before any effect arrives. The handler can
    // then launch an intent and have the result delivered to the callback below.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        // The returned data is read but not used further.
        if (result.resultCode == Activity.RESULT_OK) {
            result.data
        }
    }

    CIPaymentScreen(
        state = viewModel.viewState.value,
        effectFlow = viewModel.effect,
        onEventSent = viewModel::setEvent,
        onNavigationRequested = remember(onBackClick, onNavigateToPWAClick, context, launcher) {
            { navigationEffect ->
                when (navigationEffect) {
                    CIPaymentContract.Effect.Navigation.Back -> {
                        onBackClick.invoke()
                    }

                    is CIPaymentContract.Effect.Navigation.ChargingSessionHistoryClicked -> {
                        onNavigateToPWAClick.invoke(
                            navigationEffect.url,
                            PWAType.OTHER
                        )
                    }

                    is CIPaymentContract.Effect.Navigation.PaymentViewClicked -> {
                        // The extras are fixed string keys. publicPayment is always true, and the
                        // order ID and total amount are copied from the effect's bulkOrderData.
                        val bundle = Bundle().apply {
                            putBoolean("publicPayment", true)
                            putString("paymentOrderId", navigationEffect.bulkOrderData.orderID)
                            putString(
                                "paymentAmount",
                                navigationEffect.bulkOrderData.totalAmount
                            )
                        }
                        // The explicit intent targets AtherScanActivity from the current Compose
                        // context. Its result comes back through the launcher's callback.
                        val intent = Intent(context, AtherScanActivity::class.java)
                        intent.putExtras(bundle)
                        launcher.launch(intent)
                    }
                }
            }
        }
    )
}
