/*
 * Defines the monthly highlights screen's contract: the one user event (back press), the immutable
 * state it renders, and one-off effects such as progress, errors, toasts, data loading and back
 * navigation.
 */
package com.obbetia.ridestories.ui.monthlyHighlights

import com.obbetia.base.ViewEvent
import com.obbetia.base.ViewSideEffect
import com.obbetia.base.ViewState
import com.obbetia.connectedplatformlib.dataModels.responseModels.MonthlyHighlights

class MonthlyHighlightContract {
    sealed class Event : ViewEvent {

        data object OnBackPress : Event()
    }

    /**
     * countryCode, the three flags and polylineUrl have no defaults, so every construction must
     * pass them; polylineUrl may still be null.
     */
    data class State(
        val countryCode: String,
        val city: String? = null,
        val startPlaceNameMetricsDistance : String? = null,
        val endPlaceNameMetricsDistance: String? = null,
        val startPlaceNameHonk : String? = null,
        val endPlaceNameHonk : String? = null,
        val monthlyHighlights: MonthlyHighlights? = null,
        val showErrorView: Boolean,
        val isLoading: Boolean,
        val showPolyline: Boolean,
        val polylineUrl: String?,
    ) : ViewState

    sealed class Effect : ViewSideEffect {
        class DataLoaded(val message: String? = ""): Effect()
        /**
         * With no argument the flag is true, so hiding progress needs an explicit false.
         */
        class ShowProgress(val showProgress: Boolean = true): Effect()
        sealed class Navigation : Effect() {
            data object Back : Navigation()
        }
        class Error(val errorMessage: String? = null) : Effect()
        class ShowToast(val message: String) : Effect()
    }
}
