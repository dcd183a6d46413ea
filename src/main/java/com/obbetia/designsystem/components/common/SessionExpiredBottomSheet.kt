/*
 * Shows a full-width prompt saying the session has expired, with one button whose click calls the
 * caller's clearSession callback. The message and the button label come from string resources. The
 * layout uses theme tokens and the VerticalSpacer from the same package.
 */
package com.obbetia.designsystem.components.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.obbetia.designsystem.R
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

@Composable
fun SessionExpiredBottomSheet(
    modifier: Modifier = Modifier,
    clearSession: () -> Unit
) {
    // Modifiers chain from the outside in, so the background and padding wrap everything. The
    // caller's modifier is added last by then, so it acts on the area inside the padding and
    // cannot replace the surface colour or the insets.
    Column(
        modifier = Modifier
            .background(AtherColorTokens.Surface.Default.primaryLight)
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = AtherSpacing.medium, vertical = AtherSpacing.xLarge)
            .then(modifier),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // The headline style is copied to set the on-light text colour and a fixed 19.2sp line
        // height, keeping the rest of headline1Med.
        Text(
            text = stringResource(R.string.your_session_has_expired_please_log_in_again),
            style = AtherTypography.headline1Med.copy(
                color = AtherColorTokens.Text.primaryOnLight,
                lineHeight = 19.2.sp
            ),
        )
        VerticalSpacer(AtherSpacing.xLarge)
        // clearSession is the sheet's only action, and the sheet does nothing else when the button
        // is clicked.
        AtherButtons.Button(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.ok_session_exp_bottom_sheet),
            onClick = { clearSession() },
        )
    }
}

@Preview
@Composable
fun SessionExpiredBottomSheetPreview() {
    // The trailing lambda fills clearSession with a no-op, so the button does nothing in the
    // preview.
    SessionExpiredBottomSheet {}
}
