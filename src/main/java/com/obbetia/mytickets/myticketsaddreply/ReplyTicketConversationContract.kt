/*
 * Groups the types that describe one screen for replying to a ticket with a message and
 * attachments. State is the snapshot the screen renders, Event covers the inputs the UI sends in,
 * and Effect covers one-off outputs such as errors, toasts, navigation and launching an image
 * picker.
 */
package com.obbetia.mytickets.myticketsaddreply

import android.net.Uri
import com.obbetia.base.ViewEvent
import com.obbetia.base.ViewSideEffect
import com.obbetia.base.ViewState
import com.obbetia.common.datastore.models.SelfServeUserDetails
import com.obbetia.designsystem.components.BottomSheetWithSingleButtonViewData
import com.obbetia.network.models.request.AttachmentFileData

class ReplyTicketConversationContract {

    /**
     * Every field has a default, so State() is the empty starting state; var fields can also be
     * changed on an existing instance, while val fields change only through copy().
     */
    data class State (
        val userName: String = "",
        var ticketId: Long? = null,
        var replyMessage: String = "",
        var attachmentList : List<AttachmentFileData> = emptyList(),
        var sendButtonClicked : Boolean = false,
        var showPopUp : Boolean = false,
        val showBottomSheet: Boolean = false,
        val checkPermissions: Boolean = false,
        val showAlertBottomSheet: Boolean = false,
        val selfServeUserData: SelfServeUserDetails? = null,
        var bottomSheetData: BottomSheetWithSingleButtonViewData? = null,
    ) : ViewState

    /**
     * Events with a payload are plain classes, so two instances holding equal values are not
     * equal; payload-free events are data objects with a single instance each.
     */
    sealed class Event : ViewEvent {
        class SetTicketDetails(val ticketId: Long) : Event()
        class OnReplyMessageTextChange(val replyMessage: String) : Event()
        data object SendButtonClicked : Event()
        class OnListItemClick(val pos: Int) : Event()
        data object AddAttachButtonClicked : Event()
        class AddAttachItem(val realPath: String, val fileName: String, val fileUri: Uri) : Event()
        class AttachListCloseIconClicked(val pos: Int) : Event()
        data object BackButtonClicked : Event()
        data object ErrorPopUpDismissed : Event()
        class SetReportIssueDetails(val selfServeUserDetails: SelfServeUserDetails) : Event()

        data object ResetPermissionState : Event()
    }

    sealed class Effect : ViewSideEffect{
        class Error(val errorMessage: String? = null) : Effect()
        /**
         * Because Navigation is nested inside Effect, a when over Effect can handle all three
         * navigation targets in one branch.
         */
        sealed class Navigation :Effect(){
            data object Back : Navigation()
            data object TicketCreationSuccessNav : Navigation()
            class PickerPopupSelectedItem(val pos : Int) : Navigation()
        }
        class ShowToast(val message: String) : Effect()
        class LaunchImagePicker(val pos : Int): Effect()
    }

}
