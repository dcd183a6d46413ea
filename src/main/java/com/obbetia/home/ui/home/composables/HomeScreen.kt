@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.obbetia.home.ui.home.composables

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.core.content.ContextCompat
import com.obbetia.common.datastore.models.toBasicScooterInfo
import com.obbetia.designsystem.components.bottomsheets.AtherBottomSheetController
import com.obbetia.designsystem.components.bottomsheets.AtherModalBottomSheet
import com.obbetia.designsystem.components.common.SessionExpiredBottomSheet
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.home.R
import com.obbetia.home.ui.home.HomeContract
import com.obbetia.home.ui.home.composables.alexaBottomSheet.DiscoveryBottomSheet
import com.obbetia.home.ui.home.composables.bluetooth.BluetoothBottomSheet
import com.obbetia.home.ui.home.composables.firebaseCard.BannerCardList
import com.obbetia.home.ui.home.composables.rangeCard.RangeCardView
import com.obbetia.home.ui.home.composables.rideStats.RideStatsHomeView
import com.obbetia.home.ui.home.composables.scooterInfoTiles.ScooterInfoTiles
import com.obbetia.home.ui.home.composables.tripbottomsheet.TripBottomSheet
import com.obbetia.home.ui.home.composables.unlockCopilotBanner.UnlockCopilotBanner
import com.obbetia.home.ui.home.composables.widgetXCards.WidgetXCard
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * The home dashboard of the selected scooter: banners, the widget-X status card, the scooter
 * tiles (ping my scooter, locate, Bluetooth, tyre pressure, Halo), the range card, the map card
 * hand-offs, the ride-stats card and the have-an-issue entry, plus the sheets and prompts the
 * state asks for. It holds no state of its own: user actions go out as events and one-off effects
 * arrive on effect.
 */
@Composable
fun HomeScreen(
    viewState: HomeContract.State,
    effect: Flow<HomeContract.Effect>?,
    setEvent: (HomeContract.Event) -> Unit,
    onNavigationRequested: (HomeContract.Effect.Navigation) -> Unit,
) {
    val context = LocalContext.current
    val haptic = LocalHapticFeedback.current

    LaunchedEffect("side-effects_key") {
        effect?.onEach { homeEffect ->
            when (homeEffect) {
                is HomeContract.Effect.Navigation -> onNavigationRequested(homeEffect)
                is HomeContract.Effect.ShowToast ->
                    Toast.makeText(context, homeEffect.message, Toast.LENGTH_SHORT).show()
                is HomeContract.Effect.Vibrate -> haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                is HomeContract.Effect.ShowLoader -> setEvent(HomeContract.Event.ShowLoadingProgress(homeEffect.show))
                HomeContract.Effect.ClearDirections -> Unit
            }
        }?.collect()
    }

    // Notification permission prompt: asked once on Android 13+, the answer is reported either way.
    val notificationPermission = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted -> setEvent(HomeContract.Event.SetNotificationPermission(granted)) }
    LaunchedEffect(Unit) {
        setEvent(HomeContract.Event.OnScreenLoaded)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val granted = ContextCompat.checkSelfPermission(
                context, Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
            if (granted) setEvent(HomeContract.Event.SetNotificationPermission(true))
            else notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            setEvent(HomeContract.Event.SetNotificationPermission(true))
        }
    }

    BackHandler { setEvent(HomeContract.Event.OnBackPress) }

    val scooter = viewState.scooter
    val configData = viewState.scooterConfigData ?: HomeContract.ScooterConfigData()
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(AtherColorTokens.Surface.Default.primaryLight)
            .testTag("home_screen"),
        verticalArrangement = Arrangement.spacedBy(AtherSpacing.medium),
    ) {
        item {
            Text(
                modifier = Modifier.padding(horizontal = AtherSpacing.medium, vertical = AtherSpacing.large),
                text = configData.modelName.ifBlank { viewState.userName },
                style = AtherTypography.title2Med,
            )
        }
        item {
            BannerCardList(
                hidden = viewState.bannerDataList.isEmpty(),
                fireBaseBannerList = viewState.bannerDataList,
                onBannerCardCLicked = { index, data ->
                    setEvent(HomeContract.Event.BannerCardEvent.OnBannerCardClicked(index, data))
                },
                onTrailingIconClicked = { index, data ->
                    setEvent(HomeContract.Event.BannerCardEvent.OnTrailingIconClicked(index, data))
                },
            )
        }
        if (scooter != null) {
            item {
                WidgetXCard(
                    widgetXState = viewState.widgetXState,
                    scooterConfigData = configData,
                    chargingData = viewState.chargingData,
                    scooter = scooter,
                    onWidgetXActionClicked = { setEvent(HomeContract.Event.OnWidgetXActionClick(it)) },
                )
            }
            item {
                ScooterInfoTiles(
                    state = viewState,
                    data = configData,
                    onEventSent = setEvent,
                    showModelName = true,
                    tyrePressureText = AnnotatedString(
                        "${viewState.frontTyrePressure} | ${viewState.rearTyrePressure}"
                    ),
                    isLoading = viewState.showLoading,
                )
            }
        }
        item { RangeCardView(onEventSent = setEvent, state = viewState) }
        item { MapCard(viewState, setEvent) }
        if (viewState.visibility.showUnlockCopilotBanner) {
            item { UnlockCopilotBanner { setEvent(HomeContract.Event.OnBuyAtherConnectClicked) } }
        }
        item {
            // Have-an-issue entry: the issue flow runs through the destination's activity result.
            EntryRow(
                modifier = Modifier.testTag("have_an_issue"),
                text = stringResource(R.string.need_help),
            ) { onNavigationRequested(HomeContract.Effect.Navigation.NavigateToRaiseAnIssue) }
        }
        if (scooter != null) {
            item {
                RideStatsHomeView(
                    recentRideData = viewState.rideStatsData,
                    recentRideCrumbsData = viewState.rideTripDetails,
                    lifeTimeRideData = viewState.odoSavingCardContent,
                    scooterName = configData.modelName,
                    odo = scooter.bike.odo,
                    countryCode = viewState.userCountryCode,
                    saving = scooter.app?.savings?.toString().orEmpty(),
                    basicScooterInfo = viewState.basicScooterInfo ?: scooter.toBasicScooterInfo(),
                    onEventSent = setEvent,
                )
            }
        }
    }

    if (viewState.showLoading) {
        Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            CircularProgressIndicator()
        }
    }

    HomeSheets(viewState, setEvent)
}

