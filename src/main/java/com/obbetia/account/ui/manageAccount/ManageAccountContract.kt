/*
 * Describes the manage-account screen as a contract: State holds one snapshot of pending payment,
 * charging and bottom-sheet data, Event lists the user actions coming in, and Effect lists one-off
 * outputs such as progress, toasts, errors and navigation.
 */
package com.obbetia.account.ui.manageAccount

import com.obbetia.base.ViewEvent
import com.obbetia.base.ViewSideEffect
import com.obbetia.base.ViewState
import com.obbetia.common.datastore.models.AccountDeactivationDeletionData

class ManageAccountContract {
    data class State(
        val paymentPending: Boolean,
        val pendingAmount: String,
        val manageAccountData: AccountDeactivationDeletionData?,
        val isCharging: Boolean,
        val showBottomSheet: Boolean,
        val sheetType: ManageAccountSheetType
    ) : ViewState

    sealed class Event : ViewEvent {

        sealed class ManageAccount : Event(){
            data class OnTermsAndConditionsClicked(val url: String):ManageAccount()
            data object OnDeleteClicked : ManageAccount()
            data object OnDeactivateClicked : ManageAccount()
        }
        data object BackButtonClicked : Event()

        data object ClearDuesButtonClicked : Event()

        data object OnSheetDismissed : Event()
    }


    sealed class Effect : ViewSideEffect {

        /**
         * Defaults to true, so hiding the progress needs an explicit false.
         */
        class ShowProgress(val showProgress: Boolean = true) : Effect()
        /**
         * The message is nullable yet defaults to an empty string, so null and empty stay distinct
         * cases.
         */
        class DataLoaded(val message: String? = "") : Effect()
        class ShowToast(val message: String) : Effect()
        class Error(val errorMessage: String? = null) : Effect()

        /**
         * Navigation targets are Effects too; only ToPWA and ToTermsAndConditions carry a url.
         */
        sealed class Navigation : Effect() {
            data object Back : Navigation()
            data object ToChargeFragment : Navigation()
            class ToPWA(val url: String) : Navigation()
            class ToTermsAndConditions(val url: String): Navigation()
        }

    }
}
