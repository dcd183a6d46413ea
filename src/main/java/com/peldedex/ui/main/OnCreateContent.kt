package com.peldedex.ui.main

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.eventFlow
import com.obbetia.designsystem.components.AtherNavigationDefaults
import com.obbetia.designsystem.components.BottomSheetWithSingleButtonViewData
import com.obbetia.designsystem.components.Loader
import com.obbetia.designsystem.components.SingleButtonBottomSheet
import com.obbetia.designsystem.components.bottomsheets.AtherModalBottomSheet
import com.obbetia.designsystem.components.lottie.LottieView
import com.obbetia.designsystem.components.tripplanner.SendToScooterView
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.common.datastore.models.User
import com.obbetia.home.ui.home.composables.sessionFeedbackCard.SessionFeedbackCard
import com.obbetia.home.ui.home.composables.sessionFeedbackCard.SessionFeedbackSuccessfulCard
import com.midetia.cosmopolitan.dataModels.httpResponseModels.FeedbackTagsResponse
import com.midetia.cosmopolitan.dataModels.requestModels.SessionFeedbackRequest
import com.peldedex.R
import com.peldedex.navigation.AtherNavHost
import com.peldedex.navigation.destinations.TopLevelDestination
import com.peldedex.ui.ather.AtherAppState
import com.peldedex.utils.TestTags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The activity's whole screen: the nav host in a scaffold with the bottom bar of the four tabs,
 * the one bottom sheet that is due (session expired, no internet, charging feedback, send to
 * scooter), the rooted-device dialog and the progress loader.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OnCreateContent(
    appState: AtherAppState,
    context: MainActivity,
    lifecycleOwner: LifecycleOwner,
    showSendToScooter: Boolean,
    softwareKeyboardController: SoftwareKeyboardController?,
    coroutineScope: CoroutineScope,
    feedbackData: State<User.SessionData?>,
    showNoInternet: State<Boolean>,
    progressState: State<Boolean>,
    sendToScooter: Boolean,
    showNoInternetTag: MutableState<Boolean>,
    takeFeedback: State<Boolean>,
    isFeedbackSubmitted: State<Boolean>,
    localFeedback: MutableFloatState,
    feedbackTags: State<FeedbackTagsResponse?>,
    apiCallInProgress: State<Boolean>,
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val bottomSheetType = remember { mutableStateOf<BottomSheetType?>(BottomSheetType.NONE) }
    val isRooted = remember { mutableStateOf(false) }
    val isOffline by appState.isOffline.collectAsState()
    val sessionExpired by appState.getSessionExpired()

    LaunchedEffect(Unit) {
        updateRootedState(isRooted)
        // Opened from a trip-plan hand-off: the animation shows once over home.
        if (sendToScooter) sendToScooterAnimation(appState, true)
    }
    LaunchedEffect(lifecycleOwner) {
        launch { observeLifecycleEvents(lifecycleOwner, context) }
        lifecycleOwner.lifecycle.eventFlow.collect(ReviewOnResumeCollector(context))
    }
    LaunchedEffect(isOffline) {
        updateNoInternetSheet(showNoInternetTag, checkInternet = !isOffline)
    }

    // One sheet at a time; earlier entries win.
    val dueSheet = when {
        sessionExpired -> BottomSheetType.SESSION_EXPIRED
        showNoInternetTag.value && showNoInternet.value -> BottomSheetType.NO_INTERNET
        showSendToScooter -> BottomSheetType.SEND_TO_SCOOTER
        isFeedbackSubmitted.value -> BottomSheetType.CHARGING_FEEDBACK_SUCCESSFUL
        takeFeedback.value && feedbackData.value != null && feedbackTags.value != null ->
            BottomSheetType.CHARGING_FEEDBACK
        else -> BottomSheetType.NONE
    }
    // A sheet closed by the user stays closed until another sheet (or none) is due.
    val closedSheet = remember { mutableStateOf<BottomSheetType?>(null) }
    LaunchedEffect(dueSheet) {
        if (dueSheet != closedSheet.value) closedSheet.value = null
        bottomSheetType.value = dueSheet
        if (dueSheet != BottomSheetType.NONE) softwareKeyboardController?.hide()
    }
    LaunchedEffect(sheetState.isVisible) {
        logPoorNetworkSheetViewed(sheetState, bottomSheetType)
    }
    val closeSheet: (BottomSheetType?) -> Unit = { type -> closedSheet.value = type }

    Scaffold(
        bottomBar = {
            if (appState.shouldShowBottomBar) {
                AtherBottomBar(appState)
            }
        }
    ) { padding ->
        AtherNavHost(appState = appState, modifier = Modifier.padding(padding))
    }

    if (bottomSheetType.value != BottomSheetType.NONE && bottomSheetType.value != closedSheet.value) {
        val dismiss: () -> Unit = {
            val type = bottomSheetType.value
            coroutineScope.launch {
                hideBottomSheetOnDismiss(sheetState)
                closeSheet(type)
                onSheetClosed(type, context, appState, showNoInternetTag, feedbackData, localFeedback)
            }
        }
        AtherModalBottomSheet(onDismissRequest = dismiss, state = sheetState) {
            when (bottomSheetType.value) {
                BottomSheetType.SESSION_EXPIRED -> SingleButtonBottomSheet(
                    modifier = Modifier,
                    bottomSheetData = BottomSheetWithSingleButtonViewData(
                        title = stringResource(R.string.session_expired_title),
                        subTitle = stringResource(R.string.session_expired_desc),
                        buttonText = stringResource(R.string.login)
                    )
                ) {
                    coroutineScope.launch {
                        hideBottomSheetOnAction(sheetState)
                        closeSheet(BottomSheetType.SESSION_EXPIRED)
                        signOutToOnboarding(context, appState)
                    }
                }

                BottomSheetType.NO_INTERNET -> SingleButtonBottomSheet(
                    modifier = Modifier,
                    bottomSheetData = BottomSheetWithSingleButtonViewData(
                        resId = com.obbetia.designsystem.R.drawable.no_internet_image,
                        title = stringResource(com.obbetia.networkutils.R.string.no_internet_connection),
                        buttonText = stringResource(R.string.got_it)
                    )
                ) {
                    coroutineScope.launch {
                        hideBottomSheetAndLogGotIt(sheetState, context, showNoInternetTag)
                        closeSheet(BottomSheetType.NO_INTERNET)
                    }
                }

                BottomSheetType.SEND_TO_SCOOTER -> SendToScooterView {
                    coroutineScope.launch {
                        hideBottomSheetOnAction(sheetState)
                        closeSheet(BottomSheetType.SEND_TO_SCOOTER)
                        sendToScooterAnimation(appState, false)
                    }
                }

                BottomSheetType.CHARGING_FEEDBACK -> {
                    val data = feedbackData.value ?: User.SessionData()
                    SessionFeedbackCard(
                        sessionUuid = data.sessionUuid,
                        location = data.locationName,
                        feedbackTags = feedbackTags.value ?: FeedbackTagsResponse(),
                        onSubmitClicked = { context.mainViewModel.submitChargingSessionFeedback(it) },
                        onRatingChanged = { localFeedback.floatValue = it },
                        isLoading = apiCallInProgress.value
                    )
                }

                BottomSheetType.CHARGING_FEEDBACK_SUCCESSFUL -> SessionFeedbackSuccessfulCard {
                    coroutineScope.launch {
                        hideBottomSheetOnAction(sheetState)
                        closeSheet(BottomSheetType.CHARGING_FEEDBACK_SUCCESSFUL)
                        context.mainViewModel.updateFeedbackSubmissionStatus(false)
                    }
                }

                else -> {}
            }
        }
    }

    if (isRooted.value) {
        // The app cannot be used on a rooted device: the dialog cannot be dismissed, only exited.
        AlertDialog(
            onDismissRequest = {},
            confirmButton = { ExitButton(context) },
            title = { rootedDeviceTitle.invoke(currentComposer, 0) },
            text = { rootedDeviceDescription.invoke(currentComposer, 0) },
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
        )
    }

    if (progressState.value) {
        Box(Modifier.fillMaxSize()) { Loader() }
    }
}

