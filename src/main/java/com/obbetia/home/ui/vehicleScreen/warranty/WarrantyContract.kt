/*
 * Defines the warranty screen's contract: two user events, a state holding the ordered warranty
 * cards and the banner text, and one-off effects for toasts, errors, loading, data arrival and
 * navigation. The view model maps each event to a navigation effect and updates state through
 * copy.
 */
package com.obbetia.home.ui.vehicleScreen.warranty

import androidx.compose.ui.text.AnnotatedString
import com.obbetia.base.ViewEvent
import com.obbetia.base.ViewSideEffect
import com.obbetia.base.ViewState
import com.obbetia.home.ui.vehicleScreen.warranty.models.WarrantyDetails

class WarrantyContract {

    sealed class Event : ViewEvent {
        data object BackButtonClicked : Event()
        data object FAQClicked : Event()
    }

    data class State(
        val warrantyDetailsList: List<WarrantyDetails>,
        val infoBannerText: AnnotatedString
    ) : ViewState

    sealed class Effect : ViewSideEffect {
        class ShowToast(val message: String) : Effect()
        class Error(val errorMessage: String? = null) : Effect()
        /**
         * The message defaults to an empty string rather than null, unlike Error.
         */
        class DataLoaded(val message: String? = "") : Effect()
        class ShowProgress(val showProgress: Boolean = true) : Effect()


        sealed class Navigation : Effect() {
            data object Back : Navigation()
            data object FAQClicked : Navigation()
        }
    }
}
