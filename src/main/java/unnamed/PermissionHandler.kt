/*
 * Runs a runtime-permission flow in Compose: it requests a list of permissions, walks the user
 * through bottom sheets for the ones still denied, and reports either that all are granted or
 * which ones stay denied. PermissionHandler keeps the shared state, and lifecycle events and
 * effects drive it: whether the user has been asked, which sheet to show, the permissions already
 * asked about, and whether a dialog or settings screen is pending. Each choice of the next sheet
 * goes through showNextPermission. That function prefers a rationale sheet over a settings sheet
 * and reports denial once every revoked permission has been asked about. Sheet text comes from
 * PermissionInfo, and a second public PermissionBottomSheet gives a standalone sheet that hides
 * itself before running its button callback.
 */
package unnamed

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.core.util.Consumer
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.obbetia.common.utils.OnLifecycleEvent
import com.obbetia.designsystem.components.bottomsheets.AtherModalBottomSheet
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.accompanist.permissions.shouldShowRationale
import com.obbetia.designsystem.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * onAllPermissionsGranted fires whenever the all-granted status is or becomes true.
 * onPermissionDenied receives the names of the permissions that are still revoked when the flow
 * gives up on them.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalPermissionsApi::class)
@Composable
fun PermissionHandler(
    permissions: List<String>, // All the permissions whose access required within the particular module
    onAllPermissionsGranted: () -> Unit,
    onPermissionDenied: (List<String>) -> Unit,
) {
    // Stays false until the system request returns or the first resume decides not to launch it.
    // Setting it to true starts the sheet flow through the effect keyed on it.
    var hasUserBeenAskedPermissions by remember { mutableStateOf(false) }
    // This callback runs when the result of the multiple-permission system request arrives, which
    // marks the user as asked.
    val multiplePermissionState = rememberMultiplePermissionsState(permissions) {
        hasUserBeenAskedPermissions = true
    }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // Holds the permission whose sheet is open and the kind of sheet. Null means no sheet, so this
    // value also decides whether PermissionBottomSheet is composed at all.
    val permissionToShow = remember { mutableStateOf<Pair<PermissionState, PermissionSheetType>?>(null) }
    val bottomSheetState = rememberModalBottomSheetState()

    // Permissions already offered a sheet, or requested from one. showNextPermission skips them,
    // and nothing here clears the list, so each permission gets at most one sheet while the
    // handler stays in composition.
    val alreadyAskedPermissions = remember { mutableStateListOf<String>() }
    // Set while the system dialog or the settings screen opened from a sheet is open
    var isAwaitingPermissionResult by remember { mutableStateOf(false) }

    // To restart the permission flow on resuming from background
    var pauseCount by remember { mutableIntStateOf(0) }
    // Resume starts or continues the flow, and pause may reset it so that the full request can run
    // again.
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // The first resume launches the system dialog for every permission, unless any of
                // them already wants a rationale; in that case the sheets explain them first. The
                // flag is set here when nothing was launched, and otherwise by the request result,
                // which starts the sheet flow below.
                if (!hasUserBeenAskedPermissions && !multiplePermissionState.shouldShowRationale) {
                    multiplePermissionState.launchMultiplePermissionRequest()
                } else {
                    hasUserBeenAskedPermissions = true
                }
                // A system dialog or settings screen opened from a sheet has been left by the time
                // the app resumes, and its answer is in the statuses, so the next sheet, or the
                // denial, is picked only now.
                if (isAwaitingPermissionResult) {
                    // Cleared before the pick so that a later ordinary resume, with nothing
                    // pending, does not pick again.
                    isAwaitingPermissionResult = false
                    showNextPermission(
                        multiplePermissionState,
                        scope,
                        alreadyAskedPermissions,
                        onPermissionDenied,
                        permissionToShow,
                        bottomSheetState
                    )
                }
            }

            // Only the first pause clears the flag. pauseCount goes from 0 to 1 and stays there,
            // so at most one later resume can run the full system request again, and later pauses
            // leave the flow as it is.
            Lifecycle.Event.ON_PAUSE -> {
                if (pauseCount == 0) {
                    hasUserBeenAskedPermissions = false
                    pauseCount++
                }
            }

            else -> {}
        }
    }

    // Log new intents delivered to the activity
    val activity = LocalContext.current as FragmentActivity
    // The listener is registered when the handler enters composition and removed when it leaves.
    // The cast above requires the composition's context to be a FragmentActivity, otherwise it
    // throws ClassCastException.
    DisposableEffect(Unit) {
        val listener = Consumer<Intent> {
            Timber.d(it.action)
            // When the intent carries no data, toString logs the text null.
            Timber.d(it.data.toString())
        }
        activity.addOnNewIntentListener(listener)

        onDispose { activity.removeOnNewIntentListener(listener) }
    }

    // If all the permissions are granted
    LaunchedEffect(multiplePermissionState.allPermissionsGranted) {
        // The effect is keyed on the all-granted status, so it reruns when that status flips, and
        // the callback fires each time it turns true.
        if (multiplePermissionState.allPermissionsGranted) {
            onAllPermissionsGranted()
        }
    }

    // If all the permissions were rejected by user
    LaunchedEffect(alreadyAskedPermissions) {
        // The key is the remembered list instance, which stays the same as items are added, so
        // this check runs when the effect enters composition. It reports denial when the count of
        // revoked permissions equals the count already asked about, for example 2 revoked and 2
        // asked.
        if (hasUserBeenAskedPermissions && multiplePermissionState.revokedPermissions.size == alreadyAskedPermissions.size) {
            onPermissionDenied(multiplePermissionState.revokedPermissions.map { it.permission })
        }
    }

    // Once the user has been asked permissions, show the next pending permission sheet
    LaunchedEffect(hasUserBeenAskedPermissions, multiplePermissionState.allPermissionsGranted) {
        // Reruns when the asked flag or the all-granted status changes; once everything is
        // granted, no sheet is picked.
        if (hasUserBeenAskedPermissions && !multiplePermissionState.allPermissionsGranted) {
            showNextPermission(
                multiplePermissionState,
                scope,
                alreadyAskedPermissions,
                onPermissionDenied,
                permissionToShow,
                bottomSheetState
            )
        }
    }


    // The sheet type decides which text pair is loaded and which button the sheet offers.
    permissionToShow.value?.let { (permissionState, sheetType) ->
        val(title, description) = when (sheetType) {
            PermissionSheetType.RATIONALE -> getRationaleDescription(permissionState.permission)
            PermissionSheetType.SETTINGS -> getNecessityDescription(permissionState.permission)
        }
        PermissionBottomSheet(
            title = title,
            description = description,
            type = sheetType,
            state = bottomSheetState,
            onDismiss = {
                permissionToShow.value?.let {
                    // Recording the dismissed permission before the next pick keeps
                    // showNextPermission from offering it again.
                    alreadyAskedPermissions.add(it.first.permission)
                }
                permissionToShow.value = null
                showNextPermission(
                    multiplePermissionState,
                    scope,
                    alreadyAskedPermissions,
                    onPermissionDenied,
                    permissionToShow,
                    bottomSheetState
                )
                if (alreadyAskedPermissions.size == permissions.size) {
                    // This compares against the full permission list. With three permissions, the
                    // third one asked about, by any path, brings the count to 3 and reports
                    // whatever is still revoked.
                    onPermissionDenied(multiplePermissionState.revokedPermissions.map { it.permission })
                }
            },
            onRequestPermission = {
                permissionToShow.value?.first?.let {
                    // The system dialog result comes in asynchronously, so the next pick waits for
                    // the resume that follows it. The permission is added to the asked list first
                    // so it is not picked again.
                    it.launchPermissionRequest()
                    alreadyAskedPermissions.add(it.permission)
                }
                permissionToShow.value = null
                isAwaitingPermissionResult = true
            },
            onOpenSettings = {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", context.packageName, null)
                permissionToShow.value?.let {
                    // The settings screen gives no result. Any change shows up in the permission
                    // state when the app resumes, so the next pick waits for that resume.
                    alreadyAskedPermissions.add(it.first.permission)
                }
                context.startActivity(intent)
                permissionToShow.value = null
                isAwaitingPermissionResult = true
            },
        )
    }
}

