/*
 * Drives the document detail screen. handleEvents turns contract events into state copies and
 * effects, and a delete confirmation runs userRepo.deleteDocument as a flow in viewModelScope.
 * populateSharedValues must be called before deleting, because deleteDocument reads imageKey from
 * the current state, which starts at -1. Success closes the sheet and navigates back, while an
 * error keeps the sheet open with a retry message.
 */
package com.obbetia.home.ui.document.detailDocument

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.di.ApplicationInstance
import com.obbetia.firebase.analytics.EventType
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.networkutils.Result
import com.obbetia.repos.userrepo.UserRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@HiltViewModel
class DetailDocumentViewModel @Inject constructor(
    @ApplicationInstance app: Application,
    private val userRepo: UserRepo,
    private val sessionManager: SessionManager) : BaseViewModel<DetailDocumentContract.State, DetailDocumentContract.Event, DetailDocumentContract.Effect>(app) {

    /**
     * The sheet text set here is restored each time the sheet is dismissed, and imageKey stays -1
     * until populateSharedValues supplies a key.
     */
    override fun setInitialState(): DetailDocumentContract.State = DetailDocumentContract.State(
        "",
        showBottomSheet = false,
        "",
        false,
        -1,
        "Are you sure you want to delete?"
    )

    override fun handleEvents(event: DetailDocumentContract.Event) {

        when (event) {
            DetailDocumentContract.Event.Button.OnBackClicked -> {
                setEffect {
                    DetailDocumentContract.Effect.Navigation.Back
                }
            }

            is DetailDocumentContract.Event.Button.OnDeleteIconClicked -> {
                logAnalyticEvent("scooter_controls_delete_docs", EventType.CLICKED)
                // This only opens the confirmation sheet; nothing is deleted until OnDeleteClicked
                // arrives.
                setState {
                    copy(showBottomSheet = true)
                }
            }

            DetailDocumentContract.Event.OnBottomSheetDismissed -> {
                // Resetting the text clears any earlier failure message, so the next opening shows
                // the normal question again.
                setState { copy(showBottomSheet = false, deleteBottomSheetText = "Are you sure you want to delete?") }
            }
            DetailDocumentContract.Event.Button.OnDeleteClicked -> {
                logAnalyticEvent("document_delete_clicked")
                deleteDocument()
            }

            is DetailDocumentContract.Event.Loading -> {
                setState { copy(loading = true) }
            }

            is DetailDocumentContract.Event.StopLoading -> {
                setState { copy(loading = false) }
            }
        }
    }


    fun populateSharedValues(title : String, imageKey : Int) {
        // The token is read from the session once, at call time, and is not updated afterwards.
        setState { copy(title = title, token = sessionManager.userSession.userToken, imageKey = imageKey) }
    }

    private fun deleteDocument() {
        // Each confirmation launches a new collection that maps the flow's Loading, Error and
        // Success results to state updates; for example, imageKey 7 leads to deleteDocument(7).
        userRepo.deleteDocument(viewState.value.imageKey).onEach { result ->
            when(result) {
                is Result.Error -> {
                    Timber.e(result.exception)
                    // loading is cleared but showBottomSheet stays true, so the open sheet shows
                    // the error text and the user can tap delete again.
                    setState { copy(loading = false, deleteBottomSheetText = "Unable to delete try again") }
                }
                Result.Loading -> {
                    setState { copy(loading = true) }
                }
                is Result.Success -> {
                    // The sheet is closed and loading is cleared before the Back effect, which is
                    // the same effect the back button emits.
                    setState { copy(showBottomSheet = false, loading = false) }
                    setEffect {
                        DetailDocumentContract.Effect.Navigation.Back
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

}
