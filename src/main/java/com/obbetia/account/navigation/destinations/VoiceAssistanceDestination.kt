/*
 * Connects the voice assistance view model to its screen: on first composition it hands the
 * incoming state and code to the view model as one event, then renders the current state and sends
 * each navigation effect either to the platform URI handler or to the caller's back callback.
 */
package com.obbetia.account.navigation.destinations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalUriHandler
import com.obbetia.account.ui.voiceAssistance.VoiceAssistanceContract
import com.obbetia.account.ui.voiceAssistance.VoiceAssistanceViewModel
import com.obbetia.account.ui.voiceAssistance.composables.VoiceAssistanceScreen

@Composable
fun VoiceAssistanceDestination(
    viewModel: VoiceAssistanceViewModel,
    onBackClick: () -> Unit,
    alexaState: String?,
    code: String?,
) {
    val viewState = viewModel.viewState
    val handler = LocalUriHandler.current

    // The Unit key runs this once while the destination stays in composition, so recompositions do
    // not resend the parameters.
    LaunchedEffect(Unit){
        // A missing state or code is passed as an empty string, never null.
        viewModel.setEvent(VoiceAssistanceContract.Event.HandleParams(
            alexaState = alexaState?:"",
            alexaCode = code?:""
        ))
    }

    VoiceAssistanceScreen(
        state = viewState.value,
        flow = viewModel.effect,
        onEventSent = viewModel::setEvent,
        onNavigationRequested = { navigationEffect ->
            when (navigationEffect) {

                is VoiceAssistanceContract.Effect.Navigation.OpenURL ->
                    handler.openUri(navigationEffect.url)

                VoiceAssistanceContract.Effect.Navigation.Back -> onBackClick()
            }
        }
    )
}