/**
 * Chooses the next sheet from the current permission statuses, writes it to permissionToShow, and
 * then shows or hides the sheet in a coroutine on the given scope.
 */
@OptIn(ExperimentalPermissionsApi::class, ExperimentalMaterial3Api::class)
private fun showNextPermission(
    multiplePermissionState: MultiplePermissionsState,
    scope: CoroutineScope,
    alreadyAskedPermissions: SnapshotStateList<String>,
    onPermissionDenied: (List<String>) -> Unit,
    permissionToShow: MutableState<Pair<PermissionState, PermissionSheetType>?>,
    bottomSheetState: SheetState
) {
    // A permission that wants a rationale and has not been asked about wins first. With revoked A
    // (rationale) and B (no rationale), A gets a RATIONALE sheet; B gets a SETTINGS sheet only
    // after A is in the asked list.
    val rationalePermission = multiplePermissionState.revokedPermissions.firstOrNull {
        it.status.shouldShowRationale && it.permission !in alreadyAskedPermissions
    }

    // A revoked permission that wants no rationale and has not been asked about gets a sheet
    // pointing to the app's settings screen.
    val settingsPermission = multiplePermissionState.revokedPermissions.firstOrNull {
        !it.status.isGranted && !it.status.shouldShowRationale && it.permission !in alreadyAskedPermissions
    }

    permissionToShow.value = when {
        rationalePermission != null -> rationalePermission to PermissionSheetType.RATIONALE
        settingsPermission != null -> settingsPermission to PermissionSheetType.SETTINGS
        else -> null
    }

    // Showing and hiding the sheet are suspending calls, so they run on the composable's scope. A
    // null pick hides any sheet that is still open.
    scope.launch {
        if (permissionToShow.value != null) {
            bottomSheetState.show()
        } else {
            bottomSheetState.hide()
        }
    }

    // Denial is reported once every permission still revoked has been asked about; one granted
    // from its sheet no longer counts. A single dismissal can report denial here and again in
    // onDismiss, so callers can get onPermissionDenied more than once.
    val revokedPermissions = multiplePermissionState.revokedPermissions.map { it.permission }
    // Example: revoked [A, B] and asked [A, B, C] reports [A, B]. An empty revoked list reports
    // nothing.
    if (revokedPermissions.isNotEmpty() && alreadyAskedPermissions.containsAll(revokedPermissions)) {
        onPermissionDenied(revokedPermissions)
    }
}

