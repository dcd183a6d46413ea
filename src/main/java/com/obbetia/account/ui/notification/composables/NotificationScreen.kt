/*
 * Renders the notification settings screen and turns a one-shot effect stream into local Compose
 * state. A launched collector sends each navigation effect to the caller and maps the other
 * effects to loading and message state. A non-blank message then starts a second keyed effect that
 * shows a toast and clears the message. Notification permission handling is passed to
 * PermissionHandler. The Scaffold's top bar sends back presses upstream as events, while
 * NotificationView draws the body from the given state.
 */
package com.obbetia.account.ui.notification.composables

import android.Manifest
import android.os.Build
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.obbetia.account.R
import com.obbetia.account.ui.notification.NotificationContract.Effect
import com.obbetia.account.ui.notification.NotificationContract.Effect.Navigation
import com.obbetia.account.ui.notification.NotificationContract.Event
import com.obbetia.account.ui.notification.NotificationContract.State
import com.obbetia.common.utils.showToast
import com.obbetia.designsystem.components.common.AtherTopAppBar
import com.obbetia.designsystem.components.common.TopAppBarOptions
import com.obbetia.designsystem.components.common.TopAppBarSize
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import unnamed.PermissionHandler

@Composable
fun NotificationScreen(
    state: State,
    effectFlow: Flow<Effect>?,
    onEventSent: (event: Event) -> Unit,
    onNavigationRequested: (navigationEffect: Navigation) -> Unit,
) {
    var showLoading by remember { mutableStateOf(false) }
    var errorMessage by remember { mutableStateOf("") }
    val context = LocalContext.current

    // The constant key means collection starts once when the screen enters composition and is not
    // restarted on recomposition; a null flow collects nothing.
    LaunchedEffect("side-effects_key") {
        effectFlow?.onEach { effect ->
            when (effect) {
                is Navigation -> onNavigationRequested(effect)
                is Effect.DataLoaded -> {
                    // No Action required
                }

                is Effect.Error -> {
                    showLoading = false
                    // A null message from the effect falls back to the generic string resource, so
                    // an error always produces non-blank toast text.
                    errorMessage =
                        effect.errorMessage ?: context.getString(R.string.something_went_wrong)
                }

                is Effect.ShowToast -> errorMessage = effect.message
                is Effect.ShowProgress -> showLoading = effect.showProgress
            }
        }?.collect()
    }
    // The notification runtime permission exists only from API 33, so older devices pass an empty
    // list.
    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        listOf(Manifest.permission.POST_NOTIFICATIONS)
    } else listOf()
    PermissionHandler(
        permissions = permissions,
        onAllPermissionsGranted = {},
        onPermissionDenied = {},
    )

    // The toast is shown once whenever the message is non-blank, then the message is cleared so
    // the same text can show again.
    if (errorMessage.isNotBlank()) {
        LaunchedEffect(errorMessage) {
            context.showToast(errorMessage)
            errorMessage = ""
        }
    }

    // Back presses are forwarded to the caller as an event rather than handled here.
    Scaffold(topBar = {
        AtherTopAppBar(
            titleText = stringResource(R.string.notification_settings),
            options = TopAppBarOptions(topAppBarSize = TopAppBarSize.SMALL),
            onBackClick = {
                onEventSent(Event.OnBackPress)
            }
        )
    }) {
        // The Scaffold's inner padding is applied so the body starts below the top bar.
        NotificationView(
            modifier = Modifier.padding(it),
            state = state,
            onEvent = onEventSent,
        )
    }
}
