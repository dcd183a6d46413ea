/*
 * Loads the signed-in user's documents, uploads new ones, and logs analytics events around both
 * actions. UI events arrive through handleEvents, which changes state, emits one-off effects, or
 * starts repository flows. getDocuments and uploadDocument collect the repository's Result flows
 * in viewModelScope and map Loading, Success and Error onto the loading flag and the documents
 * held in state. A successful upload starts getDocuments, so the shown set refreshes. Adding a
 * document depends on a permission flag that only the two permission events change.
 */
package com.obbetia.home.ui.document.manageDocument

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.User
import com.obbetia.common.di.ApplicationInstance
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.networkutils.Result
import com.obbetia.repos.userrepo.UserRepo
import java.util.Calendar
import java.util.concurrent.TimeUnit
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import okhttp3.RequestBody
import timber.log.Timber

@HiltViewModel
class ManageDocumentViewModel @Inject constructor(
    @ApplicationInstance
    app: Application,
    private val userRepo: UserRepo,
    private val sessionManager: SessionManager
) : BaseViewModel<ManageDocumentContract.State, ManageDocumentContract.Event, ManageDocumentContract.Effect>(
    app
) {
    /**
     * setState copies the current state, so only the token changes here, replacing the empty token
     * from setInitialState with the stored session's token.
     */
    init {
        setState {
            copy(token = sessionManager.getUserSession().userToken)
        }
    }

    /**
     * Permission starts off, so every add click ends in the permission toast until
     * AllPermissionGranted arrives.
     */
    override fun setInitialState(): ManageDocumentContract.State {
        return ManageDocumentContract.State(
            loading = false,
            documents = User.Documents(),
            token = "",
            showBottomSheet = false,
            documentPermissionGranted = false
        )
    }

    override fun handleEvents(event: ManageDocumentContract.Event) {
        when (event) {
            is ManageDocumentContract.Event.OnScreenLoaded -> {
                getDocuments()
            }

            is ManageDocumentContract.Event.Button.OnBackClicked -> {
                setEffect { ManageDocumentContract.Effect.Navigation.Back }
            }

            is ManageDocumentContract.Event.OnAddDocumentClicked -> {
                // The flag is read at click time. Only AllPermissionGranted and
                // AllPermissionDenied set it.
                if (viewState.value.documentPermissionGranted) {
                    setState { copy(showBottomSheet = true) }
                    setEffect {
                        ManageDocumentContract.Effect.AddDocument(
                            event.documentType
                        )
                    }
                } else {
                    setEffect {
                        ManageDocumentContract.Effect.ShowToast("Please enable the required permissions in settings.")
                    }
                }
            }

            is ManageDocumentContract.Event.OnDocumentClicked -> {
                setEffect {
                    ManageDocumentContract.Effect.Navigation.DetailDocument(
                        event.title,
                        event.imageKey
                    )
                }
                // The clicked title is logged as the document type, not the DocumentType enum used
                // for uploads.
                logAnalyticEvent(
                    "documents_viewed",
                    customParam = hashMapOf(
                        "document_type" to event.title
                    )
                )
            }

            is ManageDocumentContract.Event.UploadDocument -> {
                uploadDocument(
                    event.requestFile,
                    event.documentType
                )
            }

            is ManageDocumentContract.Event.OnBottomSheetDismissed -> {
                // Dismissing only hides the sheet. It starts no upload or reload.
                setState { copy(showBottomSheet = false) }
            }

            is ManageDocumentContract.Event.AllPermissionDenied -> {
                setState { copy(documentPermissionGranted = false) }
            }

            is ManageDocumentContract.Event.AllPermissionGranted -> {
                setState { copy(documentPermissionGranted = true) }
            }
        }
    }

    /**
     * Two names come from documentType: a readable label for analytics and the lowercase enum name
     * for the repository.
     */
    private fun uploadDocument(
        requestFile: RequestBody,
        documentType: DocumentType
    ) {
        // This when is an expression, so it must cover every DocumentType constant. Adding a
        // constant needs a label here before the code compiles.
        val outputName = when (documentType) {
            DocumentType.DRIVING_LICENCE -> {
                "Driving Licence"
            }

            DocumentType.REGISTRATION_CERTIFICATE -> {
                "Registration certificate"
            }

            DocumentType.INSURANCE -> {
                "Insurance"
            }
        }

        logAnalyticEvent(
            "document_upload_clicked",
            customParam = hashMapOf(
                "document_type" to outputName
            )
        )

        // The start time is taken before the flow is collected, so the measured duration includes
        // the repository's Loading phase.
        val currentTime = Calendar.getInstance().time

        // lowercase() turns REGISTRATION_CERTIFICATE into "registration_certificate".
        val type = documentType.name.lowercase()
        userRepo.uploadDocument(documentType = type, requestFile = requestFile)
            .onEach { result ->
                when (result) {
                    is Result.Error -> {
                        logAnalyticEvent(
                            "document_upload_failure",
                            customParam = hashMapOf(
                                "document_type" to outputName
                            )
                        )
                        Timber.e(result.exception)
                        // On failure only loading is cleared. The documents shown before stay in
                        // state.
                        setState { copy(loading = false) }
                    }

                    is Result.Loading -> {
                        setState { copy(loading = true) }
                    }

                    is Result.Success -> {
                        // Loading is not cleared in this branch. The reload started here sets
                        // loading again, and its own Success or Error sets it back to false.
                        getDocuments()
                        val newTime = Calendar.getInstance().time
                        val delta = newTime.time - currentTime.time

                        // Upload duration in seconds
                        val value = TimeUnit.MILLISECONDS.toMillis(delta) / 1000F
                        logAnalyticEvent(
                            "document_upload_time",
                            customParam = hashMapOf(
                                "response_time" to value.toString(),
                                "document_type" to outputName
                            )
                        )
                        logAnalyticEvent(
                            "document_upload_success",
                            customParam = hashMapOf(
                                "document_type" to outputName
                            )
                        )
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Called on OnScreenLoaded and after each successful upload. Each call launches a new
     * collection in viewModelScope without cancelling an earlier one.
     */
    fun getDocuments() {
        userRepo.getDocuments().onEach { result ->
            when (result) {
                is Result.Error -> {
                    // A NullPointerException means no documents exist yet, so an empty set is shown
                    if (result.exception is NullPointerException) {
                        Timber.e(result.exception)
                        // Only this NullPointerException case resets documents to an empty
                        // User.Documents(). Other errors keep whatever documents were already
                        // shown.
                        setState { copy(loading = false, documents = User.Documents()) }
                    } else {
                        Timber.e(result.exception)
                        setState { copy(loading = false) }
                    }
                }

                is Result.Loading -> {
                    setState { copy(loading = true) }
                }

                is Result.Success -> {
                    // Success replaces the whole documents value and clears loading in one state
                    // update.
                    setState { copy(documents = result.data, loading = false) }
                }
            }
        }.launchIn(viewModelScope)
    }
}
