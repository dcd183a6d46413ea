/*
 * Renders the vehicle detail screen from a State by turning service status and tyre pressure
 * readings into display text, then hands that text to VehicleScreenView inside a Scaffold. On
 * first composition it sends OnScreenLoad. It also collects a one-shot effect flow, passing
 * navigation effects to the caller and showing message effects as toasts. While state.loading is
 * true, a dimmed overlay with a progress indicator covers the content and takes its taps. State
 * comes in and user actions go out through onEventSent.
 */
package com.obbetia.home.ui.vehicleScreen.detailVehicleScreen.composables

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.zIndex
import com.obbetia.common.utils.showToast
import com.obbetia.designsystem.components.common.Progress
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.home.R
import com.obbetia.home.ui.vehicleScreen.detailVehicleScreen.TPMSStatus
import com.obbetia.home.ui.vehicleScreen.detailVehicleScreen.VehicleScreenContract
import com.obbetia.home.ui.vehicleScreen.detailVehicleScreen.VehicleServiceStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun VehicleScreen(
    state: VehicleScreenContract.State,
    flow: Flow<VehicleScreenContract.Effect>?,
    onEventSent: (event: VehicleScreenContract.Event) -> Unit,
    onNavigationRequested: (navEffect: VehicleScreenContract.Effect.Navigation) -> Unit,
) {

    val context = LocalContext.current

    // The constant Unit key means OnScreenLoad is sent once, when the composable enters
    // composition, and not again on recomposition.
    LaunchedEffect(Unit) {
        onEventSent(
            VehicleScreenContract.Event.OnScreenLoad
        )
    }
    // For any status other than UPCOMING or ONGOING, the description is the formatted
    // last-serviced text, or an empty string when lastServiceDate is blank. String.format runs
    // before takeIf, so the text is built in both cases and then dropped when the date is blank.
    val (serviceTitle, serviceDesc) = when (state.vehicleServiceStatus) {
        VehicleServiceStatus.UPCOMING -> Pair(
            stringResource(R.string.upcoming_service), state.vehicleServiceDesc
        )

        VehicleServiceStatus.ONGOING -> Pair(
            stringResource(R.string.ongoing_service), state.vehicleServiceDesc
        )

        else -> Pair(
            stringResource(R.string.no_upcoming_service),
            String.format(
                stringResource(
                    id = R.string.last_serviced_on
                ), state.lastServiceDate
            ).takeIf { state.lastServiceDate.isNotBlank() } ?: ""
        )
    }
    // This when has no else branch, so it must cover every TPMSStatus value. LOW and HIGH share
    // the alert colour, and only CRITICAL uses the error colour.
    val frontTpmsColour = when (state.frontTpmsStatus) {
        TPMSStatus.OPTIMUM -> AtherColorTokens.Text.primaryOnLight
        TPMSStatus.LOW -> AtherColorTokens.Text.alert
        TPMSStatus.CRITICAL -> AtherColorTokens.Text.error
        TPMSStatus.HIGH -> AtherColorTokens.Text.alert
    }
    // The rear tyre uses the same status-to-colour mapping as the front, so each tyre is coloured
    // by its own status.
    val rearTpmsColour = when (state.rearTpmsStatus) {
        TPMSStatus.OPTIMUM -> AtherColorTokens.Text.primaryOnLight
        TPMSStatus.LOW -> AtherColorTokens.Text.alert
        TPMSStatus.CRITICAL -> AtherColorTokens.Text.error
        TPMSStatus.HIGH -> AtherColorTokens.Text.alert
    }

    // Only the colour is carried into the span styles
    val styleFrontPsi = AtherTypography.headline2Med.run { SpanStyle(color = frontTpmsColour) }
    val styleRearPsi = AtherTypography.headline2Med.run { SpanStyle(color = rearTpmsColour) }
    val styleFront = AtherTypography.headline2Reg.run { SpanStyle(color = frontTpmsColour) }
    val styleRear = AtherTypography.headline2Reg.run { SpanStyle(color = rearTpmsColour) }

    // When the TPMS card is hidden, psiText is null. Otherwise it has two lines, such as the front
    // label followed by 32, a newline, then the rear label followed by 30. Each label and value is
    // tinted by the status of its own tyre.
    val psiText = if (state.showTPMSCard) {
        buildAnnotatedString {
            withStyle(styleFront) {
                append(stringResource(R.string.front))
            }
            withStyle(styleFrontPsi) {
                append(state.frontTyrePressure.toString())
            }
            append("\n")
            withStyle(styleRear) {
                append(stringResource(R.string.rear))
            }
            withStyle(styleRearPsi) {
                append(state.rearTyrePressure.toString())
            }
        }
    } else null


    // The constant string key keeps this collector running for as long as the composable stays in
    // composition. A null flow means no effects are collected. Toasts use the context read at the
    // top of the function.
    LaunchedEffect(key1 = "side-effects_key") {
        flow?.onEach { effect ->
            when (effect) {
                is VehicleScreenContract.Effect.Navigation -> onNavigationRequested(effect)
                is VehicleScreenContract.Effect.ShowToast -> context.showToast(effect.message, Toast.LENGTH_SHORT)
            }
        }?.collect()
    }
    // The Box lets the loading overlay stack on top of the Scaffold.
    Box(Modifier, contentAlignment = Alignment.TopStart) {
        Scaffold(
            content = { paddingValues ->
                VehicleScreenView(
                    modifier = Modifier.padding(paddingValues),
                    state = state,
                    psiText,
                    serviceTitle,
                    serviceDesc,
                    onEventSent
                )
            },
        )
        if (state.loading) {
            // The 0.4 alpha dims the screen and zIndex 1 draws the overlay above the Scaffold. The
            // empty noRippleClickable takes the taps, so the content underneath cannot be pressed
            // while loading.
            Column(
                modifier = Modifier
                    .alpha(0.4f)
                    .zIndex(1f)
                    .fillMaxSize()
                    .background(AtherColorTokens.Surface.Default.primaryDark)
                    .noRippleClickable { },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Progress(color = AtherColorTokens.Icons.primaryOnDark)
            }

        }
    }

}
