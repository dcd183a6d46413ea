/*
 * Shows a modal bottom sheet whose content depends on sheetType: a payment-due view with the
 * pending amount, or a charging-in-progress view. All three exits hide the sheet in a coroutine
 * before calling the parent's callback.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.obbetia.account.ui.manageAccount.composables

import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import com.obbetia.account.ui.manageAccount.ManageAccountSheetType
import com.obbetia.designsystem.components.bottomsheets.AtherModalBottomSheet
import kotlinx.coroutines.launch

@Composable
internal fun ManageAccountBottomSheet(
    pendingAmount: String,
    sheetType: ManageAccountSheetType,
    onContinueClicked: () -> Unit,
    onSheetDismissed: () -> Unit,
) {
    // This one state is hidden by the dismiss handler and both content callbacks, so each
    // visibility check reads the same sheet.
    val sheetState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()
    AtherModalBottomSheet(
        // Hide the sheet first and run the callback only once it is no longer visible.
        onDismissRequest = {
            scope.launch { sheetState.hide() }.invokeOnCompletion {
                // The completion handler also runs if the hide is cancelled, and this check then
                // skips the callback while the sheet is still showing.
                if (!sheetState.isVisible) onSheetDismissed()
            }
        },
        state = sheetState,
    ) {
        when (sheetType) {
            ManageAccountSheetType.PENDING_PAYMENT -> {
                PaymentDueBottomSheet(
                    pendingAmount = pendingAmount,
                    onAddPaymentMethodClicked = {
                        scope.launch { sheetState.hide() }.invokeOnCompletion {
                            // This exit calls onContinueClicked instead of onSheetDismissed, so
                            // the parent can tell a continue action from a dismissal.
                            if (!sheetState.isVisible) onContinueClicked()
                        }
                    },
                )
            }

            ManageAccountSheetType.CHARGING_IN_PROGRESS -> {
                ChargingInProgressSheet(
                    onBackClicked = {
                        scope.launch { sheetState.hide() }.invokeOnCompletion {
                            // Back here counts as a plain dismissal.
                            if (!sheetState.isVisible) onSheetDismissed()
                        }
                    },
                )
            }
        }
    }
}
