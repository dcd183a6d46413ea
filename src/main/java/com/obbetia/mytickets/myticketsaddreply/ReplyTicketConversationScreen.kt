/*
 * Builds the screen for adding a reply to a ticket: a top bar, the reply form, an
 * attachment-source sheet and an alert sheet, all driven by `State` and reporting user actions
 * through `onEventSent`. Effects from the flow are collected once and turned into navigation,
 * toasts or a file-chooser launch. One activity-result launcher serves both the camera activity
 * and the file chooser. Whichever one returns, its Uri becomes an `AddAttachItem` event. The
 * camera is reached only after `PermissionHandler` grants the ticket permissions, which it does
 * only while `state.checkPermissions` is true.
 */
package com.obbetia.mytickets.myticketsaddreply

import androidx.compose.material3.ExperimentalMaterial3Api
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import com.obbetia.camera.AtherCameraActivity
import com.obbetia.common.datastore.models.SelfServeUserDetails
import com.obbetia.common.utils.OnLifecycleEvent
import com.obbetia.common.utils.showToast
import com.obbetia.designsystem.components.SingleButtonBottomSheet
import com.obbetia.designsystem.components.bottomsheets.AtherModalBottomSheet
import com.obbetia.designsystem.components.common.AtherTopAppBar
import com.obbetia.designsystem.components.common.TopAppBarOptions
import com.obbetia.designsystem.components.common.TopAppBarSize
import com.obbetia.mytickets.R
import com.obbetia.mytickets.myticketsaddreply.ReplyTicketConversationContract.Effect
import com.obbetia.mytickets.myticketsaddreply.ReplyTicketConversationContract.Event
import com.obbetia.mytickets.myticketsaddreply.ReplyTicketConversationContract.State
import com.obbetia.mytickets.utils.ImagePathUtil
import com.obbetia.mytickets.utils.ImagePickerPopupContent
import com.obbetia.mytickets.utils.MyTicketConstants.MIME_TYPES
import com.obbetia.mytickets.utils.MyTicketConstants.MIME_TYPES_DOCS
import com.obbetia.mytickets.utils.MyTicketConstants.MULTI_TYPE_IMAGE
import com.obbetia.mytickets.utils.getImagePickerPopupListItems
import com.obbetia.mytickets.utils.getTicketPermissionList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import unnamed.PermissionHandler

