/*
 * Backs the charging wallet and payment screen by turning UI events into state changes and one-off
 * effects such as navigation, toasts and a haptic pulse. Wallet balance, session history and bulk
 * order data come from charging repository flows, each collected in viewModelScope and mapped from
 * Loading, Success and error results onto state fields. The init block sets the history URL and
 * caches the selected scooter from a single read. The wallet result is then checked against that
 * scooter. A delay field, armed by the first payment click, postpones every later wallet refresh.
 */
package com.obbetia.ci.ui.payment

import android.app.Application
import android.view.HapticFeedbackConstants
import androidx.lifecycle.viewModelScope
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.di.ApplicationInstance
import com.obbetia.connectedplatformlib.helpers.isEmptyString
import com.obbetia.designsystem.components.ci.HowItWorksPaymentSheetData
import com.obbetia.firebase.analytics.EventType
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.firebase.remoteconfig.RemoteConfig
import com.obbetia.networkutils.Result
import com.obbetia.repos.chargingRepo.ChargingRepo
import com.midetia.cosmopolitan.dataModels.errorModel.CustomError
import com.midetia.cosmopolitan.dataModels.httpResponseModels.GetWalletPointsResponse
import com.midetia.sharedmodule.utils.logEventsToFireBaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt supplies the dependencies; the PWA base URL comes from the binding named "base-url-pwa".
 */
