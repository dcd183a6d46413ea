/*
 * Defines the know-more screen's contract: an immutable State the view renders, Events the view
 * sends in for user actions and map loading, and one-shot Effects sent back out for navigation and
 * toasts.
 */
package com.obbetia.ci.ui.knowMoreView

import com.obbetia.base.ViewEvent
import com.obbetia.base.ViewSideEffect
import com.obbetia.base.ViewState
import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.designsystem.components.models.LearnMoreClass
import com.obbetia.maps.AtherMap
import com.midetia.cosmopolitan.gridcore.models.LocationsData

class CIKnowMoreContract {

    /**
     * Scooter, map, sheet visibility, search status, text and results have no defaults, so every
     * construction must supply them; the lists start empty and the city starts as "Bangalore".
     */
    data class State(
        val scooter: BasicScooterInfo?,
        val atherMap: AtherMap?,
        val neighbourhoodKnowLearnMoreList: List<LearnMoreClass> = emptyList(),
        val semiPrivateCityNameList: List<String> = mutableListOf(),
        val locationDataList: List<LocationsData> = emptyList(),
        val selectedCityName: String = "Bangalore",
        val showBottomSheet: Boolean,
        val locationHaveLev: ANCSearch,
        val searchText: String,
        val searchList: List<LocationsData>
    ) : ViewState

    /**
     * Payload-free actions are data objects, so each is a single shared instance.
     */
    sealed class Event : ViewEvent {
        data class OnMapLoaded(val atherMap: AtherMap) : Event()
        data class SemiPrivateCitySelection(val cityName: String) : Event()
        data class OnSearchChange(val searchText: String) : Event()
        data object OnDismissBottomSheet : Event()
        data object OnBackPress : Event()
        data object SearchYourApartment : Event()
        data object OnClearTextField : Event()
    }

    /**
     * Navigation is nested so navigation effects can be matched as one group.
     */
    sealed class Effect : ViewSideEffect {
        sealed class Navigation : Effect() {
            data object Back : Navigation()
        }

        /**
         * ShowToast is a plain class, so two toasts with the same message are not equal.
         */
        class ShowToast(val message: String) : Effect()
    }
}
