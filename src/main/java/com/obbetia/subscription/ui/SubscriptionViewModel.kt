/*
 * Drives the subscription screen by reading the selected scooter from the session, then collecting
 * the repository's scooter subscription flow and turning each successful result into UI state.
 * getScooterInfo caches the scooter's generation, platform and model in fields.
 * getSubscriptionData later joins them into a variant key and checks it against a remote-config
 * list. That check decides whether the connect plan appears as a lifetime headline or as a regular
 * card. Failures end loading and emit a toast effect, while handleEvents turns UI events into
 * navigation effects and logs a CLICKED analytics event for each.
 */
package com.obbetia.subscription.ui

import android.app.Application
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.di.ApplicationInstance
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.firebase.analytics.EventType.CLICKED
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.firebase.remoteconfig.RemoteConfig
import com.obbetia.networkutils.Result
import com.obbetia.repos.scooterrepo.ScooterRepo
import com.obbetia.subscription.models.SubscriptionType
import com.obbetia.subscription.models.SubscriptionUiData
import com.obbetia.subscription.ui.SubscriptionContract.Effect
import com.obbetia.subscription.ui.SubscriptionContract.Event
import com.obbetia.subscription.util.SubscriptionUrlHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@HiltViewModel
class SubscriptionViewModel @Inject constructor(
    @ApplicationInstance app: Application,
    private val scooterRepo: ScooterRepo,
    private val sessionManager: SessionManager,
    private val subscriptionUrlHelper: SubscriptionUrlHelper,
    private val remoteConfig: RemoteConfig
) :
    BaseViewModel<SubscriptionContract.State, SubscriptionContract.Event, SubscriptionContract.Effect>(
        app
    ) {

    /**
     * Cached by getScooterInfo; stays empty when the selected scooter lacks the value, which later
     * sends getSubscriptionData to its error branch.
     */
    private var scooterGeneration: String = ""
    private var scooterPlatform: String = ""
    private var scooterModel: String = ""
    /**
     * Holds -1 until init reads it from remote config; passed into each SubscriptionUIDataMapper.
     */
    private var subscriptionExpiringSoonPeriod: Long = -1
    /**
     * Variant keys whose connect plan is free; assigned in init from remote config and matched
     * against the joined generation, platform and model.
     */
    private var _freeSubscriptionModelList: List<String>

    /**
     * Reads the session again on every call instead of keeping the scooter.
     */
    private fun getSelectedScooter() = sessionManager.getUserSession().getSelectedScooter()

    init {
        // Loading starts true so progress shows until a flow result or an error clears it.
        setState {
            copy(isLoading = true)
        }

        // Runs before subscription data is handled, since getSubscriptionData reads the cached
        // scooter fields and the appAccess flag set here.
        getScooterInfo()

        getSubscriptionDetails()

        _freeSubscriptionModelList = remoteConfig.freeSubscriptionModelList.freeSubscriptionModelList
        subscriptionExpiringSoonPeriod = remoteConfig.subscriptionExpiringSoonPeriod
    }

    override fun setInitialState(): SubscriptionContract.State {
        return SubscriptionContract.State(
            appAccess = false,
            planTitleText = AnnotatedString(""),
            benefitsLink = "",
            subscriptions = arrayListOf(),
            errorMessage = "Something went wrong!",
            isLoading = false,
            isLifetimeCard = false
        )
    }

    private fun getScooterInfo() {
        // A missing selected scooter counts as a failure: loading ends and the error toast is
        // shown.
        if (getSelectedScooter() != null) {
            try {
                scooterGeneration = getSelectedScooter()?.generation ?: ""
                scooterPlatform = getSelectedScooter()?.platform ?: ""
                scooterModel = getSelectedScooter()?.model ?: ""

                // appAccess is true only when features.appAccess equals exactly 1; a missing
                // features object gives false.
                setState {
                    copy(
                        appAccess = getSelectedScooter()?.features?.appAccess == 1
                    )
                }

            } catch (e: NullPointerException) {
                actuallyHandleError(e)
            }
        } else {
            actuallyHandleError(NullPointerException())
        }
    }

    private fun getSubscriptionDetails() {

        scooterRepo
            .getScooterSubscription()
            .onEach {
                // Loading turns the spinner back on, Success is mapped into UI data, and Error
                // goes to the shared error handler.
                when(it) {
                    Result.Loading -> {
                        setState {
                            copy(
                                isLoading = true
                            )
                        }
                    }
                    is Result.Success -> {
                        getSubscriptionData(it)
                    }
                    is Result.Error -> actuallyHandleError(it.exception)
                }

            }.launchIn(viewModelScope)
    }

    private fun getSubscriptionData(
        subscriptionSuccess: Result.Success<Scooter.Subscription>
    ) {

        val subscription = subscriptionSuccess.data

        val subscriptionUiDataList = arrayListOf<SubscriptionUiData>()
        // Generation, platform and model together identify the scooter variant
        val scooterVariant = scooterGeneration + scooterPlatform + scooterModel
        // Example: generation "2", platform "X" and model "S" give the key "2XS"; if any part is
        // blank, no cards are built and a toast is shown instead.
        if (scooterGeneration.isNotBlank() && scooterPlatform.isNotBlank() && scooterModel.isNotBlank()) {

            val benefitsUrl = subscriptionUrlHelper.getBenefitsUrl(SubscriptionType.CONNECT)

            subscription.connect?.let { connect ->
                with(_freeSubscriptionModelList) {
                    // Free variants get no connect card; the plan name becomes the headline title
                    // and the connect benefits link is kept for the lifetime card.
                    if (contains(scooterVariant)) {
                        setState {
                            copy(
                                planTitleText = getPlanTitle(connect.plan),
                                benefitsLink = benefitsUrl
                            )
                        }
                    } else {
                        // Paid connect cards appear only for scooters with app access; without it,
                        // only a service card, if present, is listed.
                        if (viewState.value.appAccess) {
                            subscriptionUiDataList.add(
                                SubscriptionUIDataMapper(
                                    connect,
                                    SubscriptionType.CONNECT,
                                    subscriptionUrlHelper,
                                    subscriptionExpiringSoonPeriod
                                ).subscriptionUiData
                            )
                        }
                    }
                }
            }

            // The service card is added whatever the variant or app access, so it follows any
            // connect card in the list.
            subscription.service?.let { service ->
                subscriptionUiDataList.add(
                    SubscriptionUIDataMapper(
                        service,
                        SubscriptionType.SERVICE,
                        subscriptionUrlHelper,
                        subscriptionExpiringSoonPeriod
                    ).subscriptionUiData
                )
            }

            // isLifetimeCard repeats the free-list check so the screen knows to show the lifetime
            // card; subscriptions may be empty when neither plan is present.
            setState {
                copy(
                    isLoading = false,
                    isLifetimeCard = _freeSubscriptionModelList.contains(scooterVariant),
                    subscriptions = subscriptionUiDataList
                )
            }
        } else {
            setState {
                copy(
                    isLoading = false
                )
            }
            setEffect {
                Effect.ShowToast("Something went wrong!")
            }
        }
    }

    /**
     * Shared failure path that logs the throwable, ends loading and toasts the error message held
     * in state, initially "Something went wrong!".
     */
    private fun actuallyHandleError(throwable: Throwable?) {

        Timber.e(throwable)
        setState {
            copy(
                isLoading = false
            )
        }
        setEffect {
            Effect.ShowToast(viewState.value.errorMessage)
        }
    }

    override fun handleEvents(event: SubscriptionContract.Event) {
        // Each branch emits its effect first and then logs a CLICKED analytics event.
        when (event) {
            Event.OnBackPress -> {
                setEffect {
                    Effect.Navigation.Back
                }
                logAnalyticEvent("subscription_back", CLICKED)
            }

            is Event.Button.BenefitsButtonClicked -> {
                navigateToPWA(event.url)
                logAnalyticEvent("subscription_${event.subscriptionType.name.lowercase()}_benefits", CLICKED)
            }

            is Event.Button.LifetimeCardBenefitsButtonClicked -> {
                navigateToPWA(event.url)
                logAnalyticEvent("subscription_lifetime_benefits", CLICKED)
            }

            is Event.Button.RenewButtonClicked -> {
                navigateToPWA(event.url)
                // The event name embeds the type and button label, e.g. CONNECT with label "Renew"
                // gives "subscription_connect_renew"; spaces in a label are kept.
                logAnalyticEvent("subscription_${event.subscriptionType.name.lowercase()}_${event.buttonText.lowercase()}", CLICKED)
            }
        }
    }

    /**
     * Benefits, lifetime benefits and renew buttons all open their URL through this one navigation
     * effect.
     */
    private fun navigateToPWA(url: String) {
        setEffect {
            Effect.Navigation.NavigateToPWA(url = url)
        }
    }

    // Plan name in the headline style followed by a small raised bold "TM" mark
    private fun getPlanTitle(plan: String): AnnotatedString {
        // A blank plan gives an empty title rather than a lone "TM" mark.
        return if (plan.isBlank()) {
            AnnotatedString("")
        } else {
            buildAnnotatedString {
                // Only color, size, weight and family are copied from the headline style into the
                // span.
                val headline1Med = AtherTypography.headline1Med
                withStyle(
                    SpanStyle(
                        color = headline1Med.color,
                        fontSize = headline1Med.fontSize,
                        fontWeight = headline1Med.fontWeight,
                        fontFamily = headline1Med.fontFamily
                    )
                ) {
                    append(plan)
                }
                // The mark reuses the headline font family at 5.sp and is raised with
                // BaselineShift(0.5f) so it sits like a superscript.
                withStyle(
                    SpanStyle(
                        fontWeight = FontWeight.ExtraBold,
                        fontFamily = AtherTypography.headline1Med.fontFamily,
                        baselineShift = BaselineShift(0.5f),
                        fontSize = 5.sp
                    )
                ) {
                    append("TM")
                }
            }
        }
    }
}