@HiltViewModel
class CIPaymentViewModel @Inject constructor(
    @ApplicationInstance app: Application,
    private val remoteConfig: RemoteConfig,
    private val sessionManager: SessionManager,
    private val chargingRepo: ChargingRepo,
    @Named("base-url-pwa") private val pwaBaseUrl: String
) : BaseViewModel<CIPaymentContract.State, CIPaymentContract.Event, CIPaymentContract.Effect>(app) {
    /**
     * Holds the first emission of the selected scooter flow. It stays null until the init
     * coroutine finishes, or if the flow completes empty. With a null scooter, every scooter check
     * in the wallet override is false, so the raw wallet data is shown.
     */
    private var scooter: Scooter? = null
    init {

        viewModelScope.launch {
            setState {
                copy(
                    chargingSessionHistoryPWAUrl = "$pwaBaseUrl/charging-sessions"
                )
            }
            // The URL is set before this suspending read, so the history link is ready even while
            // the scooter is still loading.
            scooter = sessionManager.getSelectedScooterFlow().firstOrNull()
        }
    }

    /**
     * Milliseconds to wait before each wallet refresh. It stays 0 until a payment click sets it to
     * 1200, and nothing here sets it back.
     */
    private var delay = 0L

    override fun setInitialState(): CIPaymentContract.State {
        // Starts at "0.0", the same text used when a wallet response has no balance.
        return CIPaymentContract.State(balance = "0.0")
    }

    override fun handleEvents(event: CIPaymentContract.Event) {
        when (event) {
            CIPaymentContract.Event.OnBackPress -> {
                setEffect { CIPaymentContract.Effect.Navigation.Back }
                logAnalyticEvent("wallet_screen_back", EventType.CLICKED)
            }

            CIPaymentContract.Event.CallWalletPointDetails -> {
                viewModelScope.launch {
                    // After a payment click, each refresh waits 1.2 s before it fetches.
                    delay(delay)
                    getWalletPointsDetails()
                }
            }

            CIPaymentContract.Event.HowToUseButtonClicked -> {
                setState {
                    copy(
                        showHowToUseBottomSheet = true
                    )
                }
                // The remote-config steps are parsed only when the list exists but is empty. A
                // null list, or one already filled, is left as it is.
                if (viewState.value.howItWorksPaymentSheetDataList?.isEmpty() == true) {
                    setState {
                        copy(
                            howItWorksPaymentSheetDataList = getPostPaidHowToUseData()
                        )
                    }
                }
                logAnalyticEvent("wallet_screen_how_it_works", EventType.CLICKED)
            }

            CIPaymentContract.Event.CloseHowToUseBottomSheet -> {
                setState {
                    copy(
                        showHowToUseBottomSheet = false,
                        showPaymentPendingPopup = false,
                        showPaymentDialog = false
                    )
                }
                logAnalyticEvent("wallet_screen_how_it_works_close", EventType.CLICKED)
            }

            CIPaymentContract.Event.SeeDetailsViewClicked -> {
                // An empty list is fetched first, and that fetch opens the popup itself. A null or
                // filled list opens the popup straight away with the cached data.
                if (viewState.value.sessionDisplayDataList?.isEmpty() == true) {
                    getSessionHistoryDetails()
                } else {
                    setState {
                        copy(
                            showPaymentPendingPopup = true
                        )
                    }
                }
                logAnalyticEvent("wallet_screen_see_details", EventType.CLICKED)
            }

            CIPaymentContract.Event.PaymentViewClicked -> {
                delay = 1200
                setEffect {
                    CIPaymentContract.Effect.Vibrate(HapticFeedbackConstants.CONFIRM)
                }
                logAnalyticEvent("wallet_screen_payment_pending", EventType.CLICKED)
                // The comparison ignores case, and a null status compares as not equal. So
                // "exhausted" goes straight to the bulk order, while a null or any other status
                // opens the confirmation dialog. That dialog then leads to CallBulkOrderApi.
                if (viewState.value.walletPointsDetails?.pointsStatus.equals("EXHAUSTED", true)) {
                    logEventsToFireBaseAnalytics("at_Home_Wallet_Negative_Pay_Clicked")
                    getBulkOrderData()
                } else {
                    logEventsToFireBaseAnalytics("at_Home_Wallet_Positive_Pay_Clicked")
                    setState {
                        copy(showPaymentDialog = true)
                    }
                }
            }

            CIPaymentContract.Event.CallBulkOrderApi -> {
                // The dialog is hidden before the request, so it does not stay on screen while the
                // order is loading or while the result navigates or shows a toast.
                setState {
                    copy(
                        showPaymentDialog = false,
                    )
                }
                getBulkOrderData()
            }

            is CIPaymentContract.Event.ChargingSessionHistoryClicked -> {
                setEffect {
                    CIPaymentContract.Effect.Navigation.ChargingSessionHistoryClicked(
                        event.url
                    )
                }
                logAnalyticEvent("wallet_screen_charging_history", EventType.CLICKED)
            }
        }
    }

    private fun getPostPaidHowToUseData(): List<HowItWorksPaymentSheetData> {
        val gson = Gson()
        val json = remoteConfig.postPaidHowItWorks
        // The List<HowItWorksPaymentSheetData> type is built at runtime because the element type
        // would otherwise be lost to erasure and Gson could not build typed items.
        val listOfPostPaidHowItWorks: Type =
            TypeToken.getParameterized(List::class.java, HowItWorksPaymentSheetData::class.java).type
        // Parses only when isEmptyString rejects the remote-config value; otherwise the bottom
        // sheet gets no steps.
        return if (!isEmptyString(json)) {
            gson.fromJson(json, listOfPostPaidHowItWorks)
        } else {
            emptyList()
        }
    }

    private fun getWalletPointsDetails() {
        // Every call starts a new collection that lives until the ViewModel is cleared. Loading
        // turns the shimmer on, and both Error and Success turn it off.
        chargingRepo.getWalletDetails().onEach { result ->
            when (result) {
                is Result.Error -> {
                    Timber.e(result.exception)
                    setState {
                        copy(
                            showShimmer = false
                        )
                    }
                }

                is Result.Loading -> {
                    setState {
                        copy(
                            showShimmer = true
                        )
                    }
                }

                is Result.Success -> {
                    setState {
                        copy(
                            balance = result.data.balance?.toString() ?: "0.0",
                        )
                    }
                    // Applies when the status is "LOADED" in any case and one of three things
                    // holds for the scooter: it has 0 charging credits, its charging status is
                    // exactly "Grid Charging Disabled", or it has 1 credit and its grid credit
                    // sync feedback reads "false" in lower case. For example, "loaded" with 1
                    // credit and feedback false triggers it, while 2 credits with the same
                    // feedback shows the raw data.
                    if (result.data.pointsStatus.equals("LOADED", true) && (
                                scooter?.features?.chargingCreditsAvailable == 0 ||
                                        (scooter?.charging?.chargingStatus ==
                                                "Grid Charging Disabled") ||
                                        (scooter?.features?.chargingCreditsAvailable == 1 && scooter?.charging?.vehicleGridCreditSyncFeedback?.toString()?.lowercase() == "false"))
                    ) {
                        setState {
                            copy(
                                walletPointsDetails = with(result.data) {
                                    // The override keeps the id, balance, limit, state, used and
                                    // percentage values. It replaces the status with "RENEWED" and
                                    // adds the fixed renewal message and "Processing", with a null
                                    // last field.
                                    GetWalletPointsResponse(
                                        id,
                                        balance,
                                        limit,
                                        state,
                                        used,
                                        pointsPercentage,
                                        "RENEWED",
                                        "Renewal successful! If it is taking longer than ~4min to update, try turning the key on and off.",
                                        "Processing",
                                        null
                                    )
                                },
                                showShimmer = false
                            )
                        }
                    } else {
                        setState {
                            copy(
                                walletPointsDetails = result.data,
                                showShimmer = false
                            )
                        }
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun getSessionHistoryDetails() {
        // Loading is ignored. An error still opens the popup with whatever list the state already
        // held, and a success stores the new list first.
        chargingRepo.getSessionHistoryDetails().onEach { result ->
            when (result) {
                is Result.Error -> {
                    setState {
                        copy(
                            showPaymentPendingPopup = true,
                        )
                    }
                }

                is Result.Loading -> {
                }

                is Result.Success -> {
                    setState {
                        copy(
                            showPaymentPendingPopup = true,
                            sessionDisplayDataList = result.data
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun getBulkOrderData() {
        chargingRepo.getBulkOrderData().onEach { result ->
            when (result) {
                is Result.Success -> {
                    // The data is stored in state and also passed with the navigation effect, so
                    // the next screen gets it directly.
                    setState {
                        copy(
                            generateBulkOrderData = result.data,
                        )
                    }
                    setEffect {
                        CIPaymentContract.Effect.Navigation.PaymentViewClicked(
                            result.data
                        )
                    }
                }

                is Result.CustomError -> {
                    // The safe cast gives null for any other error type, so the toast falls back
                    // to "Something went wrong".
                    val errorResponse = (result.errorResponse) as? CustomError
                    val errorMessage = errorResponse?.errorModel?.error
                    Timber.e(errorMessage)
                    setEffect {
                        CIPaymentContract.Effect.ShowToast(
                            errorMessage ?: "Something went wrong"
                        )
                    }
                }

                is Result.GenericError -> {
                    // The generic error message is logged and also shown unchanged as the toast
                    // text.
                    Timber.e(result.errorMessage)
                    setEffect {
                        CIPaymentContract.Effect.ShowToast(
                            result.errorMessage
                        )
                    }
                }

                is Result.Loading -> {
                }
            }
        }.launchIn(viewModelScope)
    }
}
