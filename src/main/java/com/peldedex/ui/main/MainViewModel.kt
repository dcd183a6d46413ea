/*
 * Backs the main screen by turning session, config and repository flows into read-only state flows
 * that the UI observes. The init block starts every long-lived collector in viewModelScope: a new
 * non-blank token loads the feedback tags, a change of selected scooter restarts the feedback-data
 * collection, and a blank user id stops the charging notification service. Feedback follows one
 * path: loaded session data sets takeFeedback, and a submission clears it again. switchScooter
 * suspends its caller until the details request ends, and verifyContact blocks its calling thread.
 */
package com.peldedex.ui.main

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import com.obbetia.common.datastore.AtherConfigManager
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.User
import com.obbetia.common.di.ApplicationInstance
import com.obbetia.common.utils.AnalyticsHelper
import com.obbetia.common.utils.ScooterVariant
import com.obbetia.common.utils.getVariant
import com.obbetia.common.utils.hasAppAccess
import com.obbetia.common.utils.hasNavigationAccess
import com.obbetia.common.utils.isIncognitoMode
import com.obbetia.common.utils.isValidPhoneNumber
import com.obbetia.common.utils.showToast
import com.obbetia.firebase.analytics.EventType
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.networkutils.Result
import com.obbetia.repos.chargingRepo.ChargingRepo
import com.obbetia.repos.scooterrepo.ScooterRepo
import com.obbetia.repos.userrepo.UserRepo
import com.midetia.cosmopolitan.dataModels.httpResponseModels.FeedbackTagsResponse
import com.midetia.cosmopolitan.dataModels.requestModels.SessionFeedbackRequest
import com.peldedex.services.notificationmanager.ChargeForegroundService
import com.peldedex.workers.AtherWorkManager
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

