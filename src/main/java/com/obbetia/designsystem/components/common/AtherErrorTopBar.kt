/*
 * Shows a dismissible error banner: a dark row with a message, a secondary line and a close
 * button. Whether it shows depends on one local flag that starts from initiallyVisible. A launched
 * timer clears the flag after a fixed delay, and tapping the close box clears it sooner. Once the
 * flag is false the whole bar leaves the composition. A preview renders it inside the app theme
 * with sample text.
 */
package com.obbetia.designsystem.components.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.obbetia.common.utils.Duration
import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.utils.bottomRoundedCornerShape
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import kotlinx.coroutines.delay

/**
 * The visibility flag lives only inside this composable, so once hidden the caller cannot show the
 * bar again through its parameters.
 */
@Composable
fun AtherErrorTopBar(
    modifier: Modifier = Modifier,
    initiallyVisible: Boolean = true,
    bodyMessage: String,
    bodyMessageInfo: String,
) {
    // The state is created without a key, so initiallyVisible is read once on first composition
    // and later changes to the argument are ignored.
    var isErrorStateVisible by remember { mutableStateOf(initiallyVisible) }
    // Hide the bar automatically once the visibility time has passed.
    LaunchedEffect(Unit) {
        delay(Duration.ERROR_STATE_VISIBILITY_TIME)
        isErrorStateVisible = false
    }
    // When false nothing is emitted, so the bar takes no layout space.
    if (isErrorStateVisible) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // Padding comes after background, so the dark fill also covers the padded area around
            // the text and button.
            Row(
                modifier =
                    Modifier
                        .bottomRoundedCornerShape(AtherSpacing.small)
                        .background(AtherColorTokens.Surface.Default.primaryDark)
                        .padding(horizontal = AtherSpacing.medium, vertical = AtherSpacing.large),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the text column all remaining width, keeping the close box at
                // its fixed 32dp at the end of the row.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = bodyMessage,
                        color = AtherColorTokens.Text.primaryOnDark,
                        style = AtherTypography.body1Reg,
                    )
                    VerticalSpacer(AtherSpacing.xSmall)
                    Text(
                        text = bodyMessageInfo,
                        color = AtherColorTokens.Text.primaryOnDark,
                        style = AtherTypography.body1Med,
                    )
                }
                HorizontalSpacer(AtherSpacing.small)
                // Modifier order matters here: the accent fill covers the full 32dp box, but
                // clickable follows padding, so only the inner area inside xxSmall padding reacts
                // to taps.
                Box(
                    modifier =
                        Modifier
                            .background(
                                color = AtherColorTokens.Surface.Default.primaryAccentDark,
                                shape = AtherRadius.small,
                            ).size(32.dp)
                            .padding(AtherSpacing.xxSmall)
                            .clickable {
                                // Closing early does not cancel the timer; its later write of
                                // false changes nothing.
                                isErrorStateVisible = false
                            },
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_close_16),
                        contentDescription = "Close Icon",
                        modifier =
                            Modifier
                                .size(20.dp),
                        tint = Color.White,
                    )
                }
            }
        }
    }
}

/**
 * The first message ends with a newline, so the preview shows how a trailing blank line affects
 * spacing.
 */
@Preview
@Composable
private fun ErrorStateTopBarPreview() {
    AppTheme {
        AtherErrorTopBar(
            bodyMessage = "Heads up!\n",
            bodyMessageInfo = "Lorem Ipsum is simply dummy text",
        )
    }
}
