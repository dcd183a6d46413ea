/*
 * Defines the payment screen's contract as three parts. Event values carry user actions and data
 * requests into the screen's logic. State is one immutable snapshot of everything the screen
 * renders. Effect values carry one-off outcomes: navigation, a toast, or a vibration.
 */
package com.obbetia.ci.ui.payment

import com.obbetia.base.ViewEvent
import com.obbetia.base.ViewSideEffect
import com.obbetia.base.ViewState
import com.obbetia.designsystem.components.ci.HowItWorksPaymentSheetData
import com.midetia.cosmopolitan.dataModels.appDataModels.GenerateBulkOrderData
import com.midetia.cosmopolitan.dataModels.httpResponseModels.GetWalletPointsResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.SessionDisplayData

class CIPaymentContract {

    /**
     * CiPayment screen's Events
     */
    sealed class Event : ViewEvent {
        /**
         * Opening and closing the how-to sheet are two separate events rather than one toggle.
         */
        data object HowToUseButtonClicked : Event()
        data object CloseHowToUseBottomSheet : Event()
        data object SeeDetailsViewClicked : Event()
        data object CallWalletPointDetails : Event()
        /**
         * Carries its URL inside the event, like the Navigation effect of the same name.
         */
        data class ChargingSessionHistoryClicked(val url: String) : Event()
        data object PaymentViewClicked : Event()
        data object OnBackPress : Event()
        data object CallBulkOrderApi : Event()
    }

    /**
     * CiPayment screen's State
     */
    data class State(
        val balance: String,
        val error: String = "",
        val showHowToUseBottomSheet: Boolean = false,
        val showPaymentPendingPopup: Boolean = false,
        val walletPointsDetails: GetWalletPointsResponse? = null,
        val howItWorksPaymentSheetDataList: List<HowItWorksPaymentSheetData>? = listOf(),
        val sessionDisplayDataList: List<SessionDisplayData>? = listOf(),
        val chargingSessionHistoryPWAUrl: String = "",
        val generateBulkOrderData: GenerateBulkOrderData? = null,
        val showPaymentDialog: Boolean = false,
        val showShimmer: Boolean = true
    ) : ViewState

    /**
     * CiPayment screen's Effects
     */
    sealed class Effect : ViewSideEffect {
        /**
         * Because Navigation is sealed, a when over its subtypes can be exhaustive without an else
         * branch.
         */
        sealed class Navigation : Effect() {
            data object Back : Navigation()
            data class ChargingSessionHistoryClicked(val url: String) : Navigation()
            /**
             * The bulk order data here is non-null, while State keeps it nullable, so it must be
             * present before this effect can be built.
             */
            data class PaymentViewClicked(val bulkOrderData: GenerateBulkOrderData) : Navigation()
        }

        /**
         * ShowToast is a plain class, not a data class, so two toasts with equal messages are
         * still unequal objects.
         */
        class ShowToast(val message: String) : Effect()
        data class Vibrate(val hapticFeedbackType: Int) : Effect()
    }
}