/**
 * `ticketId` and `details` are optional; when present they are pushed to the event handler as
 * setup events, and a null `flow` means no effects are handled.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReplyTicketConversationScreen(
    ticketId: Long? = null,
    state: State,
    flow: Flow<Effect>?,
    details: SelfServeUserDetails? = null,
    onEventSent: (event: Event) -> Unit,
    onNavigationRequested: (navEffect: Effect.Navigation) -> Unit,
) {
    val context = LocalContext.current
    // Shared by the camera and file-chooser launches, so the callback has to accept results from
    // both sources.
    val resultLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        var imageUri = result.data?.data
        // A non-empty "URI" string extra takes precedence over the intent's data Uri.
        val imageURI = result.data?.extras?.getString("URI")
        if (imageURI.isNullOrEmpty().not()) imageUri = imageURI?.toUri()
        // Resolution is attempted only when some Uri was returned; a null Uri leaves path null.
        val path = imageUri?.let { ImagePathUtil.getRealPath(context, it) }
        // With a resolved path the event carries that path and an empty name. Otherwise it carries
        // the display name and an empty path. If neither resolves, no event is sent.
        if (path.isNullOrEmpty().not()) {
            if (imageUri != null) {
                onEventSent.invoke(
                    Event.AddAttachItem(
                        path,
                        "",
                        imageUri
                    )
                )
            }
        } else {
            if (imageUri != null) {
                ImagePathUtil.getFileName(context, imageUri)?.let {
                    onEventSent.invoke(Event.AddAttachItem("", it, imageUri))
                }
            }
        }
    }
    // Only ON_STOP is acted on; every other lifecycle event falls into the empty branch.
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_STOP -> {
                onEventSent.invoke(Event.ResetPermissionState)
            }
            else -> {

            }
        }
    }

    // This runs in the composition body rather than in an effect, so the event is sent again on
    // every recomposition while `details` is non-null.
    details?.let {
        onEventSent.invoke(Event.SetReportIssueDetails(details))
    }

    // Also sent on every recomposition while `ticketId` is non-null.
    ticketId?.let {
        onEventSent.invoke(Event.SetTicketDetails(ticketId))
    }

    // `PermissionHandler` is composed only while the flag is set; both outcomes reset the
    // permission state, and only the grant path goes on to open the camera.
    if (state.checkPermissions) {
        val permissionList = getTicketPermissionList()
        PermissionHandler(
            permissionList,
            {
                onEventSent.invoke(Event.ResetPermissionState)
                val intent = Intent(context, AtherCameraActivity::class.java)
                resultLauncher.launch(intent)
            },
            {
                onEventSent.invoke(Event.ResetPermissionState)
            }
        )
    }

    // The constant key starts collection once when the screen enters composition and does not
    // restart it if a different flow instance is passed later.
    LaunchedEffect("side-effects_key") {
        flow?.onEach { effect ->
            when (effect) {
                is Effect.Navigation -> onNavigationRequested(effect)
                is Effect.Error -> context.showToast(effect.errorMessage ?: "Something went wrong")
                is Effect.ShowToast -> {
                    context.showToast(effect.message)
                }
                is Effect.LaunchImagePicker -> {
                    val chooseFile =
                        Intent(Intent.ACTION_GET_CONTENT).apply {
                            addCategory(Intent.CATEGORY_OPENABLE)
                            // Position 2 opens a document chooser; every other position opens the
                            // image-type chooser filtered by `MIME_TYPES_DOCS`.
                            if (effect.pos == 2) {
                                type = if (MIME_TYPES.size == 1) MIME_TYPES[0] else "*/*"
                                if (MIME_TYPES.isNotEmpty()) {
                                    putExtra(Intent.EXTRA_MIME_TYPES, MIME_TYPES)
                                }
                                val intents = arrayOf<Intent>(
                                    Intent(Intent.ACTION_VIEW).apply {
                                        type = "application/pdf"
                                        addCategory(Intent.CATEGORY_OPENABLE)
                                    }
                                )
                                // Adds a PDF view intent as an extra initial option in the
                                // chooser.
                                putExtra(Intent.EXTRA_INITIAL_INTENTS, intents)
                            } else {
                                type = MULTI_TYPE_IMAGE
                                putExtra(Intent.EXTRA_MIME_TYPES, MIME_TYPES_DOCS)
                            }
                        }
                    resultLauncher.launch(
                        chooseFile
                    )
                }
            }
        }?.collect()
    }

    Scaffold { paddingValues ->
        val topAppBarOptions = TopAppBarOptions(topAppBarSize = TopAppBarSize.SMALL)
        Column(
            modifier = Modifier.padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            AtherTopAppBar(
                options = topAppBarOptions,
                titleText = context.getString(R.string.add_a_reply),
                onBackClick = { onNavigationRequested.invoke(Effect.Navigation.Back) },
            )
            ReplyTicketConversationView(
                modifier = Modifier.padding(paddingValues),
                state = state,
                onEventSent = onEventSent
            )
            if (state.showBottomSheet) {
                // Dismissing the sheet is reported as a list click with index -1.
                AtherModalBottomSheet(onDismissRequest = { onEventSent.invoke(Event.OnListItemClick(-1)) }) {
                    ImagePickerPopupContent(
                        getImagePickerPopupListItems()
                    ) {
                        // Forwards the tapped item's index from the picker list.
                        onEventSent.invoke(Event.OnListItemClick(it))
                    }
                }
            }

            if(state.showAlertBottomSheet) {
                // The alert sheet appears only when the flag is set and `bottomSheetData` is
                // non-null. Dismissing it and tapping its button send the same event.
                state.bottomSheetData?.let { bottomSheetData ->
                    AtherModalBottomSheet(onDismissRequest = {
                        onEventSent.invoke(Event.ErrorPopUpDismissed)
                    }) {
                        SingleButtonBottomSheet(
                            modifier = Modifier,
                            bottomSheetData = bottomSheetData,
                            buttonOnClick = {
                                onEventSent.invoke(Event.ErrorPopUpDismissed)
                            }
                        )
                    }
                }
            }
        }
    }

}
