/*
 * Backs the account deactivation and deletion screen by turning clicks into state changes,
 * navigation effects and analytics events. At start it watches the vehicle state of every scooter
 * in the session to learn whether one is charging, and it loads display data from remote config. A
 * deactivate or delete click is blocked by a bottom sheet while charging; otherwise it fetches the
 * user's pending payments. Two isPending overloads judge the public and semi-private parts,
 * hasPaymentPending combines them into state, and navigateToPWA opens the web page only when
 * nothing is owed.
 */
package com.obbetia.account.ui.manageAccount

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.di.ApplicationInstance
import com.obbetia.firebase.analytics.EventType
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.firebase.analytics.logNonFatalErrorsCrashlytics
import com.obbetia.firebase.remoteconfig.RemoteConfig
import com.obbetia.networkutils.Result
import com.obbetia.repos.cirepo.CIRepo
import com.obbetia.repos.scooterrepo.ScooterRepo
import com.midetia.cosmopolitan.dataModels.httpResponseModels.PendingGridPaymentResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.PendingLEVPaymentResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.PendingPaymentsByUserResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.takeWhile
import timber.log.Timber

@HiltViewModel
class ManageAccountViewModel @Inject constructor(
    @ApplicationInstance app: Application,
    remoteConfig: RemoteConfig,
    private val sessionManager: SessionManager,
    private val ciRepo: CIRepo,
    private val scooterRepo: ScooterRepo
) : BaseViewModel<ManageAccountContract.State, ManageAccountContract.Event, ManageAccountContract.Effect>(app) {
    /**
     * Charging observation starts before the remote config data is set, so the state can change
     * even before the screen draws its first frame.
     */
    init {
        getChargingStatus()
        setState { copy(manageAccountData = remoteConfig.manageAccountData) }
    }

    /**
     * The sheet type defaults to PENDING_PAYMENT, so a sheet shown before any other type is chosen
     * is the pending-payment one.
     */
    override fun setInitialState() = ManageAccountContract.State(
        pendingAmount = "",
        manageAccountData = null,
        paymentPending = false,
        isCharging = false,
        showBottomSheet = false,
        sheetType = ManageAccountSheetType.PENDING_PAYMENT
    )

    override fun handleEvents(event: ManageAccountContract.Event) {
        when (event) {
            // Deactivate and delete differ only in the URL passed on and in the cta_type they log.
            ManageAccountContract.Event.ManageAccount.OnDeactivateClicked -> {
                if (viewState.value.isCharging) {
                    setState { copy(showBottomSheet = true, sheetType = ManageAccountSheetType.CHARGING_IN_PROGRESS) }
                } else {
                    // The URL is only used once the payment check reports that nothing is pending.
                    getPendingPayment("https://subscriptions.company.example/deactivate")
                }
                logAnalyticEvent("delete_deactivate_account_clicked", EventType.DEFAULT, hashMapOf("cta_type" to "deactivate "))
            }

            ManageAccountContract.Event.ManageAccount.OnDeleteClicked -> {
                if (viewState.value.isCharging) {
                    setState { copy(showBottomSheet = true, sheetType = ManageAccountSheetType.CHARGING_IN_PROGRESS) }
                } else {
                    getPendingPayment("https://subscriptions.company.example/delete")
                }
                logAnalyticEvent("delete_deactivate_account_clicked", EventType.DEFAULT, hashMapOf("cta_type" to "delete"))
            }

            ManageAccountContract.Event.ClearDuesButtonClicked -> {
                setEffect { ManageAccountContract.Effect.Navigation.ToChargeFragment }
                logAnalyticEvent("delete_deactivate_account_clicked", EventType.DEFAULT, hashMapOf("cta_type" to "clear_dues"))
            }

            is ManageAccountContract.Event.ManageAccount.OnTermsAndConditionsClicked -> {
                logAnalyticEvent("delete_deactivate_account_clicked", EventType.DEFAULT, hashMapOf("cta_type" to "terms_and_conditions"))
                setEffect { ManageAccountContract.Effect.Navigation.ToTermsAndConditions(event.url) }
            }

            ManageAccountContract.Event.BackButtonClicked ->  {
                logAnalyticEvent("delete_deactivate_account_clicked", EventType.DEFAULT, hashMapOf("cta_type" to "back"))
                setEffect { ManageAccountContract.Effect.Navigation.Back }
            }
            // Dismissing the sheet hides it but leaves sheetType unchanged, so the next sheet
            // shown reuses that type unless a new one is set.
            ManageAccountContract.Event.OnSheetDismissed -> {
                if(viewState.value.sheetType == ManageAccountSheetType.CHARGING_IN_PROGRESS){
                    logAnalyticEvent("delete_deactivate_account_clicked", EventType.DEFAULT, hashMapOf("cta_type" to "charging_in_progress"))}
                setState { copy(showBottomSheet = false) }
            }
        }
    }

    /**
     * Each scooter gets its own flow, and each success overwrites isCharging with that scooter's
     * result. For example, "Charging" lowercases to "charging" and gives true, while "Parked"
     * gives false.
     */
    private fun getChargingStatus() {
        sessionManager.userSession.scooters.forEach { scooterInfo ->
            scooterRepo.getVehicleState(scooterInfo.displayId)
                // Stop observing once a charging state has been seen
                .takeWhile {
                    // This is checked before each emission. Once any flow has set isCharging to
                    // true, every flow stops at its next emission, so none of them can set it back
                    // to false.
                    !viewState.value.isCharging
                }
                .onEach { result ->
                when (result) {
                    is Result.Success -> {
                        setState {
                            copy(
                                isCharging = result.data.lowercase() == "charging" || result.data.lowercase() == "charged"
                            )
                        }
                    }
                    else -> {}
                }
            }.launchIn(viewModelScope)
        }
    }

    private fun getPendingPayment(url: String) {
        // A new collection starts on every click, launched in viewModelScope, so it is cancelled
        // when the ViewModel is cleared.
        ciRepo.pendingPayment().onEach { result ->
            when (result) {
                is Result.Loading -> setEffect { ManageAccountContract.Effect.ShowProgress() }
                is Result.Success -> {
                    setEffect { ManageAccountContract.Effect.DataLoaded() }
                    val hasPending = hasPaymentPending(result.data)

                    // A true result has already set the state for a sheet or a toast, so the user
                    // stays on this screen.
                    if (!hasPending) {
                        navigateToPWA(url)
                    }
                }
                is Result.CustomError -> {
                    // This path logs an analytics event in addition to the error effect, whereas a
                    // generic error only logs to Timber.
                    setEffect { ManageAccountContract.Effect.Error() }
                    Timber.e(result.exception)
                    logAnalyticEvent("delete_deactivate_account_clicked", EventType.DEFAULT, hashMapOf("cta_type" to "deactivation_payment_api_failure"))

                }
                is Result.GenericError -> {
                    // A generic error logs and emits an error effect, which dismisses a progress
                    // indicator started by Loading.
                    setEffect { ManageAccountContract.Effect.Error() }
                    Timber.e(result.exception)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The public result is computed first and the semi-private one second. When both parts carry
     * amounts, the semi-private amount is the last one written to pendingAmount.
     */
    private fun hasPaymentPending(pendingPayment: PendingPaymentsByUserResponse): Boolean {
        var hasPending = false
        val pendingHarbour = isPending(pendingPayment.public)
        val pendingTerminal = isPending(pendingPayment.semiPrivate)
        // A null means the payment part was missing, or its check threw and was logged. Either
        // case is treated as owing money, so navigation is blocked.
        if (pendingHarbour != null && pendingTerminal != null) {
            if (!pendingHarbour && !pendingTerminal) {
                hasPending = false
                setState { copy(paymentPending = false, showBottomSheet = false) }
            } else {
                hasPending = true
                setState { copy(paymentPending = true, showBottomSheet = true, sheetType = ManageAccountSheetType.PENDING_PAYMENT) }
            }
        } else {
            // Here the result is pending, but the sheet is hidden and a toast explains the failure
            // instead.
            hasPending = true
            setEffect { ManageAccountContract.Effect.ShowToast("Something went wrong, please try after sometime!") }
            logAnalyticEvent("delete_deactivate_account_clicked", EventType.DEFAULT, hashMapOf("cta_type" to "payment_null"))
            setState { copy(paymentPending = true, showBottomSheet = false) }
        }
        return hasPending
    }

    private fun isPending(publicPayment: PendingGridPaymentResponse?) = try {
        publicPayment?.let {
            // pendingAmount shows the used points count as text, even when that count is below the
            // pending threshold.
            if (publicPayment.points?.used != null) {
                setState {
                    copy(pendingAmount = publicPayment.points?.used.toString())
                }
            }
            // The part is pending when its flag is true, when used points are at least 1, or when
            // the amount parses to at least 1.0. For example, "0.5" with 0 points and no flag
            // gives false, while "12" gives true.
            publicPayment.isPaymentPending == true ||
                    (publicPayment.points?.used != null && publicPayment.points!!.used!! >= 1) ||
                    (publicPayment.amount != null && publicPayment.amount!!.isNotBlank() && publicPayment.amount!!.toDouble() >= 1.0)
        }
    } catch (e: Exception){
        logNonFatalErrorsCrashlytics(e)
        null
    }

    /**
     * Works like the public overload, but it has no points and shows the raw amount string as
     * pendingAmount.
     */
    private fun isPending(semiPrivatePayment: PendingLEVPaymentResponse?) = try {
        semiPrivatePayment?.let {
            if (semiPrivatePayment.amount != null && semiPrivatePayment.amount!!.isNotBlank()) {
                setState {
                    copy(pendingAmount = semiPrivatePayment.amount!!)
                }
            }
            // Blank amounts are skipped before parsing, so "" counts as not pending instead of
            // throwing.
            semiPrivatePayment.isPaymentPending == true || (
                    semiPrivatePayment.amount != null &&
                            semiPrivatePayment.amount!!.isNotBlank() &&
                            semiPrivatePayment.amount!!.toDouble() >= 1.0
                    )
        }
    } catch (e: Exception){
        logNonFatalErrorsCrashlytics(e)
        null
    }

    private fun navigateToPWA(url: String) {
        // This is a second guard on the paymentPending value that hasPaymentPending has just set.
        if (!viewState.value.paymentPending) {
            setEffect { ManageAccountContract.Effect.Navigation.ToPWA(url) }
        }
    }
}
