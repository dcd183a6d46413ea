/*
 * Defines the event, state and side-effect types of a screen that shows a web app: the view sends
 * Event values, renders State, and reacts to Effect values, most of which are Navigation requests.
 */
package com.obbetia.pwa.ui.pwa

import android.os.Bundle
import com.obbetia.base.ViewEvent
import com.obbetia.base.ViewSideEffect
import com.obbetia.base.ViewState

class PWAContract {

    sealed class Event : ViewEvent {
        data object OnBackPress : Event()
    }

    data class State(
        val url: String,
        val pwaInterface: PWAViewModel.AtherPWAInterface,
        val additionalHttpHeaders: Map<String, String>,
    ) : ViewState

    sealed class Effect : ViewSideEffect {

        class ShowToast(val message: String) : Effect()

        /**
         * Sealed, so a when over Navigation must handle Back, Account, TripPlanner and the five
         * classes declared below it.
         */
        sealed class Navigation : Effect() {
            data object Back : Navigation()

            data object Account : Navigation()

            data class TripPlanner(
                val lat: Double,
                val lon: Double,
                val name: String,
                val address: String,
            ) : Navigation()
        }

        /**
         * Declared directly in Effect but extends Navigation, so it is still matched as a
         * Navigation effect.
         */
        data class PaymentNavigation(val bundle: Bundle) : Navigation()

        data class LaunchDialer(val number: String) : Navigation()

        data class LaunchMap(val url: String) : Navigation()

        data class LaunchWhatsApp(val url: String) : Navigation()

        data class DownloadInvoice(
            val invoiceURLs: ArrayList<String>,
            val currentlyConnected: Boolean,
        ) : Navigation()
    }
}
