/*
 * Renders the charging home screen: a top bar with a logo and an optional wallet balance chip, the
 * main CIHomeView, and popups driven by the state. User actions, permission results and location
 * updates all leave through onEventSent. One-off effects from the flow are turned into navigation,
 * toasts or haptics. Each time the lifecycle reaches RESUMED, the screen sends OnScreenLoad and
 * reinitialises the module configuration through initModuleConfig, which needs a
 * ViewModelStoreOwner, the lifecycle scope and the session manager gathered at the top.
 */
package com.obbetia.ci.ui.home.composables

import android.Manifest
import android.content.Context
import android.widget.Toast

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

import com.obbetia.ci.R
import com.obbetia.ci.ui.home.CIHomeContract
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.di.rememberSessionManager
import com.obbetia.common.utils.LocationHelper
import com.obbetia.common.utils.performHapticFeedbackCompact
import com.obbetia.common.utils.showToast
import com.obbetia.designsystem.R as DesignSystemR
import com.obbetia.designsystem.components.BottomSheetButtonViewClick
import com.obbetia.designsystem.components.BottomSheetWithTwoButtonViewData
import com.obbetia.designsystem.components.BottomSheetWithTwoButtons
import com.obbetia.designsystem.components.bottomsheets.AtherBottomSheetController
import com.obbetia.designsystem.components.bottomsheets.AtherModalBottomSheet
import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.components.map.MapChip
import com.obbetia.designsystem.components.utils.Icon
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.midetia.scancharge.utils.DataStoreViewModelFactory
import com.peldedex.di.BaseUrlModule
import com.midetia.scancharge.view.ui.utils.ModulesConfigSetup
import com.midetia.sharedmodule.data.preference.dataStore.DataStoreViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

import unnamed.PermissionHandler