/** The map card's hand-offs: search, nearby chargers, home and work chips and the nav status. */
@Composable
private fun MapCard(state: HomeContract.State, setEvent: (HomeContract.Event) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AtherSpacing.medium)
            .background(AtherColorTokens.Surface.Default.secondaryAccent, AtherRadius.medium)
            .clickable { setEvent(HomeContract.Event.AtherMapClick) }
            .padding(AtherSpacing.medium)
            .testTag("map_card"),
    ) {
        Text(
            modifier = Modifier.clickable { setEvent(HomeContract.Event.SearchClick) },
            text = stringResource(R.string.find_nearby_chargers),
            style = AtherTypography.headline2Med,
        )
        Row(horizontalArrangement = Arrangement.spacedBy(AtherSpacing.small)) {
            EntryRow(text = stringResource(R.string.home)) { setEvent(HomeContract.Event.HomeChipClick) }
            EntryRow(text = stringResource(R.string.work)) { setEvent(HomeContract.Event.WorkChipClick) }
        }
        if (state.navStatusType !is com.obbetia.designsystem.components.models.NavStatusType.None) {
            EntryRow(text = stringResource(R.string.navigate_now)) {
                setEvent(HomeContract.Event.NavStatusClick(isIconClick = false))
            }
        }
    }
}

@Composable
private fun EntryRow(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
    Text(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(AtherSpacing.medium),
        text = text,
        style = AtherTypography.headline2Reg,
    )
}

/** The sheets and dialogs the home state can ask for. */
@Composable
private fun HomeSheets(state: HomeContract.State, setEvent: (HomeContract.Event) -> Unit) {
    if (state.showBottomSheet) {
        // The number has to be confirmed or changed, so dismissing the sheet does nothing.
        AtherModalBottomSheet(onDismissRequest = {}) {
            VerifyNumberSheetView(
                countryCode = state.scooterCountryCode,
                number = state.number,
                yesEnabled = !state.bottomSheetLoading,
                onNoUpdateClick = { setEvent(HomeContract.Event.VerifyNumber.OnNoUpdateClicked) },
                onYesCorrectClick = { setEvent(HomeContract.Event.VerifyNumber.OnYesCorrectClicked) },
            )
        }
    }
    // The sheets the view model names (charging, incognito, ping my scooter ...), as the CI home screen shows them.
    state.bottomSheetIdentifier?.let { identifier ->
        AtherBottomSheetController(identifier = identifier, countryCode = state.userCountryCode,
            onDismiss = { setEvent(HomeContract.Event.OnBottomSheetDismissed) })
    }
    if (state.showBTonBottomSheet) {
        BluetoothBottomSheet(
            onDismiss = { setEvent(HomeContract.Event.BluetoothSheetEvent.OnDismissRequest) },
            gotSettingsClicked = { setEvent(HomeContract.Event.BluetoothSheetEvent.OnGoToSettingClicked) },
        )
    }
    if (state.showDiscoveryBottomSheet) {
        DiscoveryBottomSheet(
            discoveryBottomSheetData = state.discoveryBottomSheetData,
            onDismiss = { setEvent(HomeContract.Event.OnBottomSheetDismissed) },
        )
    }
    if (state.showTripBottomSheet) {
        TripBottomSheet(
            onDismiss = { setEvent(HomeContract.Event.TripSheetEvent.OnDismissSheet) },
            onEndTripClicked = { setEvent(HomeContract.Event.TripSheetEvent.OnEndClick) },
        )
    }
    if (state.showSessionExpiredBottomSheet) {
        AtherModalBottomSheet(onDismissRequest = {}) {
            SessionExpiredBottomSheet { setEvent(HomeContract.Event.SessionExpired) }
        }
    }
    if (state.showUnrestrictedBatteryUsageDialog) {
        // Battery prompt: asks for unrestricted background use so charging alerts keep coming.
        AlertDialog(
            onDismissRequest = { setEvent(HomeContract.Event.OnBottomSheetDismissed) },
            confirmButton = {
                TextButton(onClick = { setEvent(HomeContract.Event.RequestUnrestrictedBatteryUsage) }) {
                    Text(stringResource(R.string.give_permission))
                }
            },
            dismissButton = {
                TextButton(onClick = { setEvent(HomeContract.Event.OnBottomSheetDismissed) }) {
                    Text(stringResource(R.string.later))
                }
            },
            text = { Text(stringResource(R.string.low_battery)) },
        )
    }
}