/**
 * What closing a sheet without its button means for the sheet that was open.
 */
private suspend fun onSheetClosed(
    type: BottomSheetType?,
    activity: MainActivity,
    appState: AtherAppState,
    showNoInternetTag: MutableState<Boolean>,
    feedbackData: State<User.SessionData?>,
    localFeedback: MutableFloatState,
) {
    when (type) {
        BottomSheetType.SESSION_EXPIRED -> signOutToOnboarding(activity, appState)
        BottomSheetType.NO_INTERNET -> showNoInternetTag.value = false
        BottomSheetType.SEND_TO_SCOOTER -> sendToScooterAnimation(appState, false)
        BottomSheetType.CHARGING_FEEDBACK -> activity.mainViewModel.submitChargingSessionFeedback(
            SessionFeedbackRequest(
                sessionUUID = feedbackData.value?.sessionUuid ?: "",
                reviewRatings = localFeedback.floatValue.toInt(),
                isDismissed = true
            )
        )
        BottomSheetType.CHARGING_FEEDBACK_SUCCESSFUL ->
            activity.mainViewModel.updateFeedbackSubmissionStatus(false)
        else -> {}
    }
}

/**
 * The four top-level tabs; disabled until the home graph enables the bar.
 */
@Composable
private fun AtherBottomBar(appState: AtherAppState) {
    val currentRoute = appState.getCurrentDestination()?.route
    NavigationBar(
        modifier = Modifier.testTag(TestTags.ATHER_BOTTOM_BAR),
        containerColor = AtherNavigationDefaults.navigationContentColor()
    ) {
        appState.topLevelDestinations.forEach { destination ->
            val selected = currentRoute == destination.route()
            NavigationBarItem(
                selected = selected,
                enabled = appState.enableBottomBar,
                onClick = { appState.navigateToTopLevelDestination(destination) },
                icon = {
                    Box(Modifier.size(24.dp)) {
                        // The tab's lottie plays once each time the tab becomes selected.
                        key(selected) { LottieView(rawRes = destination.lottie) }
                    }
                },
                label = {
                    Text(
                        text = destination.title,
                        style = AtherTypography.body2Reg,
                        color = if (selected) AtherColorTokens.Text.primaryOnLight else AtherColorTokens.Text.disabled
                    )
                },
                colors = NavigationBarItemDefaults.colors(
                    indicatorColor = AtherNavigationDefaults.navigationSelectedItemColor()
                )
            )
        }
    }
}

private fun TopLevelDestination.route(): String = when (this) {
    TopLevelDestination.HOME -> com.obbetia.navigation.Screen.Home.route
    TopLevelDestination.CI -> com.obbetia.navigation.Screen.CI.route
    TopLevelDestination.SUPPORT -> com.obbetia.navigation.Screen.Support.route
    TopLevelDestination.ACCOUNT -> com.obbetia.navigation.Screen.Account.route
}
