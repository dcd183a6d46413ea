/*
 * Contract for the splash screen: the state it renders, the event sent when its animation ends,
 * and the one-off effects it reacts to.
 */
package com.peldedex.ui.splash

import com.obbetia.base.ViewEvent
import com.obbetia.base.ViewSideEffect
import com.obbetia.base.ViewState

class SplashContract {

    data class State(
        val isUserLoggedIn : Boolean,
        val playAnimation : Boolean
    ) : ViewState

    sealed class Event : ViewEvent {
        data object OnSplashFinish : Event()
    }

    sealed class Effect : ViewSideEffect {
        data class ShowToast(val message:String) : Effect()
        /**
         * Navigation effects are grouped so the screen can hand any of them to a single callback.
         */
        sealed class Navigation : Effect() {
            data object HomeScreen: Navigation()
            data object OnboardingScreen: Navigation()
        }
    }
}
