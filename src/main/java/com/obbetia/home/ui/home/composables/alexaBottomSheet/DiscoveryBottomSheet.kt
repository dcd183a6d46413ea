/*
 * Shows a discovery prompt as a full-height modal bottom sheet on the home screen, built entirely
 * from a DiscoveryBottomSheetData that supplies the text, image, sheet type and callbacks. On
 * first composition it logs a viewed analytics event. Each button tap logs a click event, animates
 * the sheet closed in a coroutine, and only then runs the matching data callback and the caller's
 * onDismiss. A dismiss request from the sheet itself calls onDismiss at once and may show a toast.
 * Nothing here removes the sheet from composition, so closing it for good rests on what onDismiss
 * does.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.obbetia.home.ui.home.composables.alexaBottomSheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

import com.obbetia.common.utils.showToast
import com.obbetia.designsystem.components.bottomsheets.AtherModalBottomSheet
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.firebase.analytics.EventType
import com.obbetia.firebase.analytics.logAnalyticEvent

import kotlinx.coroutines.launch

/**
 * Takes all content and both button actions from discoveryBottomSheetData; onDismiss is the
 * caller's hook, called after either button's hide animation or on a dismiss request.
 */
@Composable
fun DiscoveryBottomSheet(
    discoveryBottomSheetData: DiscoveryBottomSheetData,
    onDismiss: () -> Unit
) {
    // Starts true and is only read as the effect key, so the viewed event fires once when the
    // sheet first enters composition.
    var isBottomSheetVisible by remember { mutableStateOf(true) }
    // Skipping the partially expanded state makes the sheet open fully and makes hide() go
    // straight to hidden, which the isVisible checks in the button handlers rely on.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Button taps run sheetState.hide() in this scope because hide is a suspending animation; the
    // scope is tied to this composable and is cancelled when it leaves composition.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    // Re-runs only when the key changes, so recomposition does not log a second view; the type
    // param comes from the sheet type so views can be told apart per sheet.
    LaunchedEffect(key1 = isBottomSheetVisible) {
        if (isBottomSheetVisible) {
            logAnalyticEvent(
                eventName = "btm_sheet",
                eventType = EventType.VIEWED,
                customParam = hashMapOf(
                    "type" to discoveryBottomSheetData.type.sheetType,
                    "source" to "home"
                )
            )
        }
    }

    // A dismiss request closes the sheet without a hide coroutine, so onDismiss runs immediately,
    // followed by the toast when onDismissToastMsg is not blank; no button callback runs on this
    // path.
    AtherModalBottomSheet(
        onDismissRequest = {
            onDismiss()
            discoveryBottomSheetData.onDismissToastMsg.takeIf { it.isNotBlank() }?.let {
                context.showToast(it)
            }
        },
        state = sheetState,
    ) {
        Column(modifier = Modifier.background(AtherColorTokens.Surface.Default.primaryLight)) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = AtherSpacing.medium,
                        bottom = AtherSpacing.xLarge,
                    ),
                text = discoveryBottomSheetData.title,
                style = AtherTypography.headline1Med,
                textAlign = TextAlign.Center
            )
            HorizontalDivider(color = AtherColorTokens.Stroke.primaryLight)
            Column(
                modifier = Modifier.padding(
                    horizontal = AtherSpacing.medium,
                    vertical = AtherSpacing.xLarge
                ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Decorative image with a null contentDescription; FillWidth scales it to the
                // column width while keeping its aspect ratio, so its height follows the drawable.
                Image(
                    painter = painterResource(id = discoveryBottomSheetData.discoveryImage),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth
                )
                // The spacer lives inside the let so a blank description leaves no extra gap
                // between the image and the button.
                discoveryBottomSheetData.description.takeIf { it.isNotBlank() }?.let {
                    VerticalSpacer(height = AtherSpacing.xLarge)
                    Text(
                        modifier = Modifier,
                        text = it,
                        style = AtherTypography.body2Reg,
                    )
                }
                VerticalSpacer(height = AtherSpacing.xLarge)
                AtherButtons.Button(
                    modifier = Modifier.fillMaxWidth(),
                    text = discoveryBottomSheetData.primaryButtonText,
                    onClick = {
                        logAnalyticEvent(
                            eventName = "btm_sheet_cta_clicked",
                            customParam = hashMapOf<String, Any>(
                                "cta_type" to discoveryBottomSheetData.primaryButtonText,
                                "type" to discoveryBottomSheetData.type.sheetType,
                                "source" to "home"
                            )
                        )
                        scope.launch { sheetState.hide() }.invokeOnCompletion {
                            // invokeOnCompletion also fires if the hide coroutine is cancelled or
                            // fails; checking isVisible means the primary action and onDismiss run
                            // only once the sheet is actually hidden, and unlike the secondary
                            // link no toast is shown.
                            if (!sheetState.isVisible) {
                                discoveryBottomSheetData.onPrimaryButtonClick()
                                onDismiss()
                            }
                        }
                    }
                )
                VerticalSpacer(height = AtherSpacing.large)
                // The secondary link appears only for non-blank text; noRippleClickable makes the
                // underlined text act as a button without a touch ripple.
                discoveryBottomSheetData.secondaryButtonText.takeIf { it.isNotBlank() }?.let {
                    Text(
                        modifier = Modifier.noRippleClickable {
                            logAnalyticEvent(
                                eventName = "btm_sheet_cta_clicked",
                                customParam = hashMapOf<String, Any>(
                                    "cta_type" to discoveryBottomSheetData.secondaryButtonText,
                                    "type" to discoveryBottomSheetData.type.sheetType,
                                    "source" to "home"
                                )
                            )
                            // Same hide-then-check order as the primary button. Here the secondary
                            // action, the dismiss callback and the toast run only after the
                            // animation ends, the last two mirroring what a swipe or outside tap
                            // does through onDismissRequest.
                            scope.launch { sheetState.hide() }.invokeOnCompletion {
                                if (!sheetState.isVisible) {
                                    discoveryBottomSheetData.onSecondaryButtonClick()
                                    onDismiss()
                                    discoveryBottomSheetData.onDismissToastMsg.takeIf { msg -> msg.isNotBlank() }?.let { msg ->
                                        context.showToast(msg)
                                    }
                                }
                            }
                        },
                        text = it,
                        style = AtherTypography.headline2Med,
                        textDecoration = TextDecoration.Underline,
                    )
                }
            }
        }
    }
}
