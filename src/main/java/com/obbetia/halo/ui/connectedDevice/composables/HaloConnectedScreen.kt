package com.obbetia.halo.ui.connectedDevice.composables

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.obbetia.common.utils.showToast
import com.obbetia.designsystem.components.bottomsheets.AtherBottomSheetScaffold
import com.obbetia.designsystem.components.common.AtherTopAppBar
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.halo.R
import com.obbetia.halo.ui.connectedDevice.HaloConnectedContract
import com.obbetia.halo.ui.connectedDevice.SheetType
import com.obbetia.halo.ui.connectedDevice.models.HaloState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * The helmet dashboard: the connected (or last known) HALO / HALO Bit, its settings, factory reset
 * and the device-link (QR) view for connecting another helmet.
 */
@Composable
fun HaloConnectedScreen(
    state: HaloConnectedContract.State,
    onEvent: (HaloConnectedContract.Event) -> Unit,
    effect: Flow<HaloConnectedContract.Effect>?,
    onNavigation: (HaloConnectedContract.Effect.Navigation) -> Unit
) {
    val context = LocalContext.current

    // Collected once for the life of the screen.
    LaunchedEffect(key1 = "side-effects_key") {
        effect?.onEach { sideEffect ->
            when (sideEffect) {
                is HaloConnectedContract.Effect.Navigation -> onNavigation(sideEffect)
                is HaloConnectedContract.Effect.ShowToast -> context.showToast(sideEffect.message)
                is HaloConnectedContract.Effect.Error ->
                    context.showToast(sideEffect.errorMessage ?: context.getString(R.string.something_went_wrong))
                is HaloConnectedContract.Effect.ShowProgress,
                is HaloConnectedContract.Effect.DataLoaded -> Unit
            }
        }?.collect()
    }

    BackHandler {
        onEvent(HaloConnectedContract.Event.OnBackPress)
    }

    if (state.openDeviceLinkView) {
        DeviceLinkView(state = state, onEventSent = onEvent)
        return
    }

    val isHaloPro = state.helmetData.isHaloPro

    AtherBottomSheetScaffold(
        topBar = {
            AtherTopAppBar(
                titleText = "",
                actions = {},
                onBackClick = { onEvent(HaloConnectedContract.Event.OnBackPress) }
            )
        },
        sheetContent = {
            if (state.showBottomSheet) {
                when (state.sheetType) {
                    SheetType.HALO_SETTINGS -> HaloSettingsSheet(
                        state = state,
                        onChitChatClicked = {
                            onEvent(
                                if (isHaloPro) HaloConnectedContract.Event.Halo.ToggleChitChat(it)
                                else HaloConnectedContract.Event.HaloBit.ToggleChitChat(it)
                            )
                        },
                        onMusicSharingClicked = {
                            onEvent(
                                if (isHaloPro) HaloConnectedContract.Event.Halo.ToggleMusicSharing(it)
                                else HaloConnectedContract.Event.HaloBit.ToggleMusicSharing(it)
                            )
                        },
                        onDisconnectClicked = {
                            onEvent(
                                if (isHaloPro) HaloConnectedContract.Event.Halo.Disconnect
                                else HaloConnectedContract.Event.HaloBit.Disconnect
                            )
                        },
                        onDeleteClicked = {
                            onEvent(
                                if (isHaloPro) HaloConnectedContract.Event.Halo.Unpair
                                else HaloConnectedContract.Event.HaloBit.Delete
                            )
                        }
                    )

                    SheetType.CONNECT_OTHER_HALO -> SharedHaloConnectionSheet(
                        state = state,
                        onDisconnectClicked = {
                            onEvent(
                                if (isHaloPro) HaloConnectedContract.Event.Halo.Disconnect
                                else HaloConnectedContract.Event.HaloBit.Disconnect
                            )
                        },
                        onDeleteClicked = {
                            onEvent(
                                if (isHaloPro) HaloConnectedContract.Event.Halo.Unpair
                                else HaloConnectedContract.Event.HaloBit.Delete
                            )
                        }
                    )

                    SheetType.FACTORY_RESET -> FactoryResetSheet(
                        onContinueClicked = {
                            onEvent(
                                if (isHaloPro) HaloConnectedContract.Event.Halo.ResetClicked
                                else HaloConnectedContract.Event.HaloBit.ResetClicked
                            )
                        },
                        onCancelClicked = { onEvent(HaloConnectedContract.Event.OnBottomSheetDismissed) }
                    )
                }
            }
        },
        content = {
            Box(
                Modifier
                    .background(color = AtherColorTokens.Background.neutral)
                    .padding(it),
                contentAlignment = Alignment.TopStart
            ) {
                when (state.helmetData.connectionStatus) {
                    HaloState.CONNECTED, HaloState.CONNECTING ->
                        HaloConnectedView(modifier = Modifier, state = state, onEventSent = onEvent)

                    HaloState.DISCONNECTED ->
                        HaloDisconnectedView(state = state, onEventSent = onEvent)
                }
            }
        }
    )
}
