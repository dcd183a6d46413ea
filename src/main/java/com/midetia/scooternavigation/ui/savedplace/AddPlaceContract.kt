/*
 * Declares the closed sets of events, navigation effects and the one immutable state that a screen
 * for adding or editing a saved place exchanges, so that `when` checks over them can be
 * exhaustive. Events carry user input and setup data in, State holds what the screen shows, and
 * Effect carries one-off navigation out.
 */
package com.midetia.scooternavigation.ui.savedplace

import com.obbetia.base.ViewEvent
import com.obbetia.base.ViewSideEffect
import com.obbetia.base.ViewState
import com.obbetia.common.datastore.models.Place
import com.obbetia.common.datastore.models.SavedPlaceActionType
import com.obbetia.common.datastore.models.SavedPlaceType

class AddPlaceContract {

    sealed class Effect : ViewSideEffect {

        sealed class Navigation : Effect() {
            data object Back : Navigation()
            data object OnSaveCompleted : Navigation()
            data object OpenAddPlace : Navigation()
        }

    }
    sealed class Event : ViewEvent {
        data object OnBackPress : Event()

        /**
         * Its three fields match the first three State fields by name and type.
         */
        data class UpdatedSavePlaceData(
            val savedPlaceType: SavedPlaceType,
            val savedPlaceAction: SavedPlaceActionType,
            val editedPlaceKey: String
        ) : Event()

        data object OnSaveBtnClick : Event()

        data object AddPlace : Event()

        data class OnTitleTextChange(
            val name : String
        ) : Event()
    }

    /**
     * The defaults describe an add action with no place type, no place, an empty title and the
     * save button off.
     */
    data class State(
        val savedPlaceType: SavedPlaceType = SavedPlaceType.NONE,
        val savedPlaceAction: SavedPlaceActionType = SavedPlaceActionType.ADD,
        val editedPlaceKey: String = "",
        val place: Place? = null,
        val savedPlaceTitle: String = "",
        val loading: Boolean = false,
        val enableSaveBtn: Boolean = false
    ) : ViewState
}
