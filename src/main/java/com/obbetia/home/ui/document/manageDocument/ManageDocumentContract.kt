/*
 * Defines the screen's inputs as Event subtypes, its rendered data as one immutable State, and
 * one-off outputs as Effect subtypes such as navigation, toasts and add requests; each implements
 * ViewEvent, ViewState or ViewSideEffect from the base package.
 */
package com.obbetia.home.ui.document.manageDocument

import com.obbetia.base.ViewEvent
import com.obbetia.base.ViewSideEffect
import com.obbetia.base.ViewState
import com.obbetia.common.datastore.models.User
import okhttp3.RequestBody

class ManageDocumentContract {

    sealed class Event : ViewEvent {

        data object OnScreenLoaded : Event()
        sealed class Button : Event() {
            data object OnBackClicked : Button()
        }

        data class OnDocumentClicked(val title: String, val imageKey: String) : Event()
        data class OnAddDocumentClicked(val documentType: DocumentType) : Event()
        /**
         * Pairs the okhttp3 RequestBody holding the file with the DocumentType it belongs to.
         */
        data class UploadDocument(val requestFile: RequestBody, val documentType: DocumentType) : Event()
        data object OnBottomSheetDismissed : Event()
        data object AllPermissionDenied : Event()
        data object AllPermissionGranted : Event()
    }

    /**
     * No field has a default, so every State must be built with all five values.
     */
    data class State(
        val loading: Boolean,
        val documents: User.Documents,
        val token: String,
        val showBottomSheet: Boolean,
        val documentPermissionGranted: Boolean
    ) : ViewState

    sealed class Effect : ViewSideEffect {
        sealed class Navigation : Effect() {

            data object Back : Navigation()
            /**
             * Carries the same title and imageKey pair as OnDocumentClicked.
             */
            data class DetailDocument(val title: String, val imageKey: String) : Navigation()
        }
        data class ShowToast(val message: String) : Effect()

        /**
         * Carries the DocumentType chosen in OnAddDocumentClicked.
         */
        data class AddDocument(val documentType: DocumentType) : Effect()


    }
}
