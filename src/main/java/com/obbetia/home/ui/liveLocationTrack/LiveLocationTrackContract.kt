/*
 * Groups the types for a live-location-tracking UI in an event/state/side-effect pattern: Event
 * subclasses describe user input, State is the full immutable snapshot of what is displayed, and
 * Effect carries one-off actions such as opening a contact picker.
 */
package com.obbetia.home.ui.liveLocationTrack

import com.obbetia.base.ViewEvent
import com.obbetia.base.ViewSideEffect
import com.obbetia.base.ViewState
import com.obbetia.common.datastore.models.ManualLiveLocationCardInfo

class LiveLocationTrackContract {

    sealed class Event: ViewEvent{
        data class SaveEmergencyContacts(
            val name: String,
            val countryCode: String,
            val mobileNumber: String
        ) :Event()

        data class SetContactDetails(val userName:String, val mobileNumber:String) :Event()
        data object CloseBottomSheet : Event()
        data class AddEmergencyContact(val isAdd: Boolean) : Event()

        data object AddContactFromContactList : Event()

        /**
         * Holds the raw text of the add-contact form fields.
         */
        data class AddContactValueChange(val contactName:String, val phoneNumber:String,val countryCode:String):Event()

        data object ResetPermissionState : Event()
    }



    /**
     * Only errorMessage has a default, so every other field must be passed when building or
     * copying a fresh instance.
     */
    data class State(
        val isLoading: Boolean,
        val manualLiveLocationCardInfo: ManualLiveLocationCardInfo,
        val showBottomSheet: Boolean,
        val bottomSheetType: BottomSheetType,
        val showPermissionDialog: Boolean,
        val emergencyContactName: String,
        val emergencyPhoneNumber: String,
        val emergencyCountryCode: String,
        val showAddEmergencyContact: Boolean,
        val addedName: String,
        val addedMobileNumber: String,
        val addedCountryCode: String,
        val isSaveEnabled:Boolean,
        val errorMessage:String = ""
    ) : ViewState

    sealed class Effect: ViewSideEffect{
        data object OpenContactPicker : Effect()
    }

    /**
     * Chooses the bottom sheet's content, while showBottomSheet in State separately controls
     * whether it is shown.
     */
    enum class BottomSheetType {
        DEFAULT, ADD_AND_UPDATE_CONTACT, SHOW_CONTACT_RESULT
    }
}
