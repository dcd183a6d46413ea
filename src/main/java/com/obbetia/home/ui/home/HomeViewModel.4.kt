package com.obbetia.home.ui.home

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.obbetia.base.BLEAppManager
import com.obbetia.base.BLEState
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.utils.Resource
import com.obbetia.common.utils.compareWithConstantVersion
import com.obbetia.firebase.remoteconfig.RemoteConfig
import com.obbetia.home.ui.home.HomeContract.Effect
import com.obbetia.home.ui.home.HomeContract.Event
import com.obbetia.home.ui.home.HomeContract.State
import com.obbetia.repos.fcmrepo.FcmRepo
import com.obbetia.repos.userrepo.UserRepo
import com.google.firebase.Firebase
import com.google.firebase.messaging.messaging
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.tasks.await
import timber.log.Timber

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val userRepo: UserRepo,
    private val sessionManager: SessionManager,
    private val remoteConfig: RemoteConfig,
    private val fcmRepo: FcmRepo
) : BaseViewModel<State, Event, Effect>(
    savedStateHandle = savedStateHandle,
    initialState = State()
) {

    private fun updateFcmToken() {
        viewModelScope.launch {
            // distinctUntilChanged sends the token only when it changes, not on every session
            // write.
            sessionManager.userSessionFlow.map { it.fcmToken }
                .distinctUntilChanged()
                .collect {
                    // This reads userSession again rather than the collected token, so the request
                    // carries the session as it stands when it runs.
                    fcmRepo.updateFcmToken(sessionManager.userSession).collect { refresh ->
                        when (refresh) {
                            is Resource.Success -> {
                                Timber.d("IQ=>>>>Success " + refresh.data.toString())
                            }

                            is Resource.Error -> {
                                errorToast(refresh.error)
                            }

                            is Resource.Loading -> {
                            }
                        }
                    }
                }
        }
    }

    private fun getFcmToken() {
        viewModelScope.launch {
            try {
                // A failed token fetch is logged and swallowed, leaving the stored token
                // unchanged.
                val token = Firebase.messaging.token.await()
                Timber.d("Home Token received")
                sessionManager.updateUserSession {
                    it.copy(fcmToken = token)
                }


            } catch (error: Throwable) {
                Timber.e(error)
            }

        }

    }

    // Flags a forced logout when the stored app version is older than the remote force-logout version
    private fun checkVersion() {
        viewModelScope.launch {
            val userId = sessionManager.userSession.userId
            var apiAge = userRepo.getUserFCMTokenCount(userId)
            val appVersion = userRepo.getAppVersion(userId)
            // A blank remote value becomes null and then falls back to "9.1.1", so an empty config
            // never reaches the comparison.
            var forceLogoutVersion =
                remoteConfig.forceLogoutVersion.androidForceLogoutVersion.ifBlank { null }
                    ?: "9.1.1"
            Timber.d(
                "$userId, $apiAge, $appVersion, $forceLogoutVersion"
            )
            // The remote version is acted on only when it equals "10.2.1"; any other value,
            // including the "9.1.1" fallback for a blank config, clears forceLogout.
            if (forceLogoutVersion == "10.2.1") {
                if (apiAge > 0) {
                    // A null or empty stored version counts as outdated and forces logout,
                    // provided the user has at least one FCM token.
                    if (appVersion.isNullOrEmpty() || compareWithConstantVersion(
                            appVersion,
                            forceLogoutVersion
                        ) < 0
                    ) {
                        setState {
                            copy(
                                forceLogout = true
                            )
                        }
                    } else {
                        setState {
                            copy(
                                forceLogout = false
                            )
                        }
                    }
                } else {
                    setState {
                        copy(
                            forceLogout = false
                        )
                    }
                }
            } else {
                setState {
                    copy(
                        forceLogout = false
                    )
                }
            }

            // This runs whatever forceLogout was set to, so a missing version or one below
            // "10.2.1" is always sent for update, e.g. "10.1.9" compares below "10.2.1".
            if (appVersion.isNullOrEmpty() || compareWithConstantVersion(appVersion, "10.2.1") < 0) {
                userRepo.updateAppVersion()
            }

        }
    }

    private fun observeUserData() {

        observeContactVerified()
        observeHomeWorkLocation()
    }


    private fun observeBLEState() {
        viewModelScope.launch {
            BLEAppManager.isBLEConnected.collect { bleState ->
                setState { copy(bleState = bleState) }

            }
        }
        viewModelScope.launch {
            BLEAppManager.devName.collect { devName ->
                setState { copy(devName = devName) }
            }
        }
        viewModelScope.launch {
            sessionManager.userSessionFlow.map { it.bleState }
                .distinctUntilChanged()
                .onEach { sharedBleState ->
                    BLEAppManager.bleState.let { localBleState ->
                        if (sharedBleState != localBleState && localBleState == BLEState.CONNECTED) {
                            sessionManager.updateBleState(localBleState)
                        }
                    }
                }.firstOrNull()
        }
    }


}