@HiltViewModel
class MainViewModel @Inject constructor(
    @ApplicationInstance val app: Application,
    private val sessionManager: SessionManager,
    private val chargingRepo: ChargingRepo,
    private val atherWorkManager: AtherWorkManager,
    private val userRepo: UserRepo,
    private val scooterRepo: ScooterRepo,
    private val analyticsHelper: AnalyticsHelper,
    private val atherConfigManager: AtherConfigManager
) : AndroidViewModel(app) {
    /**
     * Holds the collection started by getSessionFeedbackDataFromFirebase, so a scooter change can
     * cancel it before a new one starts; it is public, so outside code can also replace or cancel
     * it.
     */
    var job: Job? = null
    private val _progressBarStateFlow = MutableStateFlow<Boolean>(false)
    var progressbarStateFlow: StateFlow<Boolean> = _progressBarStateFlow.asStateFlow()

    /**
     * Stays null until the tag request answers; errors store an empty FeedbackTagsResponse, so
     * null means "not loaded yet" rather than "failed".
     */
    private val _feedbackTagsStateFlow = MutableStateFlow<FeedbackTagsResponse?>(null)
    var feedbackTagsStateFlow: StateFlow<FeedbackTagsResponse?> = _feedbackTagsStateFlow.asStateFlow()

    /**
     * Same rule as the tags: null means not loaded, and an error gives an empty SessionData.
     */
    private val _feedbackDataStateFlow = MutableStateFlow<User.SessionData?>(null)
    var feedbackDataStateFlow: StateFlow<User.SessionData?> = _feedbackDataStateFlow.asStateFlow()

    /**
     * Set from the loaded session data's takeFeedback flag, and cleared after any finished
     * submission, successful or not.
     */
    private val _takeFeedback = MutableStateFlow<Boolean>(false)
    var takeFeedback: StateFlow<Boolean> = _takeFeedback.asStateFlow()

    /**
     * Becomes true only when a feedback submission that was not dismissed succeeds; only
     * updateFeedbackSubmissionStatus resets it.
     */
    private val _feedbackSubmittedStateFlow = MutableStateFlow<Boolean>(false)
    var feedbackSubmittedStateFlow: StateFlow<Boolean> = _feedbackSubmittedStateFlow.asStateFlow()

    /**
     * True while a submission is in its Loading state, and cleared on success or on either error
     * type.
     */
    private val _apiCallInProgressStateFlow = MutableStateFlow<Boolean>(false)
    var apiCallInProgressStateFlow: StateFlow<Boolean> = _apiCallInProgressStateFlow.asStateFlow()

    private val _shouldShowNewTagForAlexa = MutableStateFlow(false)
    var shouldShowNewTagForAlexa: StateFlow<Boolean> = _shouldShowNewTagForAlexa.asStateFlow()

    init {
        // Counts app opens for logged-in users, stopping once the count reaches 20
        viewModelScope.launch {
            if (isLoggedIn() && atherConfigManager.getAtherConfigData().appOpenCount < 20) {
                atherConfigManager.updateAtherConfig { it.copy(appOpenCount = it.appOpenCount + 1) }
            }
        }
        viewModelScope.launch {
            analyticsHelper.initialise()
        }
        // Because of distinctUntilChanged, an equal token emitted again neither refetches the tags
        // nor restarts the worker, and a blank (logged-out) token does nothing.
        sessionManager.userTokenFlow
            .distinctUntilChanged()
            .onEach {
                if (it.isNotBlank()) {
                    getChargingSessionTags()
                    atherWorkManager.startSelfServeWorker()
                }
            }
            .launchIn(viewModelScope)

        // Mapping to displayId means only a change of that id restarts the feedback load, not
        // other scooter field updates; the first emission, a null id included, does the initial
        // load.
        sessionManager.selectedScooterFlow
            .map { it?.displayId }
            .distinctUntilChanged()
            .onEach {
                // Cancelling first stops two feedback collections from writing to the same state
                // flows.
                job?.cancel()
                getSessionFeedbackDataFromFirebase()
            }
            .launchIn(viewModelScope)

        atherConfigManager.atherConfigFlow
            .distinctUntilChangedBy {
                it.featureDiscoveryData
            }
            .onEach {
                // onEach suspends here, so the next emission waits for this one, and the session
                // read below reflects state after the pause.
                delay(500L)
                val scooter = sessionManager.getUserSession().selectedScooter
                // Alexa "new" tag: subscriber scooter, not yet discovered and Alexa not already enabled
                _shouldShowNewTagForAlexa.value =
                    it?.featureDiscoveryData?.alexaDiscovery == false
                            && scooter?.getVariant() == ScooterVariant.SUBSCRIBER
                            && sessionManager.getUserSession().app
                        ?.voiceAssistant
                        ?.alexa != true
            }
            .launchIn(viewModelScope)

        observeUserId()
    }

    /**
     * Reads the session on every access and is never cached, so it follows scooter switches.
     */
    val hasAppAccess: Boolean
        get() = sessionManager.getUserSession().selectedScooter.hasAppAccess()

    val hasNavigationAccess: Boolean
        get() {
            val currentVariant = sessionManager.getUserSession().selectedScooter
            return currentVariant.hasNavigationAccess()
        }

    fun isIncognito(): Boolean = sessionManager.getUserSession().selectedScooter.isIncognitoMode()

    /**
     * Checks run in order: an invalid or blank number reports NO_CONTACT before verification is
     * looked at, even if the session marks it verified.
     */
    fun verifyContact(): ContactState = runBlocking {
        if (!hasContact())
            ContactState.NO_CONTACT
        else if (!isContactVerified())
            ContactState.NOT_VERIFIED
        else
            ContactState.VERIFIED
    }

    private suspend fun isContactVerified(): Boolean {
        // An empty session flow or a null flag both count as unverified.
        return sessionManager.getUserSessionFlow().firstOrNull()?.isContactVerified ?: false
    }

    private suspend fun hasContact(): Boolean {
        val contactNo = sessionManager.getUserSessionFlow().firstOrNull()?.contactNo
        // True only for a non-blank number that passes isValidPhoneNumber; for example, "" gives
        // false.
        return !(contactNo.isNullOrBlank() || !contactNo.isValidPhoneNumber())
    }


    fun isLoggedIn(): Boolean {
        return sessionManager.getUserSession().userToken.isNotBlank()
    }

    /**
     * join makes the caller wait until the details flow completes, while the work itself runs in
     * viewModelScope. The selected id and basic scooter are updated before the request, so they
     * change even if the details fetch fails.
     */
    suspend fun switchScooter(scooterId: String) {
        viewModelScope.launch {
            sessionManager.updateSelectedScooterId(scooterId)
            sessionManager.updateSelectedBasicScooter(scooterId)
            scooterRepo
                .getScooterDetails(scooterId)
                .collect {
                    when (it) {
                        is Result.Loading -> {
                            // tryEmit on a MutableStateFlow cannot fail, so no emission is lost
                            // here.
                            _progressBarStateFlow.tryEmit(true)
                        }

                        is Result.Success -> {
                            // The full scooter details are stored only on success; any other
                            // result just hides the progress bar.
                            sessionManager.updateSelectedScooter(it.data)
                            _progressBarStateFlow.tryEmit(false)
                        }

                        else -> _progressBarStateFlow.tryEmit(false)
                    }
                }
        }.join()
    }

    /**
     * On either error, takeFeedback keeps its previous value, and only the data is replaced with
     * an empty SessionData.
     */
    private fun getSessionFeedbackDataFromFirebase() {
        job = userRepo
            .getSessionFeedbackData()
            .onEach {
                when (it) {
                    is Result.CustomError -> {
                        Timber.e(it.exception)
                        _feedbackDataStateFlow.value = User.SessionData()
                    }

                    is Result.GenericError -> {
                        Timber.e(it.exception)
                        _feedbackDataStateFlow.value = User.SessionData()
                    }

                    is Result.Loading -> {}
                    is Result.Success -> {
                        // takeFeedback is set before the data, so its observers can react while
                        // feedbackDataStateFlow still holds the previous value.
                        updateFeedbackStatus(it.data.takeFeedback)
                        _feedbackDataStateFlow.value = it.data
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Runs for each new non-blank token, and its collection is not kept in a field, so an earlier
     * one is never cancelled here.
     */
    private fun getChargingSessionTags() {
        chargingRepo
            .getChargingSessionTags()
            .onEach {
                when (it) {
                    is Result.CustomError -> {
                        Timber.e(it.exception)
                        _feedbackTagsStateFlow.value = FeedbackTagsResponse()
                    }

                    is Result.GenericError -> {
                        Timber.e(it.exception)
                        _feedbackTagsStateFlow.value = FeedbackTagsResponse()
                    }

                    is Result.Loading -> {}
                    is Result.Success -> {
                        _feedbackTagsStateFlow.value = it.data
                    }
                }
            }.launchIn(viewModelScope)
    }

    private fun observeUserId() {
        sessionManager
            .userIdFlow
            .onEach {
                // Treats a blank user id as a logout, so a running charging notification service
                // is stopped. Each blank emission while the service is running logs the ended
                // event again. The charger type is lowercased and is null when unknown.
                if (it.isBlank() && ChargeForegroundService.isRunning) {
                    logAnalyticEvent(
                        "sn_charging_notification",
                        EventType.ENDED,
                        hashMapOf("charger_type" to sessionManager.getUserSession().selectedScooter?.charging?.chargerType?.lowercase())
                    )
                    app.stopService(Intent(app, ChargeForegroundService::class.java))
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Only CustomError shows a toast; GenericError fails silently apart from the log. Every
     * outcome except Loading clears both the progress flag and the feedback prompt, and a
     * dismissed request that succeeds is not marked as submitted.
     */
    fun submitChargingSessionFeedback(feedbackData: SessionFeedbackRequest) {
        chargingRepo
            .submitChargingSessionFeedback(feedbackData)
            .onEach {
                when (it) {
                    is Result.CustomError -> {
                        app.showToast("Something went wrong")
                        Timber.e(it.exception)
                        _apiCallInProgressStateFlow.value = false
                        updateFeedbackStatus(false)
                    }

                    is Result.GenericError -> {
                        Timber.e(it.exception)
                        _apiCallInProgressStateFlow.value = false
                        updateFeedbackStatus(false)
                    }

                    is Result.Loading -> {
                        _apiCallInProgressStateFlow.value = true
                    }

                    is Result.Success -> {
                        _apiCallInProgressStateFlow.value = false
                        if (!feedbackData.isDismissed) updateFeedbackSubmissionStatus(true)
                        updateFeedbackStatus(false)
                    }
                }
            }.launchIn(viewModelScope)
    }

    fun updateFeedbackSubmissionStatus(status: Boolean) {
        _feedbackSubmittedStateFlow.value = status
    }

    fun updateFeedbackStatus(status: Boolean) {
        _takeFeedback.value = status
    }
}
