/*
 * Holds the screen state for a home screen that shows the user's name, a contact-number check,
 * logout and helmet ("halo") widgets. The init block keeps two helmet fields in State up to date:
 * the stored last-connected helmet from the session store and the live helmet from HaloService. UI
 * events go through handleEvents, which changes State through setState and sends one-shot Effects
 * such as navigation, URLs and toasts. The contact check runs only after OnScreenLoaded, and it
 * saves the number that the OTP request later reads from state.
 */
package com.obbetia.home.ui.scooterLink

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.AtherConfigManager
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.OtpRequesterType
import com.obbetia.common.datastore.models.ScreenType
import com.obbetia.common.di.ApplicationInstance
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.firebase.remoteconfig.RemoteConfig
import com.obbetia.halo.service.HaloService
import com.obbetia.halo.ui.connectedDevice.models.HaloState
import com.obbetia.halo.utils.toHaloInfo
import com.obbetia.home.ui.scooterLink.ScooterLinkContract.Effect
import com.obbetia.home.ui.scooterLink.ScooterLinkContract.Event
import com.obbetia.home.ui.scooterLink.ScooterLinkContract.State
import com.obbetia.networkutils.Result
import com.obbetia.repos.authrepo.AuthRepo
import com.midetia.coronalite.dataModels.errorModel.CustomError
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ScooterLinkViewModel @Inject constructor(
    @ApplicationInstance val app: Application,
    private val sessionManager: SessionManager,
    private val atherConfigManager: AtherConfigManager,
    private val remoteConfig: RemoteConfig,
    private val authRepo: AuthRepo
) :
    BaseViewModel<State, Event, Effect>(app) {

    /**
     * Holds the one session collector started by observeContactVerified; it is cancelled before a
     * new one is started.
     */
    private var contactVerifiedJob: Job? = null

    /**
     * Both collectors run for the life of viewModelScope, and each emission replaces the matching
     * helmet field in State.
     */
    init {
        sessionManager.lastConnectedHaloFlow.onEach { info ->
            setState { copy(storedHaloData = info) }
        }.launchIn(viewModelScope)

        viewModelScope.launch {
            // collectLatest drops the handling of an older helmet value when a newer one arrives,
            // so state ends up with the latest one.
            HaloService.helmetFlow.collectLatest { data ->
                setState { copy(connectedHalo = data) }
            }
        }
        getCountryCode()
        setUpData()
    }

    override fun setInitialState() = State.initialState
    /**
     * The country code is read once from the current session and does not follow later session
     * changes.
     */
    private fun getCountryCode() {
        setState {
            copy(
                countryCode = sessionManager.userSession.selectedCountryCodeItem.countryCode
            )
        }
    }

    private fun setUpData() {
        viewModelScope.launch {
            setState {
                // First and last name are joined with a space, so two empty names give " ", which
                // is blank and falls back to "user". A lone first name "Asha" keeps its trailing
                // space, giving "Asha ".
                val userName = sessionManager.userSession.let {
                    "${it.firstName} ${it.lastName}"
                }?.ifBlank { null } ?: "user"
                copy(
                    isRefreshing = false,
                    userName = userName,
                    scooterImage = atherConfigManager.getNoScooterImage()
                )
            }
        }
    }

    /**
     * The collector stays active, so every session emission is checked again and can send the ADD
     * navigation effect more than once. TextUtils.isDigitsOnly returns true for an empty string,
     * so an empty number passes the first test and is caught by the second clause. An empty
     * verified number does nothing.
     */
    private fun observeContactVerified() {
        contactVerifiedJob?.cancel()
        contactVerifiedJob = viewModelScope.launch {
            // distinctUntilChanged drops re-emissions of an equal session. A contact number with
            // any non-digit character, or an empty unverified one, routes to the add screen; a
            // digits-only unverified number shows the verification prompt; a verified one does
            // nothing.
            sessionManager.userSessionFlow.collect { session ->
                if (!TextUtils.isDigitsOnly(session.contactNo) || (session.contactNo.isEmpty() && !session.isContactVerified)) {
                    setEffect { Effect.Navigation.AddOrUpdateScreen(ScreenType.ADD) }
                } else if (!session.isContactVerified) {
                    // The number and isSignUpUser saved here are read later by the Yes/No prompt
                    // handlers and by generateOtpWithToken.
                    setState {
                        copy(
                            showContactVerification = true,
                            number = session.contactNo,
                            isSignUpUser = session.isSignUpUser
                        )
                    }
                }
            }
        }
    }

    override fun handleEvents(event: Event) {
        when (event) {
            Event.CallSupportClicked -> setEffect { Effect.Navigation.CallSupportClicked }
            // The logout call runs in the background and is not awaited, so navigation to
            // onboarding is sent right away.
            Event.Logout -> {
                viewModelScope.launch {
                    authRepo.logout()
                }
                setEffect { Effect.Navigation.OnboardingScreen }
            }

            Event.BottomSheetDismissClicked -> showLogoutSheet(false)
            Event.ShowLogoutConfirmationSheet -> showLogoutSheet(true)
            Event.PreOrderNowClicked -> setEffect {
                Effect.Navigation.OpenUrl(
                    "https://www.midetia.com"
                )
            }

            Event.OnBackClicked -> setEffect {
                Effect.Navigation.OnBackClick
            }
            // The analytics name depends on the isSignUpUser value saved when the prompt was
            // shown.
            Event.VerifyNumber.OnNoUpdateClicked -> {
                setState {
                    copy(
                        showContactVerification = false
                    )
                }
                setEffect { Effect.Navigation.AddOrUpdateScreen(ScreenType.UPDATE) }
                if (viewState.value.isSignUpUser)
                    logAnalyticEvent("pnbl_verify_num_no_update")
                else
                    logAnalyticEvent("is_this_your_num_NO")
            }
            Event.VerifyNumber.OnYesCorrectClicked -> {
                generateOtpWithToken()
                if (viewState.value.isSignUpUser)
                    logAnalyticEvent("pnbl_verify_num_yes_correct")
                else
                    logAnalyticEvent("is_this_your_num_YES")
            }
            // Each screen load replaces the previous collector in viewModelScope, so only one
            // collector is active at a time.
            Event.OnScreenLoaded -> observeContactVerified()

            Event.OnConnectToHaloClicked-> setEffect { Effect.Navigation.HaloScanScreen }
            Event.OnKnowMoreAboutHaloClicked -> setEffect {
                Effect.Navigation.OpenUrl("https://shop.midetia.com/products/smart-helmets-products-halo")
            }
            Event.OnHaloWidgetClicked -> {
                // Navigation happens only for CONNECTED, but analytics is logged for any non-null
                // status, using the lowercased enum name (CONNECTED becomes "connected").
                if (viewState.value.connectedHalo?.connectionStatus == HaloState.CONNECTED) {
                    setEffect { Effect.Navigation.NavigateToHaloScreen }
                }
                viewState.value.connectedHalo?.connectionStatus?.let { state ->
                    logHaloEvent(
                        "halo_home_halo_status_widget_clicked",
                        hashMapOf("Widget_state" to state.name.lowercase())
                    )
                }
            }
            is Event.ShowHaloOnboardingBottomSheet -> setState {
                // The helmet from the event replaces connectedHalo until HaloService emits again.
                copy(
                    connectedHalo = event.haloData,
                    showHaloOnboardingSheet = true
                )
            }

            is Event.HaloOnboardingButtonClicked -> {
                // The steps run in order: fetch remote config, save the helmet with the chosen
                // colour as last connected, add it to the device list if new, hide the sheet, then
                // open the manual or log explore.
                viewModelScope.launch {
                    // This may be null. In that case "view manual" only hides the sheet, with no
                    // URL and no event.
                    val firebaseRemoteConfigs = remoteConfig.fetchHaloConfigs()
                    val connectedDevices = sessionManager.userSession.connectedHaloDevices

                    val tempLastConnectedHalo =
                        viewState.value.connectedHalo?.toHaloInfo()?.copy(haloColor = event.haloColor)

                    // The stored last-connected halo is overwritten only when
                    // tempLastConnectedHalo is not null, that is when a helmet is in state.
                    tempLastConnectedHalo?.let { sessionManager.updateLastConnectedHalo(it) }

                    // Adding new device in connectedHaloDevices list
                    if(tempLastConnectedHalo != null) {
                        // A device counts as known when its bluetoothDevice is equal to the new
                        // one's, so the same helmet is never added twice.
                        if (!connectedDevices.any { device ->
                                device.bluetoothDevice == tempLastConnectedHalo.bluetoothDevice
                            }) {
                            sessionManager.addConnectedHaloDevice(tempLastConnectedHalo)
                        }
                    }

                    setState {
                        copy(
                            showHaloOnboardingSheet = false
                        )
                    }

                    if (event.viewManual) {

                        if (firebaseRemoteConfigs != null) {
                            val manualUrl =
                                if (viewState.value.connectedHalo?.isHaloPro == true)
                                    firebaseRemoteConfigs.haloManual
                                else
                                    firebaseRemoteConfigs.haloBitManual

                            setEffect {
                                Effect.Navigation.OpenUrl(
                                    url = manualUrl
                                )
                            }
                            logHaloEvent("halo_onboarding_halo_view_manual_clicked")
                        }
                    } else {
                        logHaloEvent("halo_onboarding_explore_halo_clicked")
                    }
                    // The style confirmation is logged only for Pro helmets, whichever button was
                    // pressed.
                    if (viewState.value.connectedHalo?.isHaloPro == true) {
                        logHaloEvent(
                            "halo_onboarding_style_confirmation",
                            hashMapOf("style_confirmation" to event.haloColor.name.lowercase())
                        )
                    }
                }
            }

            // Mark the info tooltip (id 1) of the last connected halo as dismissed
            Event.TrackHaloTooltip -> {

                viewModelScope.launch {

                    // With no stored last-connected helmet nothing is saved or changed.
                    val lastConnectedHalo = sessionManager.userSession.lastConnectedHalo ?: return@launch

                    // Other tooltips are kept as they are. If none has id 1, the same list is
                    // saved again.
                    val updatedTooltips = lastConnectedHalo.tooltips.map {
                        if (it.id == 1) it.copy(isDismissed = true) else it
                    }

                    val haloAfterDisplayingInfoTooltip= lastConnectedHalo.copy(
                        tooltips = updatedTooltips
                    )

                    sessionManager.updateLastConnectedHalo(haloAfterDisplayingInfoTooltip)

                    // State is set directly here rather than waiting for lastConnectedHaloFlow to
                    // emit the saved value.
                    setState {
                        copy(storedHaloData = haloAfterDisplayingInfoTooltip)
                    }
                }
            }
        }
    }

    private fun showLogoutSheet(isShow: Boolean) {
        setState { copy(showLogoutSheet = isShow) }
    }

    /**
     * Each call starts a new collector of the OTP request for the number saved in state. Loading
     * results turn the loading flag on, and every other result turns it off.
     */
    private fun generateOtpWithToken() {
        authRepo.generateOtpWithToken(
            viewState.value.number
        ).onEach { result ->
            when (result) {
                is Result.CustomError -> {
                    val error = result.errorResponse as CustomError
                    setState { copy(isLoading = false) }
                    // The error message from the response is shown as a toast, and the exception
                    // is logged.
                    setEffect { Effect.ShowToast(error.errorMessage) }
                    Timber.e(result.exception)
                }

                is Result.GenericError -> {
                    // A generic error only clears loading and shows the user nothing.
                    setState { copy(isLoading = false) }
                }

                Result.Loading -> setState { copy(isLoading = true) }
                is Result.Success -> {
                    setState { copy(showContactVerification = false, isLoading = false) }
                    // On success the prompt is hidden and the OTP screen gets the same number plus
                    // the requester type for an unverified number with a token.
                    setEffect {
                        Effect.Navigation.OTPScreen(
                            viewState.value.number,
                            OtpRequesterType.OTP_VIA_NUMBER_NOT_UPDATED_AND_TOKEN
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun logHaloEvent(
        event: String,
        customParams: HashMap<String, String> = hashMapOf()
    ) {
        // Helmet parameters come from storedHaloData (the saved helmet), not from the live
        // connectedHalo.
        val currentState = viewState.value
        val haloData = currentState.storedHaloData
        val isHaloPro = haloData?.isHaloPro == true

        // A non-Pro or missing helmet reports halo_type "halo_bit" and color "bit". Serial and
        // firmware are null when no helmet is stored.
        val defaultParams = hashMapOf(
            "user_type" to "non_ather",
            "halo_type" to if (isHaloPro) "halo" else "halo_bit",
            "color" to if (isHaloPro) haloData?.haloColor?.name?.lowercase() else "bit",
            "serial_number" to haloData?.serialNo,
            "firmware_version" to haloData?.firmwareVersion
        )
        // On duplicate keys the right-hand map wins, so a custom "color" entry would be replaced
        // by the default one.
        val mergedParams = customParams + defaultParams
        logAnalyticEvent(
            event,
            customParam = HashMap(mergedParams)
        )
    }
}
