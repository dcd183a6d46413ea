package com.obbetia.account.ui.voiceAssistance

import android.app.Application
import android.net.Uri
import com.obbetia.account.ui.voiceAssistance.VoiceAssistanceContract.Effect
import com.obbetia.account.ui.voiceAssistance.VoiceAssistanceContract.Event
import com.obbetia.account.ui.voiceAssistance.VoiceAssistanceContract.State
import com.obbetia.account.utils.AlexaUrl
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.AtherConfigManager
import com.obbetia.common.di.ApplicationInstance
import com.obbetia.common.utils.AlexaUrlParser
import com.obbetia.firebase.remoteconfig.RemoteConfig
import com.obbetia.network.models.request.AlexaRequest
import com.obbetia.networkutils.Result
import com.obbetia.repos.userrepo.UserRepo
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

/**
 * Alexa account linking: "Connect" asks the backend for a linking code and opens Amazon's consent
 * page with it as state; Amazon sends the user back through the alexa/{state}/{code} deep link,
 * whose code is handed to the backend to enable the skill. The linked flag is read from the
 * user's realtime record.
 */
@HiltViewModel
class VoiceAssistanceViewModel @Inject constructor(
    @ApplicationInstance app: Application,
    private val userRepo: UserRepo,
    private val remoteConfig: RemoteConfig,
    private val atherConfigManager: AtherConfigManager,
) : BaseViewModel<State, Event, Effect>(app) {

    private val clientId = app.getString(com.peldedex.R.string.alexa_client_id)
    private val clientSecret = app.getString(com.peldedex.R.string.alexa_client_secret)
    private val consentPageUrl = app.getString(com.peldedex.R.string.alexa_consent_url)

    // Linking code sent as state on the consent page; the deep link must return the same value.
    // Kept outside the instance: the deep link opens the screen again with a new view model.
    private companion object {
        var pendingLinkState: String? = null
    }

    override fun setInitialState(): State = State.initialState

    init {
        setState { copy(commandsList = remoteConfig.fetchAlexaCommands()?.alexa.orEmpty()) }
        observeAlexaStatus()
    }

    override fun handleEvents(event: Event) {
        when (event) {
            Event.OnBackPress -> {
                // Back from the commands list returns to the linking view first.
                if (viewState.value.showCommandsList) setState { copy(showCommandsList = false) }
                else setEffect { Effect.Navigation.Back }
            }

            Event.HideSheet -> setState { copy(showSheet = false) }
            Event.ConnectToAlexa -> requestLinkingCode()
            Event.GoToAlexa -> setEffect { Effect.Navigation.OpenURL(AlexaUrl.LINKED_ALEXA_URL) }
            Event.ShowCommandsList -> setState { copy(showCommandsList = true) }
            is Event.HandleParams -> setState {
                copy(alexaState = event.alexaState, alexaCode = event.alexaCode)
            }

            // A code came back from Amazon: ask the user to authorise the link.
            Event.UpdateAlexaStatus -> setState {
                copy(showSheet = true, sheetType = SheetType.AUTHORIZE_ALEXA)
            }

            Event.AuthorizeAlexa -> authorizeAlexa()
        }
    }

    private fun observeAlexaStatus() {
        userRepo.observeAlexaStatus().onEach { result ->
            if (result is Result.Success) setState { copy(isLinked = result.data) }
        }.launchIn(viewModelScope)
    }

    private fun requestLinkingCode() {
        userRepo.getAlexaCode(clientId, clientSecret).onEach { result ->
            when (result) {
                Result.Loading -> setState { copy(isLoading = true) }
                is Result.Success -> {
                    setState { copy(isLoading = false) }
                    pendingLinkState = result.data.accessCode
                    setEffect { Effect.Navigation.OpenURL(consentUrl(result.data.accessCode)) }
                }

                is Result.Error -> {
                    setState { copy(isLoading = false) }
                    setEffect { Effect.Error(result.errorMessage) }
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun authorizeAlexa() {
        val code = viewState.value.alexaCode
        if (code.isBlank()) return
        val expectedState = pendingLinkState
        if (expectedState.isNullOrEmpty() || viewState.value.alexaState != expectedState) {
            setState { copy(alexaCode = "", showSheet = true, sheetType = SheetType.LINKING_FAILED) }
            return
        }
        pendingLinkState = null
        userRepo.authorizeAlexa(AlexaRequest(clientId, clientSecret, code)).onEach { result ->
            when (result) {
                Result.Loading -> setState { copy(isLoading = true) }
                is Result.Success -> setState {
                    copy(isLoading = false, isLinked = true, alexaCode = "", showSheet = true, sheetType = SheetType.LINKED)
                }

                is Result.Error -> setState {
                    copy(isLoading = false, alexaCode = "", showSheet = true, sheetType = SheetType.LINKING_FAILED)
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun consentUrl(state: String): String =
        Uri.parse(consentPageUrl).buildUpon()
            .appendQueryParameter(AlexaUrlParser.CLIENT_ID, clientId)
            .appendQueryParameter(AlexaUrl.Parameters.SCOPE, AlexaUrl.Values.SCOPE)
            .appendQueryParameter(AlexaUrl.Parameters.SKILL_STAGE, "development")
            .appendQueryParameter(AlexaUrlParser.RESPONSE_TYPE, AlexaUrl.Values.RESPONSE_TYPE)
            .appendQueryParameter(AlexaUrlParser.REDIRECT_URI, AlexaUrl.Values.REDIRECT_URI)
            .appendQueryParameter(AlexaUrlParser.STATE, state)
            .appendQueryParameter(AlexaUrl.Parameters.FRAGMENT, AlexaUrl.Values.FRAGMENT)
            .build().toString()
}
