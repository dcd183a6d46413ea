/*
 * Backs the screen for replying to a support ticket or reporting a new issue: it gathers the
 * message text and file attachments, checks them, and sends them through TicketRepo. UI events
 * enter through handleEvents, which changes screen state with setState and sends one-off actions
 * such as navigation, toasts and the image picker with setEffect. The private field totalFileSize
 * holds the combined size of the attached files; it goes up when a file is accepted and down when
 * one is removed. On send, selfServeUserData decides between creating a new ticket and replying to
 * an existing one, and either way the user id is read once from SessionManager first.
 */
package com.obbetia.mytickets.myticketsaddreply

import com.obbetia.common.datastore.models.SelfServeUserDetails
import dagger.hilt.android.lifecycle.HiltViewModel
import android.app.Application
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.di.ApplicationInstance
import com.obbetia.designsystem.components.BottomSheetWithSingleButtonViewData
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.mytickets.R
import com.obbetia.mytickets.utils.ImagePathUtil
import com.obbetia.mytickets.utils.MyTicketConstants
import com.obbetia.network.models.request.AttachmentFileData
import com.obbetia.networkutils.Result
import com.obbetia.repos.ticketrepo.TicketRepo
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class ReplyTicketConversationViewModel @Inject constructor(
    @ApplicationInstance val app: Application,
    private val sessionManager: SessionManager,
    private val ticketRepo: TicketRepo,
) : BaseViewModel<ReplyTicketConversationContract.State, ReplyTicketConversationContract.Event, ReplyTicketConversationContract.Effect>(
    app
) {

    /**
     * Combined byte size of the attached files, kept outside the view state; the add paths raise
     * it by each accepted file's size, the remove path lowers it by the removed item's fileSize,
     * and both add paths compare it with the 20 MB limit.
     */
    private var totalFileSize = 0L

    /**
     * The screen starts with no attachments; the other fields keep the State constructor's
     * defaults until events fill them in.
     */
    override fun setInitialState(): ReplyTicketConversationContract.State =
        ReplyTicketConversationContract.State(
            "", attachmentList = emptyList()
        )

    override fun handleEvents(event: ReplyTicketConversationContract.Event) {
        when (event) {
            ReplyTicketConversationContract.Event.BackButtonClicked -> {
                setEffect { ReplyTicketConversationContract.Effect.Navigation.Back }
            }

            is ReplyTicketConversationContract.Event.SetTicketDetails -> {
                setState {
                    copy(
                        ticketId = event.ticketId
                    )
                }
            }

            is ReplyTicketConversationContract.Event.SetReportIssueDetails -> {
                setState {
                    copy(
                        selfServeUserData = event.selfServeUserDetails
                    )
                }
            }

            is ReplyTicketConversationContract.Event.SendButtonClicked -> {
                logAnalyticEvent("add_reply_send_clicked")
                // Only a zero-length message is rejected, and sendButtonClicked is reset so the
                // screen can be used again; a message made only of spaces goes on to be sent.
                if (viewState.value.replyMessage.isEmpty()) {
                    setState {
                        copy(sendButtonClicked = false)
                    }
                    setEffect {
                        ReplyTicketConversationContract.Effect.Error("Please enter your message")
                    }
                } else {
                    setState {
                        copy(sendButtonClicked = true)
                    }
                    // selfServeUserData is set only by SetReportIssueDetails, so its presence
                    // means a new ticket is created through reportIssueApi; otherwise the text is
                    // sent as a reply to ticketId.
                    if (viewState.value.selfServeUserData != null) {
                        reportIssueApi()
                    } else {
                        sendTicketReply()
                    }
                }
            }

            is ReplyTicketConversationContract.Event.AddAttachButtonClicked -> {
                logAnalyticEvent("add_reply_add_attachments_clicked")
                // The limit is checked when the picker opens, not when a file is added: with 9
                // files attached the sheet opens, and with 10 the limit alert appears instead.
                if (viewState.value.attachmentList.size < 10) {
                    setState {
                        copy(showBottomSheet = true)
                    }
                } else {
                    showAlert(MyTicketConstants.ERROR_TYPE.MAX_NO_OF_FILES)
                }

            }

            is ReplyTicketConversationContract.Event.AttachListCloseIconClicked -> {
                val attachmentLists = viewState.value.attachmentList.toMutableList()
                // The item is read before removal so its size can be taken off totalFileSize;
                // event.pos must be a valid index or the list access throws.
                val data = viewState.value.attachmentList[event.pos]
                totalFileSize -= data.fileSize
                attachmentLists.removeAt(event.pos)
                setState {
                    copy(attachmentList = attachmentLists)
                }
            }

            is ReplyTicketConversationContract.Event.AddAttachItem -> {
                // Any pending permission request is cleared before the picked file is handled.
                setState {
                    copy(
                        checkPermissions = false
                    )
                }
                // A non-empty real path means the file can be measured on disk; otherwise the
                // content is read through its URI to learn its size.
                if (event.realPath.isNotEmpty()) {
                    addAttachmentFile(event.realPath, event.fileUri)
                } else {
                    addAttachmentFileName(event.fileName, event.fileUri)
                }
            }

            is ReplyTicketConversationContract.Event.OnListItemClick -> {
                setState {
                    copy(showBottomSheet = false)
                }
                // A position of -1 closes the sheet without doing anything, 0 asks the screen to
                // check permissions, and any other position launches the image picker with that
                // position.
                if (event.pos != -1) {
                    if (event.pos == 0) {
                        setState { copy(checkPermissions = true) }

                    } else {
                        setEffect { ReplyTicketConversationContract.Effect.LaunchImagePicker(event.pos) }
                    }
                }
            }

            is ReplyTicketConversationContract.Event.OnReplyMessageTextChange -> {
                setState {
                    copy(replyMessage = event.replyMessage)
                }
            }

            ReplyTicketConversationContract.Event.ErrorPopUpDismissed -> {
                setState {
                    copy(showBottomSheet = false, showAlertBottomSheet = false)
                }
            }

            ReplyTicketConversationContract.Event.ResetPermissionState -> {
                setState {
                    this.copy(checkPermissions = false)
                }
            }
        }
    }

    /**
     * The checks run in order: extension, then double extension, then combined size, and the first
     * one that fails shows its alert. If fileUri is null, nothing is added and no alert is shown.
     */
    private fun addAttachmentFile(realPath: String, fileUri: Uri?) {
        if (!checkFileType(realPath)) {
            showAlert(MyTicketConstants.ERROR_TYPE.INVALID_FILE_TYPE)
            return
        }
        val pickedFile = File(realPath)
        val fileName = pickedFile.name
        if (checkDoubleExtension(fileName)) {
            showAlert(MyTicketConstants.ERROR_TYPE.INVALID_FILE_TYPE)
            return
        }
        fileUri?.let { file ->
            val attachmentFileData = AttachmentFileData(
                realPath,
                fileName,
                file,
                pickedFile.length()
            )
            // Combined attachment size must stay below 20 MB
            if (totalFileSize + pickedFile.length() < 20971520L) {
                // The comparison is strict, so a file that brings the total to exactly 20 MB is
                // refused; for example, 15 MB already attached plus a 6 MB file shows the size
                // alert.
                totalFileSize += pickedFile.length()
                val attachmentLists = viewState.value.attachmentList.toMutableList()
                attachmentLists.add(attachmentFileData)
                setState {
                    copy(attachmentList = attachmentLists)
                }
            } else {
                showAlert(MyTicketConstants.ERROR_TYPE.MAX_FILE_SIZE)
            }
        }
    }

    /**
     * Builds the alert content for the given error type; every type other than the two size and
     * count limits falls to the unsupported-format message. The picker sheet is closed in the same
     * state update that opens the alert.
     */
    private fun showAlert(errorType: MyTicketConstants.ERROR_TYPE) {
        val data = when (errorType) {
            MyTicketConstants.ERROR_TYPE.MAX_FILE_SIZE -> BottomSheetWithSingleButtonViewData(
                R.drawable.ic_info_red_icon,
                "File size is too large to upload",
                "Max size allowed to upload is 20MB. Please upload another file",
                "Got it",
            )

            MyTicketConstants.ERROR_TYPE.MAX_NO_OF_FILES -> BottomSheetWithSingleButtonViewData(
                R.drawable.ic_info_red_icon,
                "Attachments limit reached",
                "Only 10 attachments per message are allowed",
                "Got it",
            )

            else -> BottomSheetWithSingleButtonViewData(
                R.drawable.ic_info_red_icon,
                "File format is not supported",
                "Please try again with supported file formats like png, jpg, pdf or mp4",
                "Got it",
            )
        }
        setState {
            copy(
                showBottomSheet = false,
                showAlertBottomSheet = true,
                bottomSheetData = data
            )
        }
    }

    /**
     * The whole content behind the URI is loaded into memory only to measure its size, and the
     * double-extension check runs after that read. If the URI is null the call does nothing.
     */
    private fun addAttachmentFileName(fileName: String, fileUri: Uri?) {
        if (!checkFileType(fileName)) {
            showAlert(MyTicketConstants.ERROR_TYPE.INVALID_FILE_TYPE)
            return
        }
        fileUri?.let {
            val byteArray = ImagePathUtil.getByteArray(app.baseContext, it)
            if (checkDoubleExtension(fileName)) {
                showAlert(MyTicketConstants.ERROR_TYPE.INVALID_FILE_TYPE)
                return
            }
            val attachmentFileData = AttachmentFileData(
                "",
                fileName,
                it,
                byteArray.size.toLong()
            )
            // This uses the same strict 20 MB limit as the file-path route, but here the size is
            // the count of bytes read from the URI.
            if (totalFileSize + byteArray.size <
                20971520L
            ) {
                totalFileSize += byteArray.size
                val attachmentLists = viewState.value.attachmentList.toMutableList()
                attachmentLists.add(attachmentFileData)
                setState {
                    copy(attachmentList = attachmentLists)
                }
            } else {
                showAlert(MyTicketConstants.ERROR_TYPE.MAX_FILE_SIZE)
            }
        }
    }

    /**
     * Only these five exact extension strings pass, and a path with no extension is rejected;
     * whether upper-case names such as PNG pass depends on what ImagePathUtil.getFileExtension
     * returns.
     */
    private fun checkFileType(path: String): Boolean {
        val extension = ImagePathUtil.getFileExtension(path)
        if (extension.isNotEmpty()) {
            return (extension == "jpg" || extension == "jpeg" || extension == "png" || extension == "pdf" || extension == "mp4")
        }
        return false
    }

    /**
     * Any name with more than one dot counts as a double extension: "scan.pdf.jpg" splits into 3
     * parts and is rejected, and so is "my.photo.jpg", while "photo.jpg" gives 2 parts and passes.
     */
    private fun checkDoubleExtension(fileName: String): Boolean {
        val fileNameArray = fileName.split(".")
        if (fileNameArray.size > 2) {
            return true
        }
        return false
    }

    private fun reportIssueApi() {
        viewModelScope.launch {
            // first() takes the current user id once instead of watching for later changes.
            val userId = sessionManager.userIdFlow.first()
            ticketRepo.reportIssue(
                userId, viewState.value.attachmentList,
                viewState.value.replyMessage,
                viewState.value.selfServeUserData ?: SelfServeUserDetails()
            ).collect { result ->
                when (result) {
                    is Result.Loading -> {

                    }

                    is Result.Success -> {
                        // On success a toast is sent first and then navigation to the
                        // ticket-created screen, so the two effects arrive in that order.
                        logAnalyticEvent("ticket_creation_successful")
                        setEffect {
                            ReplyTicketConversationContract.Effect.ShowToast("Ticket created successfully")
                        }
                        setEffect {
                            ReplyTicketConversationContract.Effect.Navigation.TicketCreationSuccessNav

                        }
                    }

                    is Result.Error -> {
                        logAnalyticEvent("ticket_creation_failed")
                        // On failure sendButtonClicked is reset so the user can press send again;
                        // Loading results change nothing.
                        setState { copy(sendButtonClicked = false) }
                        Timber.e(result.exception)
                        setEffect {
                            ReplyTicketConversationContract.Effect.ShowToast("Ticket creation failed")
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the message and attachments as a reply to the ticket held in state. The repo flow is
     * collected with onEach and launchIn(viewModelScope), so collection runs in its own coroutine
     * started from the outer launch. Success shows a toast and then goes back; failure resets
     * sendButtonClicked so the user can retry.
     */
    private fun sendTicketReply() {

        viewModelScope.launch {
            val userId = sessionManager.userIdFlow.first()
            // ticketId is turned into a string with toString(), so a ticketId that was never set
            // would be sent as the text "null".
            ticketRepo.replyTicket(
                userId, viewState.value.ticketId.toString(), viewState.value.attachmentList,
                viewState.value.replyMessage
            )
                .onEach { result ->
                    when (result) {
                        is Result.Loading -> {

                        }

                        is Result.Success -> {
                            logAnalyticEvent("add_reply_sent_successful")
                            setEffect {
                                ReplyTicketConversationContract.Effect.ShowToast("Message sent")
                            }
                            setEffect {
                                ReplyTicketConversationContract.Effect.Navigation.Back
                            }
                        }

                        is Result.Error -> {
                            logAnalyticEvent("add_reply_sent_failed")
                            setState { copy(sendButtonClicked = false) }
                            Timber.e(result.exception)
                            setEffect {
                                ReplyTicketConversationContract.Effect.ShowToast("Message not sent")
                            }

                        }
                    }
                }.launchIn(viewModelScope)
        }
    }
}
