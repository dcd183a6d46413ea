/*
 * Defines the onboarding screen's contract. State carries the user agreement and privacy policy
 * URLs and which Lottie animation is showing. Events are the screen's inputs, and Effects are
 * one-shot outputs for number login, closing the app or showing a toast.
 */
package com.peldedex.ui.onboarding

import com.obbetia.base.ViewEvent
import com.obbetia.base.ViewSideEffect
import com.obbetia.base.ViewState

class OnboardingContract {
    enum class LottieAnimationType { GET_STARTED, ONBOARDING_LOOP, SHOW_LOGIN }
    data class State(
        val userAgreementUrl: String,
        val privacyPolicyUrl: String,
        val lottieAnimationType: LottieAnimationType
    ) : ViewState

    sealed class Event : ViewEvent {
        data object OnScreenLoad : Event()
        data class UpdateLottieAnimationFile(val lottieAnimationType: LottieAnimationType) : Event()
        data object OnLoginClicked : Event()
        data object OnBackPress : Event()
    }

    sealed class Effect : ViewSideEffect {
        sealed class Navigation : Effect() {
            data object NumberLoginScreen : Navigation()
            data object CloseApp: Navigation()
        }
        /**
         * A plain class, not a data class, so two toasts with the same message are unequal
         * instances.
         */
        class ShowToast(val message : String) : Effect()
    }
}
