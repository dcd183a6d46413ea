/*
 * Drives the account screen's state. On creation it shows loading, reads feature flags and user
 * details, and subscribes to the session's selected scooter. Each scooter with a new displayId
 * clears loading, rebuilds the options map from per-VIN feature access and voice-assistant rules,
 * and fills in the selected scooter's name, VIN and registration. UI events arrive through
 * handleEvents, which logs analytics and then either toggles bottom sheets in state or emits
 * navigation effects. Picking a scooter card updates state at once, stores the choice on the IO
 * dispatcher, and switches the scooter through the list helper, whose success callback emits
 * haptic, sticky-notification and home-navigation effects.
 */
package com.obbetia.account.ui.account

import android.app.Application

import android.view.HapticFeedbackConstants
import androidx.lifecycle.viewModelScope

import com.obbetia.account.model.ItemProperties
import com.obbetia.account.model.createOptionsMap
import com.obbetia.account.ui.account.AccountContract.Effect
import com.obbetia.account.ui.account.AccountContract.Event
import com.obbetia.account.ui.account.AccountContract.State
import com.obbetia.account.utils.ServiceHistoryUrl
import com.obbetia.base.BaseViewModel
import com.obbetia.common.appAccessProvider.AppAccessProviderFactory
import com.obbetia.common.datastore.AtherConfigManager
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.common.datastore.models.Features
import com.obbetia.common.datastore.models.FeaturesStatus
import com.obbetia.common.datastore.models.PwaProfileOption
import com.obbetia.common.datastore.models.TermsConditionsUrl
import com.obbetia.common.datastore.models.toBasicScooterInfo
import com.obbetia.common.di.ApplicationInstance
import com.obbetia.common.utils.Dispatchers
import com.obbetia.common.utils.ScooterVariant
import com.obbetia.common.utils.getVariant
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.firebase.remoteconfig.RemoteConfig
import com.obbetia.repos.authrepo.AuthRepo
import com.midetia.helpers.ScooterListHelper

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * pwaBaseUrl only builds the shared charging-sessions URL, and appVersion is copied into state
 * unchanged for display.
 */