@Composable
public fun CIHomeScreen(
    state: CIHomeContract.State,
    flow: Flow<CIHomeContract.Effect>?,
    onEventSent: (CIHomeContract.Event) -> Unit,
    onNavigationRequested: (CIHomeContract.Effect.Navigation) -> Unit
) {


    // The context shows toasts for ShowToast effects and is also handed to the
    // DataStoreViewModelFactory in initModuleConfig.
    val context = LocalContext.current
    // The host view performs haptic feedback for Vibrate effects.
    val localView = LocalView.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Turning the lifecycle StateFlow into Compose state makes each state change recompose this
    // function and restart the effect keyed on lifecycleState.value.
    val lifecycleState = lifecycleOwner.lifecycle.currentStateFlow.collectAsState()
    // Work started by the module setup runs in this scope, so the library cancels it when the
    // owner is destroyed.
    val lifecycleScope = lifecycleOwner.lifecycleScope
    // This can be null; the RESUMED branch then skips initModuleConfig but still sends
    // OnScreenLoad.
    val viewModelStoreOwner = LocalViewModelStoreOwner.current

    // Supplies the user token that initModuleConfig saves and passes to the module.
    val sessionManager = rememberSessionManager()



    // region: Side Effects
    LaunchedEffect(key1 = "side-effects_key") {
        // The constant key starts this collection once and does not restart it on recomposition.
        // Each effect is dispatched as it arrives, and a null flow means no effects are handled.
        flow?.onEach { sideEffect ->
            when (sideEffect) {
                is CIHomeContract.Effect.Navigation -> onNavigationRequested(sideEffect)
                is CIHomeContract.Effect.ShowToast -> context.showToast(sideEffect.message, Toast.LENGTH_SHORT)

                is CIHomeContract.Effect.Vibrate -> localView.performHapticFeedbackCompact(
                    sideEffect.hapticFeedbackType
                )
            }


        }?.collect()
    }
    // endregion: Side Effects

    // region: Event On Launch
    LaunchedEffect(key1 = lifecycleState.value) {
        // Every lifecycle change restarts the effect, but only RESUMED does anything. For example,
        // going from STARTED back to RESUMED after leaving and returning sends OnScreenLoad again
        // and reruns the module setup.
        when (lifecycleState.value) {

            Lifecycle.State.RESUMED -> {
                onEventSent(CIHomeContract.Event.OnScreenLoad)
                viewModelStoreOwner?.let {
                    // This runs on every resume, so the token is saved again and the module is
                    // re-initialised each time.
                    initModuleConfig(context, it, lifecycleScope, sessionManager)
                }

            }

            else -> {}
        }
    }
    // endregion: Event On Launch

    // region: Permission Handling
    PermissionHandler(
        permissions = listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ),
        onAllPermissionsGranted = {
            onEventSent(CIHomeContract.Event.LocationPermissionGranted)
        },

        onPermissionDenied = {
            onEventSent(CIHomeContract.Event.PermissionDenied)
        }

    )

    // endregion: Permission Handling

    // region: User Location Handling
    LocationHelper.UserLocationCallback { latLng, place ->
        onEventSent(CIHomeContract.Event.OnUserLocationReceived(Pair(latLng, place)))
    }

    // endregion: User Location Handling

    // region: Topbar
    val scaffoldTopBar: @Composable () -> Unit = {

        @DrawableRes val paymentChipIcon: Int = DesignSystemR.drawable.ic_wallet_20

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = AtherSpacing.medium,
                    end = AtherSpacing.medium,
                    top = AtherSpacing.xLarge,
                    bottom = AtherSpacing.medium
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // The logo is always shown; SpaceBetween pushes any later children toward the far end
            // of the row.
            Icon(
                resId = DesignSystemR.drawable.ic_ather_grid_logo,
            )
            // Both conditions must hold: with the wallet enabled but an empty balance string,
            // neither the spacer nor the chip is composed.
            if (state.isAppWalletEnabled && state.balance.isNotEmpty()) {
                HorizontalSpacer(AtherSpacing.small)

                // The chip label is the balance string inserted into the ci_wallet_balance_text
                // resource, and the chip is clipped to a fully rounded shape.
                MapChip(
                    modifier = Modifier
                        .wrapContentSize()
                        .clip(AtherRadius.full),
                    leadingIcon = paymentChipIcon,

                    values = PaddingValues(
                        horizontal = AtherSpacing.medium,
                        vertical = AtherSpacing.small
                    ),

                    label = stringResource(
                        R.string.ci_wallet_balance_text,
                        state.balance
                    ),
                    onClick = remember(onEventSent) {
                        {
                            // Wrapping the lambda in remember(onEventSent) keeps the same onClick
                            // instance across recompositions until onEventSent itself changes.
                            onEventSent(CIHomeContract.Event.PaymentViewClicked)
                        }
                    }
                )
            }

        }
    }
    // endregion: Topbar

    // region: Main Contents
    Scaffold(
        topBar = scaffoldTopBar,
    ) { padding: PaddingValues ->
        CIHomeView(
            modifier = Modifier.padding(padding),
            state = state,
            onEvent = onEventSent
        )
    }
    // endregion: Main Contents

    // region: Popups

    if (state.showOnGoingServiceDialog) {
        // The sheet stays composed for as long as state.showOnGoingServiceDialog is true.
        // Dismissing it only sends ClosePopups, so hiding it depends on the state that comes back.
        AtherModalBottomSheet(
            onDismissRequest = { onEventSent(CIHomeContract.Event.ClosePopups) },
            content = {
                val offlineChargeData = BottomSheetWithTwoButtonViewData(
                    content = stringResource(id = DesignSystemR.string.ongoing_session_error_description),
                    firstBtnText = stringResource(id = DesignSystemR.string.ongoing_session_btn_text),
                    secondBtnText = stringResource(id = DesignSystemR.string.lev_oncharging_dialog_close_text),
                    title = stringResource(id = DesignSystemR.string.ongoing_session_error_title)
                )
                BottomSheetWithTwoButtons(
                    modifier = Modifier,
                    bottomSheetData = offlineChargeData,
                ) { viewClick ->
                    when (viewClick) {
                        // The first (left) button is labelled for the ongoing session and sends
                        // GoToOnGoingCharging; any other click, including the right (close) button,
                        // closes the popups.
                        BottomSheetButtonViewClick.FIRST_BUTTON -> {
                            onEventSent(CIHomeContract.Event.GoToOnGoingCharging)
                        }
                        else -> {
                            onEventSent(CIHomeContract.Event.ClosePopups)
                        }
                    }
                }
            })
    }

    // The controller is composed only while the state holds a non-null identifier. Item
    // interactions are ignored, and a dismissal sends OnBottomSheetDismissed.
    state.bottomSheetIdentifier?.let { identifier ->

        AtherBottomSheetController(
            identifier = identifier,
            onItemInteraction = {},
            onDismiss = {
                onEventSent(CIHomeContract.Event.OnBottomSheetDismissed)
            }
        )
    }


    // endregion: Popups

}
/**
 * Gets a DataStoreViewModel scoped to the given owner, stores the current user token in it, and
 * then initialises the module with that view model's data store, the base URL and the same token.
 */
private fun initModuleConfig(
    context: Context,
    viewModelStoreOwner: ViewModelStoreOwner,
    lifecycleScope: LifecycleCoroutineScope,
    sessionManager: SessionManager
) {

    // ViewModelProvider returns the instance already stored for this owner and class, so repeated
    // resumes reuse one DataStoreViewModel; the factory and its context are used only when the
    // first instance is created.
    val dataStoreViewModel = ViewModelProvider.create(
        owner = viewModelStoreOwner,
        factory = DataStoreViewModelFactory(
            context
        )
    )[DataStoreViewModel::class.java]

    // The token is read at call time, so each resume uses whatever token the session holds then,
    // and that one value goes to both saveCBToken and the module setup.
    val userToken = sessionManager.userSession.userToken
    dataStoreViewModel.saveCBToken(userToken)


    // Only the session token is supplied to the module; the base URL is the app's backend
    // setting (the same value the KMM helper and the scan activity use).
    ModulesConfigSetup.init(
        lifecycleScope = lifecycleScope,
        dataStore = dataStoreViewModel.dataStoreRepository.getDataStoreInstance(),
        baseUrl = BaseUrlModule.provideAtherBaseUrl(),
        token = userToken
    )

}
