package com.obbetia.subscription.ui

import androidx.compose.ui.text.AnnotatedString
import com.obbetia.base.ViewEvent
import com.obbetia.base.ViewSideEffect
import com.obbetia.base.ViewState
import com.obbetia.subscription.models.SubscriptionType
import com.obbetia.subscription.models.SubscriptionUiData

/**
 * Contract of View (Includes State, Effect, Event)
 */
class SubscriptionContract {

    /**
     * Data class representing the view state of the Subscription screen.
     *
     * @property appAccess A boolean to check if the Atherstack is accessible for the user
     * @property lifetimeConnectTitle text to be shown for the offers card.
     * @property lifetimeConnectBenefitUrl URL for the PWA benefits page of Atherstack lifetime plan.
     * @property subscriptionPlanList List of subscription plans.
     * @property errorMessage Error message to be shown.
     * @property loading Flag to indicate if data is being loaded.
     * @property showLifetimeSubscriptionCard A flag to check if the offers card for lifetime plan should be shown.
     * */
    data class State(
        val appAccess: Boolean,
        val planTitleText: AnnotatedString,
        val benefitsLink: String,
        val subscriptions: List<SubscriptionUiData>,
        val errorMessage: String,
        val isLoading: Boolean,
        val isLifetimeCard: Boolean
    ) : ViewState

    /**
     * Sealed class representing the one-off events that can be delivered to the Subscription screen.
     */
    sealed class Effect : ViewSideEffect {

        /**
         * Sealed so the destination's when over navigation effects stays exhaustive; adding a
         * subtype forces that mapping to be updated.
         */
        sealed class Navigation : Effect() {
            /**
             * Event for navigating back from the Subscription screen.
             */
            data object Back : Navigation()

            /**
             * Event for navigating to a PWA from the Subscription screen.
             *
             * @property url The URL of the PWA.
             */
            class NavigateToPWA(val url: String) : Navigation()
        }

        /**
         * Represents an effect to display a [Toast] with a message.
         *
         * @property message The message to be displayed in the [Toast].
         */
        class ShowToast(val message: String) : Effect()
    }


    /**
     * Events flow from the UI to the view model through setEvent; effects flow the other way as
     * one-off actions.
     */
    sealed class Event : ViewEvent {

        /**
         * Event triggered when the user presses the back button.
         */
        data object OnBackPress : Event()


        /**
         * Button events carry the URL they act on, so handling a click needs no lookup in the
         * current state.
         */
        sealed class Button : Event() {
            /**
             * Represents a button click event for the benefits button.
             *
             * @param url The URL of the benefit.
             * @param subscriptionType The type of subscription.
             */
            class BenefitsButtonClicked(
                val url: String,
                val subscriptionType: SubscriptionType
            ) : Button()

            /**
             * Represents a button click event for the lifetime card benefits button.
             *
             * @param url The URL of the benefit.
             */
            class LifetimeCardBenefitsButtonClicked(
                val url: String,
            ) : Button()


            /**
             * Represents a button click event for the renew button.
             *
             * @param url The URL of the renew subscription.
             * @param subscriptionType The type of subscription.
             * @param buttonText The text of the clicked button.
             * */
            class RenewButtonClicked(
                val url: String,
                val subscriptionType: SubscriptionType,
                val buttonText: String
            ) : Button()
        }
    }
}
