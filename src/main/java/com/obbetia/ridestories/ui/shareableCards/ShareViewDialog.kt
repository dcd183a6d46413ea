/*
 * Shows a full-screen dialog holding one shareable card and a share button that sends an image of
 * that card. A non-null rideData selects the ride details card; otherwise lifetimeHighlight
 * selects the highlight card, and if both are null no card or button appears. Both cards get the
 * same capture controller, so pressing share captures whichever card is on screen, passes the
 * bitmap to the share helper and then flags the share for SharedCardLaunchedEffect.
 */
package com.obbetia.ridestories.ui.shareableCards

import android.view.HapticFeedbackConstants

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.common.utils.shareBitmapImage
import com.obbetia.common.utils.showToast
import com.obbetia.connectedplatformlib.dataModels.responseModels.LifetimeHighlightsData
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.ridestories.R
import com.obbetia.ridestories.ui.composable.SharedCardLaunchedEffect
import com.obbetia.ridestories.ui.model.ShareRideData

import dev.shreyaspatil.capturable.controller.rememberCaptureController

import kotlinx.coroutines.launch

import timber.log.Timber

@Composable
fun ShareViewDialog(
    lifetimeHighlight: LifetimeHighlightsData? = null,
    rideData: ShareRideData? = null,
    basicScooterInfo: BasicScooterInfo?,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    val view = LocalView.current
    val coroutineScope = rememberCoroutineScope()
    // Remembered across recompositions so the controller bound to the card is the one the share
    // action later captures from.
    val captureController = rememberCaptureController()
    var showShareButton by remember { mutableStateOf(false) }
    // Set to true only after a successful share, and SharedCardLaunchedEffect keyed on it sets it
    // back to false.
    var isShareClicked by remember { mutableStateOf(false) }

    SharedCardLaunchedEffect(isShareClicked) {
        //reset it for other cards
        isShareClicked = false
    }
    // Back press and taps outside both route to onDismiss; turning off the platform width lets the
    // Surface fill the whole screen.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false
        )
    ) {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = Color.White
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AtherColorTokens.Surface.Default.primaryDark)
            ) {
                ShareHeadingView(onDismiss = onDismiss)
                 // rideData wins when both inputs are given, because the run block only executes
                 // when rideData is null.
                 rideData?.let {
                     ShareRideDetailsCard(modifier = Modifier.weight(1f),captureController,rideData,basicScooterInfo)
                     // For ride cards the button is enabled during composition, as soon as the
                     // card is emitted.
                     showShareButton = true
                 }?: kotlin.run {
                     lifetimeHighlight?.let {
                         // For highlight cards the button stays hidden until the card invokes this
                         // trailing lambda.
                         ShareLifetimeHighlightCard(modifier = Modifier.weight(1f),it,captureController, basicScooterInfo){
                             showShareButton = true
                         }
                     }
                 }
                if (showShareButton) {
                    ShareFooterAction(
                        modifier = Modifier.padding(vertical = AtherSpacing.XHuge),
                        actionCapture = {
                            coroutineScope.launch {
                                // Any failure in capturing or sharing shows a toast and is logged,
                                // and isShareClicked is then left unchanged.
                                try {
                                    val bitmap = captureController.captureAsync().await()
                                    context.shareBitmapImage(bitmap)
                                    isShareClicked = true
                                    view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                                } catch (e: Throwable) {
                                    context.showToast(R.string.something_went_wrong)
                                    Timber.e(e)
                                }
                            }
                        }
                    )
                }
            }
        }
    }

}
