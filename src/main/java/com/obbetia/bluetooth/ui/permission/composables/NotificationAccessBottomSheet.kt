/*
 * Shows a full-height modal bottom sheet that asks the user to grant notification access, with an
 * illustration, explanatory text and one filled button. The sheet resists dismissal: back press is
 * turned off and any dismiss request shows it again, so the button is the only way out. Pressing
 * it reports true through the callback and then animates the sheet closed; this code never passes
 * false.
 */
package com.obbetia.bluetooth.ui.permission.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.obbetia.bluetooth.R
import com.obbetia.designsystem.components.bottomsheets.AtherModalBottomSheet
import com.obbetia.designsystem.components.bottomsheets.AtherModalBottomSheetOptions
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.ButtonOptions
import com.obbetia.designsystem.components.common.ButtonType
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

import kotlinx.coroutines.launch

@Composable
fun NotificationAccessBottomSheet(isConfirm: (Boolean) -> Unit) {
    val coroutineScope = rememberCoroutineScope()
    // Skipping the partially expanded state makes the sheet open straight to full height, with no
    // half-open stop in between.
    val bsState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // With back-press dismissal disabled, the system back gesture does not raise a dismiss request
    // for this sheet.
    val options =
        AtherModalBottomSheetOptions(properties = ModalBottomSheetDefaults.properties(shouldDismissOnBackPress = false))
    // A dismiss request, such as a tap on the scrim or a swipe down, is answered by showing the
    // sheet again. show() is a suspend function, so it runs in the remembered coroutine scope
    // rather than directly in the callback.
    AtherModalBottomSheet(
        onDismissRequest = {
            coroutineScope.launch {
                bsState.show()
            }
        },
        options = options,
        state = bsState,
    ) {
        // The white background is set explicitly, so the content area stays white whatever the
        // theme supplies.
        Column(modifier = Modifier.background(Color.White)) {
            androidx.compose.material3.Text(
                text = "Please give the following permission to enable notifications on the go",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                color = AtherColorTokens.Text.primaryOnLight, textAlign = TextAlign.Center,
                style = AtherTypography.headline1Med
            )
            HorizontalDivider(modifier = Modifier.padding(bottom = AtherSpacing.medium))
            // The height is fixed at 270 dp and FillBounds stretches the drawable to fill it
            // without keeping its aspect ratio. The padding comes before the clip, so the rounded
            // corners apply to the inset area.
            Image(
                painterResource(R.drawable.allow_notif_access), "dsf",
                modifier = Modifier
                    .height(270.dp)
                    .padding(AtherSpacing.medium)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp)),
                contentScale = ContentScale.FillBounds,

                )

            androidx.compose.material3.Text(
                text = "Please Allow all notification access",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AtherSpacing.medium),
            )
            HorizontalDivider(modifier = Modifier.padding(horizontal =AtherSpacing.medium, vertical = AtherSpacing.xLarge) )
            androidx.compose.material3.Text(
                text = "Your phone might have some mandatory steps to enable notification access. Please follow them to experience seamless connectivity.",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AtherSpacing.medium),
                color = AtherColorTokens.Text.primaryOnLight, style = AtherTypography.body2Reg
            )
            AtherButtons.Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AtherSpacing.medium, vertical = AtherSpacing.xLarge),
                text = "Enable notification access",
                options = ButtonOptions(buttonType = ButtonType.FILLED),
                onClick = {
                    isConfirm(true)
                    coroutineScope.launch {
                        bsState.hide()
                    }
                })
        }
    }
}
