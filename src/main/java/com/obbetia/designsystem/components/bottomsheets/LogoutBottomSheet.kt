/*
 * Shows a logout confirmation sheet with a centered title, a divider, a message, and a row holding
 * Cancel and Logout buttons. Both buttons use the shared sheetState and scope. Each launches a
 * coroutine that animates the sheet closed, and only after that job ends with the sheet no longer
 * visible does it call the caller's callback. Other dismissals go straight to onDismissClicked
 * through onDismissRequest.
 */
package com.obbetia.designsystem.components.bottomsheets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.ButtonOptions
import com.obbetia.designsystem.components.common.ButtonType
import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import kotlinx.coroutines.launch

@Composable
fun LogoutBottomSheet(
    onDismissClicked: () -> Unit,
    onLogoutClicked: () -> Unit
) {
    // The scope is tied to this composition, so a hide started here is cancelled if the sheet
    // leaves composition mid-animation.
    val scope = rememberCoroutineScope()
    // With skipPartiallyExpanded set to false, the sheet may also rest at a partially expanded
    // height, not only fully expanded or hidden.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = false
    )
    AtherModalBottomSheet(
        onDismissRequest = { onDismissClicked() },
        state = sheetState
    ) {
        Column(
            modifier = Modifier.background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.logout),
                color = AtherColorTokens.Text.primaryOnLight,
                style = AtherTypography.headline1Med,
                textAlign = TextAlign.Center,
            )
            HorizontalDivider(modifier = Modifier.padding(vertical = AtherSpacing.xLarge))
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AtherSpacing.medium),
                text = stringResource(R.string.logout_message),
                color = AtherColorTokens.Text.primaryOnLight,
                style = AtherTypography.body2Reg,
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AtherSpacing.medium, vertical = AtherSpacing.xLarge),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Both buttons have weight 0.5f, so they split the row width left after the small
                // spacer equally.
                AtherButtons.Button(
                    modifier = Modifier.weight(0.5f),
                    text = stringResource(R.string.cancel),
                    options = ButtonOptions(
                        buttonType = ButtonType.OUTLINE
                    ),
                    onClick = {
                        scope.launch { sheetState.hide() }.invokeOnCompletion {
                            // invokeOnCompletion runs whether hide() finished or was cancelled.
                            // Checking isVisible means a cancelled hide leaves the sheet showing
                            // and skips the callback.
                            if (!sheetState.isVisible)
                                onDismissClicked()
                        }
                    }
                )
                HorizontalSpacer(AtherSpacing.small)
                AtherButtons.Button(
                    modifier = Modifier.weight(0.5f),
                    text = stringResource(R.string.logout),
                    options = ButtonOptions(
                        buttonType = ButtonType.FILLED
                    ),
                    onClick = {
                        scope.launch { sheetState.hide() }.invokeOnCompletion {
                            // This has the same guard as Cancel, so logout runs only once the
                            // sheet has actually closed.
                            if (!sheetState.isVisible)
                                onLogoutClicked()
                        }
                    }
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun LogoutBottomSheetPreview() {
    AppTheme {
        // The first lambda is onDismissClicked and the trailing lambda is onLogoutClicked, both
        // empty for the preview.
        LogoutBottomSheet({}) {}
    }
}