@HiltViewModel
class AccountViewModel @Inject constructor(
    @ApplicationInstance val app: Application,
    private val remoteConfig: RemoteConfig,
    private val authRepo: AuthRepo,
    private val sessionManager: SessionManager,
    private val appAccessProviderFactory: AppAccessProviderFactory,
    private val atherConfigManager: AtherConfigManager,
    private val scooterListHelper: ScooterListHelper,
    @Named("appVersion") private val appVersion: String,
    @Named("base-url-pwa") private val pwaBaseUrl: String
) : BaseViewModel<State, Event, Effect>(app) {

    /**
     * Starts as a never-launched Job, so the first checkVAStatus cancel has nothing to stop;
     * afterwards it holds the config collector launched for the current subscriber scooter.
     */
    private var job: Job = Job()

    init {
        // Loading is cleared only when the first non-null selected scooter arrives, so if the
        // session never emits one the loader stays up.
        setState {
            copy(showLoading = true)
        }
        ServiceHistoryUrl.url = "$pwaBaseUrl/charging-sessions"

        val featuresStatus = remoteConfig.fetchFeaturesStatus()
        // A null result leaves the default FeaturesStatus() from setInitialState in place.
        featuresStatus?.let { status -> setState { copy(featureStatus = status) } }

        // distinctUntilChangedBy displayId means a re-emitted scooter with the same displayId but
        // other changed fields does not rebuild options; the collector lives in viewModelScope and
        // stops when the view model is cleared.
        sessionManager.selectedBasicScooterFlow
            .filterNotNull()
            .distinctUntilChangedBy { it.displayId }
            .onEach { bike ->
                setState {
                    copy(showLoading = false)
                }
                checkVAStatus(bike)
            }.launchIn(viewModelScope)

        setState {
            // Names are joined with one space, so an empty lastName gives "First " with a trailing
            // space; termsUrls is stored here because the privacy and purchase-terms events read
            // it back from state.
            copy(
                userName = sessionManager.userSession.firstName + " " + sessionManager.userSession.lastName,
                termsUrls = atherConfigManager.termsConditionUrl,
                appVersion = this@AccountViewModel.appVersion,
                pwaProfileOption = remoteConfig.pwaProfileOption
            )
        }

        // Runs right after the flow subscription is launched, so both paths may call
        // getSelectedScooterData for the same scooter.
        setScooterListAndImage()
    }

    /**
     * Selected-scooter fields stay empty strings until getSelectedScooterData first runs.
     */
    override fun setInitialState(): State {
        return State(
            optionsList = mapOf(),
            scooterList = listOf(),
            scooterImagesList = mapOf(),
            scooterNamesList = listOf(),
            termsUrls = TermsConditionsUrl(),
            showLogoutSheet = false,
            showScooterSelectionSheet = false,
            selectedScooterId = "",
            selectedScooterVin = "",
            selectedScooterName = "",
            selectedScooterRegNumber = "",
            userName = "",
            appVersion = "",
            pwaProfileOption = PwaProfileOption(),
            featureStatus = FeaturesStatus(),
            showLoading = false
        )
    }

    /**
     * Called for each distinct scooter; the subscriber branch starts a fresh collector each time
     * after stopping the earlier one.
     */
    private fun checkVAStatus(scooter: BasicScooterInfo) {
        // Cancelling first means at most one config collector writes options, so a collector for
        // an earlier scooter cannot overwrite the new scooter's options; in the non-subscriber
        // branches the old collector is stopped and not replaced.
        job.cancel()
        // The user's app data is read once here, and the collector below keeps using this snapshot
        // on every later config emission.
        val app = sessionManager.userSession.app
        // The variant check uses the session's selectedScooter, while the options are built for
        // the emitted scooter; if the session has no selectedScooter, voice assistance falls back
        // to hidden.
        sessionManager.userSession.selectedScooter?.let { selectedScooter ->
            if (selectedScooter.getVariant() == ScooterVariant.SUBSCRIBER) {
                // Re-runs only when featureDiscoveryData changes, not on other config updates.
                job = atherConfigManager.atherConfigFlow
                    .distinctUntilChangedBy { it.featureDiscoveryData }
                    .onEach { config ->
                        // Chip stays while Alexa discovery is pending and Alexa is not linked
                        val alexaSupport = selectedScooter.getVariant() == ScooterVariant.SUBSCRIBER &&
                                !config.featureDiscoveryData.alexaDiscovery &&
                                (app?.voiceAssistant == null || app.voiceAssistant?.alexa == false)
                        // Worked cases: alexaDiscovery false with no voiceAssistant gives a
                        // visible chip; alexa == true or alexaDiscovery true gives a visible item
                        // without the chip.
                        updateAccountOptions(
                            scooter,
                            ItemProperties(
                                true,
                                alexaSupport
                            )
                        )
                    }.launchIn(viewModelScope)
            } else {
                updateAccountOptions(scooter, ItemProperties(false))
            }
        } ?: updateAccountOptions(scooter, ItemProperties(false))
    }

    private fun updateAccountOptions(
        scooter: BasicScooterInfo,
        vaProperties: ItemProperties
    ) {
        // The provider is built for this scooter's VIN, so feature access can differ between a
        // user's scooters.
        val accessProvider = appAccessProviderFactory.createAppAccessProvider(scooter.vin)
        setState {
            // Each feature's access is looked up inside the state reducer, so it reflects the
            // provider at the moment the new state is built.
            val isForumEnabled = accessProvider.getFeatureAccess(Features.FORUM)
            copy(
                optionsList = createOptionsMap(
                    showAccessories = ItemProperties(accessProvider.getFeatureAccess(Features.ACCESSORIES)),
                    showMerchStore = ItemProperties(accessProvider.getFeatureAccess(Features.MERCH_STORE)),
                    showForum = ItemProperties(isForumEnabled),
                    showChargingHistory = ItemProperties(accessProvider.getFeatureAccess(Features.CHARGING_HISTORY)),
                    showVoiceAssistance = ItemProperties(isVisible = vaProperties.isVisible, showChip = vaProperties.showChip)
                )
            )
        }
        // Keeps the selected name, VIN and registration in step with the scooter whose options
        // were just built.
        getSelectedScooterData(scooter)
    }

    /**
     * Most branches log analytics before emitting; VoiceAssistanceClicked logs after its effect,
     * and AtherLabsClicked, OnBackPress, Alexa and ScooterCardClicked log nothing at this point.
     */
    override fun handleEvents(event: Event) {
        when (event) {
            Event.EditProfileClicked -> {
                logAnalyticEvent("account_my_profile_clicked")
                setEffect { Effect.Navigation.EditProfileClicked }
            }
            Event.AccessoriesClicked -> {
                logAnalyticEvent("account_accessories_clicked")
                setEffect { Effect.Navigation.OpenURL("https://www.company.example/accessories?utm_source=MobileApp&utm_medium=Profile_section&utm_campaign=App_Accessories") }
            }
            Event.AtherLabsClicked -> setEffect { Effect.Navigation.AtherLabsClicked }
            Event.ForumClicked -> {
                logAnalyticEvent("account_forum_clicked")
                // The user's session token travels as a query parameter of the forum URL handed to
                // the PWA.
                setEffect { Effect.Navigation.ToPWA("https://app.company.example/login_to_discourse_via_token?token=${sessionManager.userSession.userToken}") }
            }
            is Event.ChargingHistoryClicked -> {
                logAnalyticEvent("account_charging_history_clicked")
                // Uses the URL carried by the event, not the shared charging-sessions URL set in
                // init.
                setEffect { Effect.Navigation.ToPWA(event.url) }
            }
            Event.LogoutClicked -> {
                logAnalyticEvent("account_logout_clicked")
                // Only opens the confirmation sheet; the actual logout happens on Event.Logout.
                setState { copy(showLogoutSheet = true) }
            }
            Event.Logout -> {
                logAnalyticEvent("account_logout_confirm_clicked")
                // Logout runs before the navigation effect is emitted, so the login screen is
                // reached after the repo call returns.
                authRepo.logout()
                setEffect { Effect.Navigation.LoginScreen }
            }
            Event.VoiceAssistanceClicked -> {
                setEffect { Effect.Navigation.VoiceAssistanceClicked }
                logAnalyticEvent("profile_voice_assistance_clicked")
            }
            Event.ManageAccountClicked -> {
                logAnalyticEvent("account_delete_deactive_account_clicked")
                setEffect { Effect.Navigation.ManageAccountClicked }
            }
            Event.MerchStoreClicked -> {
                logAnalyticEvent("account_merch_store_clicked")
                setEffect { Effect.Navigation.OpenURL("https://shop.company.example/collections/all-of-them?utm_source=MobileApp&utm_medium=Profile_section&utm_campaign=App_Merch") }
            }
            Event.MyScootersClicked -> {
                logAnalyticEvent("account_my_scooters_clicked")
                setState { copy(showScooterSelectionSheet = true) }
            }
            Event.BottomSheetDismissClicked -> {
                // The sheet flag is read before the reset below, so the cancel event is logged
                // only when the logout sheet was the one open; reversing the order would never log
                // it.
                if (viewState.value.showLogoutSheet) {
                    logAnalyticEvent("account_logout_cancel_clicked")
                }
                setState {
                    copy(
                        showLogoutSheet = false,
                        showScooterSelectionSheet = false
                    )
                }
            }
            Event.NotificationSettingsClicked -> {
                logAnalyticEvent("account_notification_settings_clicked")
                setEffect { Effect.Navigation.NotificationSettingsClicked }
            }
            Event.OTAUpdatesClicked -> {
                logAnalyticEvent("account_scooter_ota_clicked")
                setEffect { Effect.Navigation.OTAUpdatesClicked }
            }
            Event.PrivacyPolicyClicked -> {
                logAnalyticEvent("account_terms_and_privacy_clicked")
                // No fallback here, so a blank privacyPolicyUrl is passed on as is.
                setEffect { Effect.Navigation.OpenURL(viewState.value.termsUrls.privacyPolicyUrl) }
            }
            Event.PurchaseTermsClicked -> {
                logAnalyticEvent("account_purchase_terms_clicked")
                // A blank userAgreementUrl, such as "" or "  ", is replaced by the fixed
                // buyer-agreement URL.
                setEffect {
                    Effect.Navigation.OpenURL(
                        viewState.value.termsUrls.userAgreementUrl.ifBlank { "https://app.company.example/buyer-agreement" }
                    )
                }
            }
            Event.PwaProfileClicked -> {
                // The option's display text is sent as a custom parameter, so clicks can be told
                // apart when the remote-config text changes.
                logAnalyticEvent(
                    "account_pwa_profile_option_clicked",
                    customParam = hashMapOf("account_pwa_profile_option_text" to viewState.value.pwaProfileOption.text)
                )
                setEffect { Effect.Navigation.OpenURL(viewState.value.pwaProfileOption.urlLink) }
            }
            is Event.ScooterCardClicked -> {
                // State is set from the card at once so the UI shows the choice before the switch
                // completes; onSuccess later overwrites it through getSelectedScooterData, which
                // may pick a different name.
                setState {
                    copy(
                        selectedScooterId = event.bikeId,
                        selectedScooterVin = event.bikeVin,
                        selectedScooterName = event.bikeName,
                        selectedScooterRegNumber = event.bikeRegNo
                    )
                }
                // Stores the choice off the main thread; this coroutine and the switch below are
                // launched separately, with no order enforced between them.
                viewModelScope.launch(Dispatchers.io) {
                    sessionManager.updateSelectedBasicScooter(scooterId = event.bikeId)
                    sessionManager.updateSelectedScooterId(event.bikeId)
                }
                // The card event passes bikeId both to storage and to the switch, so all three
                // steps act on the same scooter.
                getSelectedScooter(scooterId = event.bikeId)
            }
            Event.OnBackPress -> {
                setEffect { Effect.Navigation.Back }
            }
            Event.Alexa -> {
                setEffect { Effect.Navigation.OpenURL("www.alexa.com") }
            }
        }
    }

    /**
     * Copies the helper's lists into state, then resolves the selected scooter's details only when
     * the list is non-empty and the session has basic info.
     */
    private fun setScooterListAndImage() {
        setState {
            copy(
                scooterList = scooterListHelper.scooterList,
                scooterImagesList = scooterListHelper.scooterImagesList,
                scooterNamesList = scooterListHelper.scooterNamesList
            )
        }
        if (scooterListHelper.scooterList.isNotEmpty()) {
            sessionManager.userSession.selectedBasicScooterInfo?.let { scooterInfo ->
                getSelectedScooterData(scooterInfo)
            }
        }
    }

    /**
     * Subscriber scooters show a non-blank displayName, else the model name; for example,
     * displayName "" falls back to the model name, and other variants always use the model name.
     */
    private fun getSelectedScooterData(selectedScooter: BasicScooterInfo) {
        val scooterNameByModel = atherConfigManager.getScooterNameByModel(selectedScooter)
        setState {
            copy(
                selectedScooterId = selectedScooter.displayId,
                selectedScooterVin = selectedScooter.vin,
                selectedScooterName = if (selectedScooter.variant == ScooterVariant.SUBSCRIBER) {
                    selectedScooter.displayName.ifBlank { scooterNameByModel }
                } else {
                    scooterNameByModel
                },
                selectedScooterRegNumber = selectedScooter.registration
            )
        }
    }

    /**
     * Only the success path is handled here, so if the switch does not succeed the state set by
     * the card click stays as it was.
     */
    private fun getSelectedScooter(scooterId: String) {
        viewModelScope.launch {
            // On success the effects come in a fixed order: vibrate, start or stop the sticky
            // notification, then navigate home.
            scooterListHelper.switchSelectedScooter(
                scooterId = scooterId,
                onSuccess = { scooter ->
                    logAnalyticEvent("account_scooter_selected")
                    setEffect { Effect.Vibrate(hapticFeedbackType = HapticFeedbackConstants.CONFIRM) }
                    getSelectedScooterData(scooter.toBasicScooterInfo())
                    val isVehicleCharging = scooter.bike.vehicleState == "charging" ||
                            scooter.bike.vehicleState == "charged"
                    val userHasAccessToSticky =
                        scooter.getVariant() == ScooterVariant.SUBSCRIBER && isVehicleCharging

                    if (
                        userHasAccessToSticky &&
                        sessionManager.userSession.notifications.chargingSticky
                    ) {
                        // Starts when a subscriber scooter is "charging" or "charged" and the user
                        // enabled chargingSticky; a charger type of "FAST" is passed as "fast".
                        setEffect {
                            Effect.Navigation.OnStartStickyNotification(
                                scooter.charging.chargerType.lowercase(),
                            )
                        }
                    } else {
                        // Every other case, including a non-subscriber or a scooter that is not
                        // charging, emits the stop effect so no stale sticky notification stays.
                        setEffect { Effect.Navigation.OnStopStickyNotification }
                    }
                    navigateToHome()
                }
            )
        }
    }

    private fun navigateToHome() {
        setEffect {
            Effect.Navigation.NavigateToHome
        }
    }
}
