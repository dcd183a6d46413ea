@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.obbetia.home.ui.liveLocationTrack.composables

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.ContactsContract
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import com.obbetia.designsystem.components.bottomsheets.AtherModalBottomSheet
import com.obbetia.designsystem.components.common.AtherTopAppBar
import com.obbetia.home.R
import com.obbetia.home.ui.liveLocationTrack.LiveLocationTrackContract.BottomSheetType
import com.obbetia.home.ui.liveLocationTrack.LiveLocationTrackContract.Effect
import com.obbetia.home.ui.liveLocationTrack.LiveLocationTrackContract.Event
import com.obbetia.home.ui.liveLocationTrack.LiveLocationTrackContract.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Live location sharing with its emergency contact: the contact card and the manual sharing card,
 * the add/edit contact sheet (typed in or picked from the phone's contacts) and the result sheet.
 */
@Composable
fun LiveLocationTrackContent(
    state: State,
    onEventSent: (Event) -> Unit,
    flow: Flow<Effect>?,
    onBackClick: () -> Unit,
) {
    val context = LocalContext.current
    val contactPicker = rememberLauncherForActivityResult(ActivityResultContracts.PickContact()) { uri ->
        // A null uri means the user backed out of the picker.
        if (uri != null) {
            val (name, phone) = readContact(context, uri)
            onEventSent(Event.SetContactDetails(name, phone))
        }
    }
    val contactsPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        onEventSent(Event.ResetPermissionState)
        if (granted) contactPicker.launch(null)
    }
    LaunchedEffect("side-effects_key") {
        flow?.onEach { effect ->
            when (effect) {
                Effect.OpenContactPicker -> contactPicker.launch(null)
            }
        }?.collect()
    }
    // The view model asks for the permission through state; the answer is reported back.
    LaunchedEffect(state.showPermissionDialog) {
        if (state.showPermissionDialog) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                onEventSent(Event.ResetPermissionState)
                contactPicker.launch(null)
            } else {
                contactsPermission.launch(Manifest.permission.READ_CONTACTS)
            }
        }
    }
    BackHandler { onBackClick() }

    Scaffold(
        topBar = {
            AtherTopAppBar(
                titleText = stringResource(R.string.live_location_tracking),
                onBackClick = onBackClick,
            )
        }
    ) { padding ->
        LiveLocationTrackView(
            state = state,
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            editEmergencyContact = { isAdd -> onEventSent(Event.AddEmergencyContact(isAdd)) },
        )
    }

    if (state.showBottomSheet && state.bottomSheetType != BottomSheetType.DEFAULT) {
        AtherModalBottomSheet(onDismissRequest = { onEventSent(Event.CloseBottomSheet) }) {
            when (state.bottomSheetType) {
                BottomSheetType.ADD_AND_UPDATE_CONTACT -> AddContactBottomSheet(
                    name = state.addedName,
                    mobileNumber = state.addedMobileNumber,
                    countryCode = state.addedCountryCode,
                    isNew = state.showAddEmergencyContact,
                    isButtonEnabled = state.isSaveEnabled,
                    isLoading = state.isLoading,
                    errorMessage = state.errorMessage,
                    onEventSent = onEventSent,
                )

                BottomSheetType.SHOW_CONTACT_RESULT ->
                    AddContactSuccessBottomSheet(isAdded = state.showAddEmergencyContact)

                BottomSheetType.DEFAULT -> Unit
            }
        }
    }
}

/** Display name and first phone number of a picked contact; blanks when the contact has none. */
private fun readContact(context: Context, uri: Uri): Pair<String, String> {
    val resolver = context.contentResolver
    var name = ""
    var id: String? = null
    resolver.query(uri, arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME), null, null, null)
        ?.use { cursor ->
            if (cursor.moveToFirst()) {
                id = cursor.getString(0)
                name = cursor.getString(1).orEmpty()
            }
        }
    var phone = ""
    id?.let { contactId ->
        resolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER),
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
            arrayOf(contactId),
            null,
        )?.use { cursor -> if (cursor.moveToFirst()) phone = cursor.getString(0).orEmpty() }
    }
    return name to phone
}
