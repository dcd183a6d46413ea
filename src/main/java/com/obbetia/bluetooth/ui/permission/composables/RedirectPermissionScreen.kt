package com.obbetia.bluetooth.ui.permission.composables

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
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
import com.obbetia.bluetooth.R
import com.obbetia.bluetooth.ui.permission.RedirectPermissionContract
import com.obbetia.designsystem.components.common.AtherTopAppBar
import com.obbetia.designsystem.components.common.TopAppBarOptions
import com.obbetia.designsystem.components.common.TopAppBarSize
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Access that only the system settings can grant: notification access (for the listener that
 * forwards calls, music and messages) and the battery restriction. A tap on a row shows the
 * matching explanation sheet; its button opens the settings page, and returning re-checks.
 */
@SuppressLint("BatteryLife")
@Composable
fun RedirectPermissionScreen(
    state: RedirectPermissionContract.State,
    effect: Flow<RedirectPermissionContract.Effect>?,
    event: (RedirectPermissionContract.Event) -> Unit,
    navigationEffect: (RedirectPermissionContract.Effect.Navigation) -> Unit,
) {
    val context = LocalContext.current
    LaunchedEffect("side-effects_key") {
        effect?.onEach { sideEffect ->
            when (sideEffect) {
                is RedirectPermissionContract.Effect.Navigation -> navigationEffect(sideEffect)
                is RedirectPermissionContract.Effect.ShowToast ->
                    Toast.makeText(context, sideEffect.message, Toast.LENGTH_SHORT).show()

                is RedirectPermissionContract.Effect.RequestPermission -> {
                    // permissionType codes of RedirectPermissionViewModel: 0 notification access,
                    // 1 battery restriction.
                    val intent = if (sideEffect.permissionType == 0) {
                        Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
                    } else {
                        Intent(
                            Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                            Uri.fromParts("package", context.packageName, null)
                        )
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    try {
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        context.startActivity(
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    }
                }
            }
        }?.collect()
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, lifecycleEvent ->
            if (lifecycleEvent == Lifecycle.Event.ON_RESUME) event(RedirectPermissionContract.Event.ScreenResumed)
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
                onBackClick = { event(RedirectPermissionContract.Event.OnBackPress) }
            )
        },
    ) { padding ->
        RedirectPermissionView(
            modifier = Modifier.padding(padding),
            state = state,
            onEvent = event,
        )
        if (state.notificationClicked) {
            NotificationAccessBottomSheet { confirmed ->
                if (confirmed) event(RedirectPermissionContract.Event.BottomSheetClicked(0))
            }
        }
        if (state.batteryClicked) {
            BatterySaverBottomSheet { confirmed ->
                if (confirmed) event(RedirectPermissionContract.Event.BottomSheetClicked(1))
            }
        }
    }
}
