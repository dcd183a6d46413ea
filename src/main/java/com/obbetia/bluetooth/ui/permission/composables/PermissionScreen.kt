package com.obbetia.bluetooth.ui.permission.composables

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import android.widget.Toast
import com.obbetia.bluetooth.R
import com.obbetia.bluetooth.ui.permission.PermissionContract
import com.obbetia.designsystem.components.common.AtherTopAppBar
import com.obbetia.designsystem.components.common.TopAppBarOptions
import com.obbetia.designsystem.components.common.TopAppBarSize
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Runtime permissions the dashboard link needs (nearby devices, contacts and calls, SMS). The
 * view model decides which permission to ask next; this screen asks the system for it and reports
 * back that it was asked.
 */
@Composable
fun PermissionScreen(
    state: PermissionContract.State,
    effect: Flow<PermissionContract.Effect>?,
    eventPublisher: (PermissionContract.Event) -> Unit,
    navigationEffect: (PermissionContract.Effect.Navigation) -> Unit,
) {
    val context = LocalContext.current
    // permissionType codes of PermissionViewModel: 0 contacts and calls, 1 nearby devices, 2 SMS.
    val contactLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        eventPublisher(PermissionContract.Event.ContactPermissionAsked)
    }
    val nearbyLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        eventPublisher(PermissionContract.Event.NearbyPermissionAsked)
    }
    val smsLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        eventPublisher(PermissionContract.Event.SMSPermissionAsked)
    }

    LaunchedEffect("side-effects_key") {
        effect?.onEach { sideEffect ->
            when (sideEffect) {
                is PermissionContract.Effect.Navigation -> navigationEffect(sideEffect)
                is PermissionContract.Effect.ShowToast ->
                    Toast.makeText(context, sideEffect.message, Toast.LENGTH_SHORT).show()

                is PermissionContract.Effect.RequestPermission -> when (sideEffect.permissionType) {
                    1 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        nearbyLauncher.launch(
                            arrayOf(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE)
                        )
                    } else {
                        eventPublisher(PermissionContract.Event.NearbyPermissionAsked)
                    }

                    2 -> smsLauncher.launch(Manifest.permission.SEND_SMS)
                    else -> contactLauncher.launch(
                        arrayOf(
                            Manifest.permission.READ_CONTACTS,
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.READ_CALL_LOG,
                            Manifest.permission.ANSWER_PHONE_CALLS
                        )
                    )
                }
            }
        }?.collect()
    }

    // Coming back from the system's app settings re-checks what was granted there.
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) eventPublisher(PermissionContract.Event.ScreenResumed)
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    Scaffold(
        topBar = {
            AtherTopAppBar(
                titleText = stringResource(id = R.string.pairing),
                options = TopAppBarOptions(
                    topAppBarSize = TopAppBarSize.SMALL,
                    navigationIcon = com.obbetia.designsystem.R.drawable.ic_arrow_left_20
                ),
                onBackClick = { eventPublisher(PermissionContract.Event.OnBackPress) }
            )
        },
    ) { padding ->
        PermissionView(
            modifier = Modifier.padding(padding),
            state = state,
            onEvent = eventPublisher
        )
    }
}
