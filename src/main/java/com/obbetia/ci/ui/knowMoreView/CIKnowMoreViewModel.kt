/*
 * Drives a screen that shows the user's selected scooter, a list of city names and the grid
 * locations of one city, and filters those locations as the user types a search. Screen events
 * arrive in handleEvents, which updates the immutable State through setState copies, emits a
 * back-navigation Effect and logs analytics. Location data flows from ciRepo into
 * State.locationDataList, and onSearchValueChange later reads it back from viewState to build
 * searchList and the search outcome. The private isLocationHavingLev field holds the outcome of
 * one search pass until it is copied into State.
 */
package com.obbetia.ci.ui.knowMoreView

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.obbetia.base.BaseViewModel
import com.obbetia.ci.ui.knowMoreView.CIKnowMoreContract.Effect
import com.obbetia.ci.ui.knowMoreView.CIKnowMoreContract.Event
import com.obbetia.ci.ui.knowMoreView.CIKnowMoreContract.State
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.di.ApplicationInstance
import com.obbetia.designsystem.components.utils.getLearnMoreListData
import com.obbetia.firebase.analytics.EventType
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.networkutils.Result
import com.obbetia.repos.chargingRepo.ChargingRepo
import com.obbetia.repos.cirepo.CIRepo
import com.midetia.cosmopolitan.dataModels.requestModels.LocationsRequest
import com.midetia.cosmopolitan.gridcore.models.LocationsData
import java.util.Locale
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class CIKnowMoreViewModel @Inject constructor(
    @ApplicationInstance app: Application,
    private val sessionManager: SessionManager,
    private val chargingRepo: ChargingRepo,
    private val ciRepo: CIRepo,
) : BaseViewModel<State, Event, Effect>(
    app,
) {
    /**
     * Scratch result of the current search. It is reset to INITIAL at the start of each
     * onSearchValueChange, set by updateSearchList, and then published as State.locationHaveLev.
     */
    private var isLocationHavingLev: ANCSearch = ANCSearch.INITIAL

    init {
        setState {
            copy(scooter = sessionManager.getUserSession().selectedBasicScooterInfo)
        }
        // Each fetch starts its own collection in viewModelScope through launchIn, so the two run
        // side by side. The first location load uses the same default city that setInitialState
        // selects.
        viewModelScope.launch {
            getListOfSemiPrivateCities()
            getLocations(cityName = "Bengaluru")
        }
    }

    /**
     * Starts with a one-entry city list so the selector has a value before
     * getListOfSemiPrivateCities replaces it. Scooter and map stay null until init and OnMapLoaded
     * fill them.
     */
    override fun setInitialState(): State {
        return State(
            scooter = null,
            atherMap = null,
            neighbourhoodKnowLearnMoreList = getLearnMoreListData(),
            semiPrivateCityNameList = mutableListOf("Bengaluru"),
            selectedCityName = "Bengaluru",
            showBottomSheet = false,
            locationHaveLev = ANCSearch.INITIAL,
            searchText = "",
            searchList = emptyList()
        )
    }

    override fun handleEvents(event: Event) {
        when (event) {
            Event.OnBackPress -> {
                setEffect { Effect.Navigation.Back }
                logAnalyticEvent("know_more_anc_back", EventType.CLICKED)
            }
            is Event.SemiPrivateCitySelection -> {
                setState {
                    copy(selectedCityName = event.cityName)
                }
                // Refetches locations for the new city. Until that result arrives, searches still
                // run against the previous city's locationDataList.
                getLocations(cityName = event.cityName)
                logAnalyticEvent("know_more_anc_city_selection", EventType.CLICKED)
            }
            Event.SearchYourApartment -> {
                setState {
                    copy(showBottomSheet = true)
                }
                logAnalyticEvent("know_more_anc_search_apartment", EventType.CLICKED)
            }
            Event.OnDismissBottomSheet -> {
                setState {
                    copy(showBottomSheet = false)
                }
                logAnalyticEvent("know_more_anc_search_apartment_closed")
            }
            Event.OnClearTextField -> {
                // Resets the outcome, the text and the results together, so the screen returns to
                // its pre-search look.
                setState {
                    copy(
                        locationHaveLev = ANCSearch.INITIAL,
                        searchText = "",
                        searchList = emptyList()
                    )
                }
            }
            is Event.OnSearchChange -> {
                onSearchValueChange(searchText = event.searchText)
            }
            is Event.OnMapLoaded -> {
                setState {
                    copy(
                        atherMap = event.atherMap
                    )
                }
            }
        }
    }

    /**
     * Order matters here: updateSearchList sets isLocationHavingLev, and only the final setState
     * publishes it together with the text. For example, typing "ab" clears searchList and leaves
     * the outcome INITIAL, while "abc" runs the filter.
     */
    private fun onSearchValueChange(searchText: String = viewState.value.searchText) {
        isLocationHavingLev = ANCSearch.INITIAL
        // Only search once at least three characters have been typed
        if (searchText.length >= 3) {
            updateSearchList(searchText)
        } else {
            setState {
                copy(searchList = emptyList())
            }
        }
        setState {
            copy(
                locationHaveLev = this@CIKnowMoreViewModel.isLocationHavingLev,
                searchText = searchText
            )
        }
    }

    /**
     * Keeps each location whose name or address contains the text, ignoring case. If any location
     * matches, the outcome is LEV_FOUND. If none does, as with "xyz" against a list without that
     * text, the outcome becomes NO_LEV_FOUND, and an empty locationDataList gives the same.
     */
    private fun updateSearchList(searchText: String) {
        val list: MutableList<LocationsData> = mutableListOf()
        viewState.value.locationDataList.forEach {
            if (it.locationName.contains(searchText, true) ||
                it.locationAddress.contains(searchText, true)
            ) {
                list.add(it)
                isLocationHavingLev = ANCSearch.LEV_FOUND
            }
        }

        list.distinct()

        if (list.size == 0) {
            isLocationHavingLev = ANCSearch.NO_LEV_FOUND
        }

        setState {
            copy(searchList = list)
        }
    }

    /**
     * Each Success replaces the whole city list. Loading and error results leave the current list
     * in place.
     */
    private fun getListOfSemiPrivateCities(){
        chargingRepo.getSemiPrivateCityNames().onEach{ response ->
            when(response){
                is Result.Loading -> {

                }
                is Result.Success -> {
                    val list: MutableList<String> = mutableListOf()
                    // Capitalise the first letter of each city name
                    response.data.forEach {
                        list.add(
                            it.replaceFirstChar {
                                // Only a lowercase first character is title-cased, using the
                                // device locale, so "bengaluru" becomes "Bengaluru" while "Pune"
                                // stays as it is.
                                if (it.isLowerCase()) it.titlecase(
                                    Locale.getDefault()
                                ) else it.toString()
                            }
                        )
                    }
                    setState {
                        copy(semiPrivateCityNameList = list)
                    }
                }
                is Result.GenericError -> {

                }
                is Result.CustomError -> {

                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The request fixes every argument except the city. If getGridLocations returns null, the safe
     * calls skip collection and locationDataList keeps its last value.
     */
    private fun getLocations(cityName: String){
        val location = LocationsRequest(
            null,
            null,
            null,
            1,
            2000,
            "lev",
            city = cityName,
        )
        ciRepo.getGridLocations(location)?.onEach { result ->
            when (result) {
                is Result.Loading -> {

                }
                is Result.Success -> {
                    // Replaces the location list wholesale. searchList is not recomputed here, so
                    // results shown for the old text remain until the next search change.
                    setState {
                        copy(
                            locationDataList = result.data,
                        )
                    }
                }
                is Result.GenericError -> {

                }
                is Result.CustomError -> {

                }
            }
        }?.launchIn(viewModelScope)
    }
}
