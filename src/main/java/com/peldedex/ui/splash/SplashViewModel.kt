/*
 * Decides whether a splash screen leads to the home screen or to onboarding, and prepares the app
 * on start. On construction it starts trip-marker work, resets the selected mode in the user
 * session and runs a login check whose result goes into the view state. On the first launch after
 * install, it clears the install flag, tries to log out the session held in the old data stores,
 * then deletes old preference files and the cache. A later OnSplashFinish event reads the stored
 * login flag to pick the navigation effect.
 */
package com.peldedex.ui.splash

import android.app.Application
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.AtherConfigManager
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.di.ApplicationInstance
import com.obbetia.common.utils.Dispatchers
import com.obbetia.firebase.auth.FirebaseAuthHelper
import com.obbetia.repos.authrepo.AuthRepo
import com.midetia.sharedmodule.data.preference.dataStore.DataStoreRepository
import com.midetia.sharedmodule.data.preference.dataStore.PersistentDataStoreRepository
import com.peldedex.ui.splash.SplashContract.Effect
import com.peldedex.ui.splash.SplashContract.Event
import com.peldedex.ui.splash.SplashContract.State
import com.peldedex.workers.AtherWorkManager
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltViewModel
class SplashViewModel @Inject constructor(
    @ApplicationInstance val app: Application,
    atherWorkManager: AtherWorkManager,
    private val sessionManager: SessionManager,
    private val atherConfigManager: AtherConfigManager,
    private val authRepo: AuthRepo,
) : BaseViewModel<State, Event, Effect>(app) {

    /**
     * Both old stores are lazy, so they are created only when the first-install cleanup reads or
     * clears them.
     */
    private val oldDataStore by lazy { DataStoreRepository(app) }
    private val oldCommonDataStore by lazy { PersistentDataStoreRepository(app) }

    init {
        atherWorkManager.startTripMarkerWork()
        resetSelectedMode()
        viewModelScope.launch {
            val isUserLoggedIn = isUserLoggedIn()
            // playAnimation stays false until the login check finishes.
            setState { copy(isUserLoggedIn = isUserLoggedIn, playAnimation = true) }
        }
    }

    override fun setInitialState() = State(isUserLoggedIn = false, playAnimation = false)

    private fun resetSelectedMode() {
        viewModelScope.launch {
            sessionManager.updateUserSession {
                copy(lastSelectedModePosition = -1)
            }
        }
    }

    override fun handleEvents(event: Event) {
        when (event) {
            Event.OnSplashFinish -> viewModelScope.launch {
                // This reads the state when the event arrives, so before the init check sets it,
                // the initial false value leads to onboarding.
                if (viewState.value.isUserLoggedIn) {
                    setEffect { Effect.Navigation.HomeScreen }
                } else {
                    setEffect { Effect.Navigation.OnboardingScreen }
                }
            }
        }
    }

    private suspend fun isUserLoggedIn(): Boolean {
        if (checkFirstTimeInstall()) return false
        val userSession = sessionManager.userSessionFlow.firstOrNull()
        // All three must hold, for example userToken "abc" with a null firebaseToken gives false.
        return userSession?.userToken.isNullOrEmpty().not() &&
                userSession?.firebaseToken.isNullOrEmpty().not() && FirebaseAuthHelper.isUserSignedIn()
    }

    /**
     * Checks if this app is opened for the first time after installation.
     */
    private suspend fun checkFirstTimeInstall(): Boolean {
        // If the config flow completes without emitting, firstOrNull yields null and the function
        // returns false.
        atherConfigManager.atherConfigFlow.firstOrNull()?.run {
            if (isFirstInstall) {
                // Clearing the flag first means later launches skip this branch even while the
                // cleanup below is still running.
                atherConfigManager.updateAtherConfig {
                    copy(isFirstInstall = false)
                }
                // This is launched and not awaited, so true is returned at once and logout and
                // cleanup run alongside the state update.
                viewModelScope.launch {
                    logoutUser()
                    removeOldAppData()
                }
                return true
            }
        }
        return false
    }

    private suspend fun logoutUser() {
        val userToken = oldDataStore.readFromDataStore("cb_token", "")
            .firstOrNull()
            ?.takeIf { it.isNotBlank() }
        val fcmToken = oldCommonDataStore.readFromDataStore("fcm_token", "")
            .firstOrNull()
            ?.takeIf { it.isNotBlank() }
        // Logout is called only when both old tokens exist, because takeIf turns blank values into
        // null.
        if (userToken == null || fcmToken == null) return
        withContext(Dispatchers.io) {
            authRepo.logout(userToken, fcmToken)
        }
    }

    private suspend fun removeOldAppData() {
        // The first exception skips the remaining steps and is only logged.
        runCatching {
            oldDataStore.clearPreferences()
            File(app.dataDir, OLD_APP_DATA_STORE_PATH).delete()
            File(app.dataDir, OLD_SHARED_PREF_PATH).delete()
            app.cacheDir.deleteRecursively()
        }.onFailure {
            Timber.e(it)
        }
    }

    companion object {
        /**
         * Both paths are relative to app.dataDir.
         */
        private const val OLD_APP_DATA_STORE_PATH =
            "files/datastore/ather_app_pref_data_store.preferences_pb"
        private const val OLD_SHARED_PREF_PATH =
            "files/shared_prefs/com.peldedex_preferences.xml"
    }
}