/**
 * Both helpers look the permission up through PermissionInfo.from and return a title and
 * description pair; the handler picks one helper by sheet type.
 */
private fun getRationaleDescription(permission: String): Pair<String, String> {
    val info = PermissionInfo.from(permission)
    return info.rationaleTitle to info.rationaleDescription
}

private fun getNecessityDescription(permission: String): Pair<String, String> {
    val info = PermissionInfo.from(permission)
    return info.necessityTitle to info.necessityDescription
}

/**
 * The Bluetooth and location permissions the Halo helmet needs (PermissionType.HALO).
 */
@get:JvmName("haloPermissionList")
val haloPermissions: List<String>
    get() = getHaloPermissions()

private fun getHaloPermissions(): List<String> {
    return listOf(
        Manifest.permission.BLUETOOTH_CONNECT,
        Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.BLUETOOTH_ADVERTISE,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION
    )
}

/**
 * Sheet used by the handler: a centered title, a divider and the description, then one button
 * chosen by type. A RATIONALE sheet requests the permission, and any other type opens settings.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PermissionBottomSheet(
    title: String,
    description: String,
    type: PermissionSheetType,
    state: SheetState,
    onDismiss: () -> Unit,
    onRequestPermission: () -> Unit = {},
    onOpenSettings: () -> Unit = {}
) {
    // Swiping or tapping outside calls onDismiss, which the handler counts as having asked about
    // the permission.
    AtherModalBottomSheet(
        onDismissRequest = onDismiss,
        state = state,
    ) {
        Column(
            modifier = Modifier
                .background(AtherColorTokens.Surface.Default.primaryLight),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VerticalSpacer(AtherSpacing.medium)
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = title,
                style = AtherTypography.headline1Med,
                textAlign = TextAlign.Center
            )
            VerticalSpacer(AtherSpacing.medium)
            HorizontalDivider(color = AtherColorTokens.Stroke.primaryLight)
            Column(
                modifier = Modifier.padding(
                    horizontal = AtherSpacing.medium,
                    vertical = AtherSpacing.xLarge
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = description,
                    style = AtherTypography.body2Med
                )
                VerticalSpacer(AtherSpacing.xLarge)

                if (type == PermissionSheetType.RATIONALE) {
                    AtherButtons.Button(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.give_permission),
                        onClick = onRequestPermission
                    )
                } else {
                    AtherButtons.Button(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.open_settings),
                        onClick = onOpenSettings
                    )
                }
            }
        }
    }
}

/**
 * Standalone sheet for callers outside the handler flow. It keeps its own sheet state and shows
 * one button whose text the caller supplies.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PermissionBottomSheet(
    title: String,
    description: String,
    buttonText: String,
    onDismiss: () -> Unit,
    onRequestPermission: () -> Unit = {}
) {
    val scope = rememberCoroutineScope()
    val state = rememberModalBottomSheetState()
    AtherModalBottomSheet(
        onDismissRequest = onDismiss,
        state = state,
    ) {
        Column(
            modifier = Modifier
                .background(AtherColorTokens.Surface.Default.primaryLight),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VerticalSpacer(AtherSpacing.medium)
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = title,
                style = AtherTypography.headline1Med,
                textAlign = TextAlign.Center
            )
            VerticalSpacer(AtherSpacing.medium)
            HorizontalDivider(color = AtherColorTokens.Stroke.primaryLight)
            Column(
                modifier = Modifier.padding(
                    horizontal = AtherSpacing.medium,
                    vertical = AtherSpacing.xLarge
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = description,
                    style = AtherTypography.body2Med,
                    textAlign = TextAlign.Center
                )
                VerticalSpacer(AtherSpacing.xLarge)

                AtherButtons.Button(
                    modifier = Modifier.fillMaxWidth(),
                    text = buttonText,
                    onClick = {
                        scope.launch { state.hide() }.invokeOnCompletion {
                            // invokeOnCompletion also runs if the hide coroutine is cancelled, so
                            // the visibility check lets onRequestPermission run only once the
                            // sheet is actually hidden.
                            if (!state.isVisible) {
                                onRequestPermission()
                            }
                        }
                    }
                )
            }
        }
    }
}
