/*
 * Shows the result of linking a voice-assistant account, switching on one flag between a
 * shimmering placeholder and a success message. Both states share one layout: a headline with the
 * same padding, a divider, and an inner column whose spacer heights match. So swapping states
 * changes content in place, not the structure around it. The only way out is the caller's dismiss
 * callback, wired to the success button.
 */
package com.obbetia.account.ui.voiceAssistance.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.obbetia.account.R
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.ButtonOptions
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.utils.shimmer
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

/**
 * Stateless: the caller owns the loading flag and decides when to hide this content, usually from
 * onDismiss.
 */
@Composable
fun AlexaLinkedSheet(
    isLoading: Boolean,
    onDismiss: () -> Unit
) {
    // The flag is read on every recomposition, so when the caller flips it to false the
    // placeholder is replaced by the success content.
    if (isLoading) {
        LoadingView()
    } else {
        Column(
            modifier = Modifier.background(AtherColorTokens.Surface.Default.primaryLight),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.linked_successfully),
                style = AtherTypography.headline1Med,
                modifier = Modifier.padding(
                    top = AtherSpacing.medium,
                    bottom = AtherSpacing.xLarge
                )
            )
            HorizontalDivider(color = AtherColorTokens.Stroke.primaryLight)

            Column(
                modifier = Modifier.padding(
                    horizontal = AtherSpacing.medium,
                    vertical = AtherSpacing.xLarge
                ),
                horizontalAlignment = Alignment.Start
            ) {
                // The image is decorative, so it has no content description. Its aspect ratio
                // fixes height from width: at 328 wide it is 130 tall, and at 164 wide, 65 tall.
                Image(
                    painter = painterResource(id = R.drawable.img_linking_success),
                    contentDescription = null,
                    modifier = Modifier.aspectRatio(328f / 130f)
                )

                VerticalSpacer(height = AtherSpacing.xxLarge)
                // The two strings are joined with no separator, so any space or line break between
                // the prompt and the sample command must be in the resource text.
                Text(
                    text = stringResource(R.string.try_out_your_first_command) + stringResource(
                        R.string.alexa_ask_my_scooter_how_much_range_is_left
                    ),
                    style = AtherTypography.body2Reg
                )

                VerticalSpacer(height = AtherSpacing.xLarge)
                // The success path's only exit: pressing it runs the caller's dismiss callback,
                // with no other work.
                AtherButtons.Button(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.awesome),
                    onClick = onDismiss
                )
            }
        }
    }
}

@Composable
private fun LoadingView() {
    Column(
        modifier = Modifier.background(AtherColorTokens.Surface.Default.primaryLight),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.linking_alexa_account),
            style = AtherTypography.headline1Med,
            modifier = Modifier.padding(
                top = AtherSpacing.medium,
                bottom = AtherSpacing.xLarge
            )
        )
        HorizontalDivider(color = AtherColorTokens.Stroke.primaryLight)

        Column(
            modifier = Modifier.padding(
                horizontal = AtherSpacing.medium,
                vertical = AtherSpacing.xLarge
            ),
            horizontalAlignment = Alignment.Start
        ) {
            // A divider is used as a filled block. Its thickness (xxxHuge times 2.5) sets the
            // block's height, standing in for the success image.
            HorizontalDivider(
                modifier = Modifier
                    .shimmer()
                    .clip(shape = AtherRadius.medium),
                thickness = AtherSpacing.xxxHuge * 2.5f,
                color = AtherColorTokens.Surface.Default.secondaryAccent
            )

            VerticalSpacer(height = AtherSpacing.xxLarge)
            // A thinner block with large thickness stands in for the single line of command text.
            HorizontalDivider(
                modifier = Modifier
                    .shimmer()
                    .clip(shape = AtherRadius.medium),
                thickness = AtherSpacing.large,
                color = AtherColorTokens.Surface.Default.secondaryAccent
            )

            VerticalSpacer(height = AtherSpacing.xLarge)
            // Disabled, with an empty click handler, so the user cannot dismiss or act while
            // linking is in progress.
            AtherButtons.Button(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.linking),
                options = ButtonOptions(enabled = false),
                onClick = {}
            )
        }
    }
}

/**
 * The preview covers only the success branch, in light and dark themes; the loading branch is not
 * previewed.
 */
@PreviewLightDark
@Composable
private fun AlexaLinkedSheetPreview() {
    AppTheme {
        AlexaLinkedSheet(false, {})
    }
}
