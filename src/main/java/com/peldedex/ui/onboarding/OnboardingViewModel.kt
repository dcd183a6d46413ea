/*
 * Drives the onboarding screen: it loads the agreement and privacy links from stored config, picks
 * which animation to show and emits navigation effects. State starts with empty links and the
 * GET_STARTED animation, and a coroutine launched from init fills in the links later. Screen
 * events arrive through handleEvents. A showOnboarding flag in the config store decides whether a
 * screen load jumps straight to the SHOW_LOGIN animation, and that flag is saved as false whenever
 * SHOW_LOGIN is requested.
 */
package com.peldedex.ui.onboarding

import android.app.Application
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.AtherConfigManager
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.TermsConditionsUrl
import com.obbetia.common.di.ApplicationInstance
import com.obbetia.firebase.auth.FirebaseAuthHelper
import com.obbetia.networkutils.resetSessionExpired
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    @ApplicationInstance val app: Application,
    private val sessionManager: SessionManager,
    private val atherConfigManager: AtherConfigManager,
) : BaseViewModel<OnboardingContract.State,
        OnboardingContract.Event,
        OnboardingContract.Effect>(app) {

    init {
        viewModelScope.launch {
            resetSessionExpired()
        }
        fetchOnBoardingDetails()
    }

    override fun setInitialState(): OnboardingContract.State {
        // Links stay blank here until fetchOnBoardingDetails finishes and copies them into state.
        return OnboardingContract.State(
            userAgreementUrl = "",
            privacyPolicyUrl = "",
            lottieAnimationType = OnboardingContract.LottieAnimationType.GET_STARTED
        )
    }

    private fun fetchOnBoardingDetails() {
        viewModelScope.launch {
            // Fall back to the default links when both configured links are blank
            val termsConditionsUrl: TermsConditionsUrl = atherConfigManager.getTermsConditionUrl().let {
                // The configured pair is kept if either link is non-blank. So a config with only
                // userAgreementUrl set leaves privacyPolicyUrl blank in state instead of taking
                // the default for it.
                if (it.privacyPolicyUrl.isNotBlank() || it.userAgreementUrl.isNotBlank()) {
                    it
                } else {
                    null
                }
            } ?: TermsConditionsUrl(
                privacyPolicyUrl = "https://www.company.example/app-privacy-policy",
                userAgreementUrl = "https://app.company.example/buyer-agreement"
            )
            setState {
                copy(
                    userAgreementUrl = termsConditionsUrl.userAgreementUrl,
                    privacyPolicyUrl = termsConditionsUrl.privacyPolicyUrl,
                )
            }
        }
    }

    override fun handleEvents(event: OnboardingContract.Event) {
        when (event) {

            OnboardingContract.Event.OnBackPress -> setEffect { OnboardingContract.Effect.Navigation.CloseApp }

            is OnboardingContract.Event.UpdateLottieAnimationFile -> updateLottieAnimation(event)

            OnboardingContract.Event.OnScreenLoad -> {
                viewModelScope.launch {
                    // Only the first emission is read. If the flow ends with no value, or
                    // showOnboarding is still true, the current animation is left unchanged.
                    val config = atherConfigManager.getAtherConfigFlow().firstOrNull()
                    if (config != null && !config.showOnboarding)
                        setState { copy(lottieAnimationType = OnboardingContract.LottieAnimationType.SHOW_LOGIN) }
                }
            }

            OnboardingContract.Event.OnLoginClicked -> onLoginClicked()
        }
    }

    private fun updateLottieAnimation(event: OnboardingContract.Event.UpdateLottieAnimationFile) {
        // Disable the OnBoarding screen Only when Login button is being shown
        if (event.lottieAnimationType == OnboardingContract.LottieAnimationType.SHOW_LOGIN) {
            // The config write runs in its own coroutine, so the state update below does not wait
            // for it to finish.
            viewModelScope.launch {
                atherConfigManager.updateAtherConfig {
                    it.copy(showOnboarding = false)
                }
            }
        }
        setState { copy(lottieAnimationType = event.lottieAnimationType) }
    }

    private fun onLoginClicked() {
        viewModelScope.launch {
            // Within this coroutine, navigation is emitted only after clearDatastore and signOut
            // have returned.
            sessionManager.clearDatastore()
            FirebaseAuthHelper.signOut()
            setEffect { OnboardingContract.Effect.Navigation.NumberLoginScreen }
        }
    }
}
