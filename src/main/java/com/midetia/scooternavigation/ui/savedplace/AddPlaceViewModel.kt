/*
 * Saves a place picked on an earlier screen as the user's home, work or a favourite. The
 * UpdatedSavePlaceData event stores the save type, action and edited key, then loads the pending
 * place from the session. Title edits turn the save button on or off. Saving sends home and work
 * to the user repo, and favourites to the scooter repo as an add, a title update or a replace.
 * Each repo flow drives the loading flag. On success, the pending place is cleared from the
 * session and OnSaveCompleted is emitted, so UpdatedSavePlaceData must arrive before a save can do
 * anything.
 */
package com.midetia.scooternavigation.ui.savedplace

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.Place
import com.obbetia.common.datastore.models.SavedPlaceActionType
import com.obbetia.common.datastore.models.SavedPlaceType
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.datastore.models.User
import com.obbetia.common.di.ApplicationInstance
import com.obbetia.common.utils.SavedPlaceUtil
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.networkutils.Result
import com.obbetia.repos.scooterrepo.ScooterRepo
import com.obbetia.repos.userrepo.UserRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class AddPlaceViewModel @Inject constructor(
    @ApplicationInstance val app: Application,
    val sessionManager: SessionManager,
    val scooterRepo: ScooterRepo,
    val userRepo: UserRepo
) :
    BaseViewModel<AddPlaceContract.State, AddPlaceContract.Event, AddPlaceContract.Effect>(app) {


    /**
     * The state starts with no place, so every save path returns early or does nothing until
     * updatePlaceData fills it in.
     */
    override fun setInitialState() = AddPlaceContract.State(place = null)


    override fun handleEvents(event: AddPlaceContract.Event) {
        when (event) {
            AddPlaceContract.Event.OnBackPress -> onBackClick()
            is AddPlaceContract.Event.OnTitleTextChange -> onChangeSavedPlace(event.name)
            AddPlaceContract.Event.OnSaveBtnClick -> {
                logAnalyticEvent("saved_edit_save_clicked")
                saveAddPlace()
            }
            // The pending place is cleared before opening the picker, so an earlier selection is
            // not kept for the new add.
            AddPlaceContract.Event.AddPlace -> {
                clearAddedPlace()
                setEffect { AddPlaceContract.Effect.Navigation.OpenAddPlace }
            }
            is AddPlaceContract.Event.UpdatedSavePlaceData -> {
                // The type, action and key are stored first because saveAddPlace and onBackClick
                // read them later from viewState.
                setState {
                    copy(
                        savedPlaceType = event.savedPlaceType,
                        savedPlaceAction = event.savedPlaceAction,
                        editedPlaceKey = event.editedPlaceKey
                    )
                }
                updatePlaceData()
            }
        }
    }


    /**
     * In ADD mode, back returns to the place picker. Any other action pops the screen. In both
     * cases the pending place is cleared first.
     */
    private fun onBackClick() {
        clearAddedPlace()
        if (viewState.value.savedPlaceAction == SavedPlaceActionType.ADD) {
            setEffect { AddPlaceContract.Effect.Navigation.OpenAddPlace }
        } else {
            setEffect { AddPlaceContract.Effect.Navigation.Back }
        }
    }

    /**
     * A null place makes the HOME and WORK branches do nothing, with no loader and no effect. For
     * FAVOURITES, any action other than ADD or EDIT is ignored.
     */
    private fun saveAddPlace() {
        when (viewState.value.savedPlaceType) {
            SavedPlaceType.WORK -> {
                viewState.value.place?.let {
                    updateHomeAndWorkLocation(
                        it, false
                    )
                }
            }
            SavedPlaceType.HOME -> {
                viewState.value.place?.let {
                    updateHomeAndWorkLocation(
                        it, true
                    )
                }
            }
            SavedPlaceType.FAVOURITES -> {
                val actionType = viewState.value.savedPlaceAction
                when (actionType) {
                    SavedPlaceActionType.ADD -> {
                        addSavedPlaces()
                    }
                    SavedPlaceActionType.EDIT -> {
                        // Same key: only the title changed; otherwise replace the old entry
                        if (viewState.value.editedPlaceKey == viewState.value.place?.favKey ?: "")
                            onUpdatedSavedPlace()
                        else {
                            // The old entry is deleted only once the add succeeds; only the add's
                            // success triggers OnSaveCompleted.
                            addSavedPlaces()
                        }
                    }
                    else -> {

                    }
                }

            }
            SavedPlaceType.NONE -> Unit
        }
    }

    /**
     * The save button needs a title that is not blank. For example, "  " gives false and "Gym"
     * gives true.
     */
    private fun onChangeSavedPlace(name: String) {

        setState {
            copy(
                savedPlaceTitle = name,
                enableSaveBtn = name.isNotBlank()
            )
        }

    }

    private fun setLoader(isLoading: Boolean) {
        setState { copy(loading = isLoading) }
    }


    /**
     * isReplacing and replacedKey are read when save is clicked, before the flow starts, so the
     * Success branch uses those values even if the state changes in the meantime. A place without
     * coordinates is not saved and no effect is emitted.
     */
    private fun addSavedPlaces() {
        val place = viewState.value.place ?: return
        val latLng = place.latLng ?: return
        val isReplacing = viewState.value.savedPlaceAction == SavedPlaceActionType.EDIT
        val replacedKey = viewState.value.editedPlaceKey
        // The title and name fields both take the user's title. type is the lowercased enum name
        // of place.type, and timeStamp is the current epoch time in milliseconds.
        scooterRepo.addSavedPlaces(
            favorite = Scooter.FavoriteOrRecent(
                address = place.addressLong,
                addressTitle = place.title,
                lat = latLng.latitude,
                lng = latLng.longitude,
                placeId = place.id,
                title = viewState.value.savedPlaceTitle,
                name = viewState.value.savedPlaceTitle,
                timeStamp = System.currentTimeMillis(),
                type = place.type.name.lowercase()
            )
        ).onEach { result ->
            when (result) {
                is Result.Error -> {
                    Timber.e(result.exception)
                    setLoader(false)
                }
                is Result.Loading -> setLoader(true)
                is Result.Success -> {
                    // The old entry is deleted only after the new one is stored, so a failed add
                    // leaves the original favourite in place.
                    if (isReplacing) deleteSavedPlace(replacedKey)
                    clearAddedPlace()
                    setLoader(false)
                    setEffect { AddPlaceContract.Effect.Navigation.OnSaveCompleted }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The key is computed again from the place's coordinates with SavedPlaceUtil instead of taken
     * from editedPlaceKey. If updateFavoriteTitle returns null, no flow runs and the loader and
     * navigation stay unchanged.
     */
    private fun onUpdatedSavedPlace() {
        val place = viewState.value.place ?: return
        val latLng = place.latLng ?: return
        scooterRepo.updateFavoriteTitle(
            key = SavedPlaceUtil.getFavoriteKey(latLng),
            title = viewState.value.savedPlaceTitle
        )?.onEach { result ->
            when (result) {
                is Result.Error -> {
                    Timber.e(result.exception)
                    setLoader(false)
                }
                is Result.Loading -> setLoader(true)
                is Result.Success -> {
                    setLoader(false)
                    clearAddedPlace()
                    setEffect { AddPlaceContract.Effect.Navigation.OnSaveCompleted }
                }
            }
        }?.launchIn(viewModelScope)

    }

    private fun updatePlaceData() {
        // Only the second element of the session's placeToSave pair is used. If it is absent, the
        // state is left unchanged. The place's shortName fills in the title, so the save button
        // turns on when that name is not blank.
        sessionManager.userSession.placeToSave?.second?.let { place ->
            setState { copy(place = place) }
            onChangeSavedPlace(place.shortName)
        }
    }


    private fun updateUserAddress(addressToAdd: User.Locations.Address, isHome: Boolean) {
        // The session copy of home or work is updated only after the remote update succeeds. An
        // error only stops the loader and logs, and the screen stays open.
        userRepo.updateHomeAndWork(address = addressToAdd, isHome = isHome)
            .onEach { result ->
                when (result) {
                    is Result.Error -> {
                        setLoader(false)
                        Timber.e(result.exception)
                    }
                    is Result.Loading -> setLoader(true)
                    is Result.Success -> {
                        sessionManager.updateAddress(addressToAdd, isHome)
                        clearAddedPlace()
                        setLoader(false)
                        setEffect { AddPlaceContract.Effect.Navigation.OnSaveCompleted }
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * A place without latLng still produces an address, with null lat and lng in its geometry,
     * instead of being skipped.
     */
    private fun updateHomeAndWorkLocation(place: Place, isHome: Boolean) {
        val address = User.Locations.Address(
            description = place.addressLong,
            geometry = User.Locations.Address.Geometry(
                lat = place.latLng?.latitude,
                lng = place.latLng?.longitude
            ),
            placeId = place.id
        )
        updateUserAddress(address, isHome)
    }

    private fun clearAddedPlace() {
        // The clearing runs in a coroutine. Callers set their effects right after calling this, so
        // navigation can happen before the session is cleared.
        viewModelScope.launch {
            sessionManager.updateAddress(null)
        }
    }

    /**
     * Success only stops the loader; navigation after an edit is left to the preceding add.
     */
    private fun deleteSavedPlace(savedPlaceKey: String?) {
        // A null key is sent as an empty string. If the repo returns null, no flow runs.
        scooterRepo.deleteSavedPlace(key = savedPlaceKey.orEmpty())?.onEach { result ->
            when (result) {
                is Result.Error -> {
                    setLoader(false)
                    Timber.e(result.exception)
                }
                is Result.Loading -> setLoader(true)
                is Result.Success -> setLoader(false)
            }
        }?.launchIn(viewModelScope)
    }
}
