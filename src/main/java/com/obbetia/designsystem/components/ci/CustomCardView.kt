/*
 * Draws a rounded card from a CustomCardOptions value: a 40dp icon tile beside a title and
 * optional caption, an optional full-width action button, and an optional divider followed by a
 * tappable details row. Flags and non-empty strings in the options decide which parts appear, and
 * the two nullable callbacks are forwarded to the button and the details row. Test tags on the
 * caption, button and details row let UI tests find each optional part.
 */
package com.obbetia.designsystem.components.ci

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.AtherListItem
import com.obbetia.designsystem.components.models.AtherListItemInfo
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

/**
 * Custom card view with icon, title, subtitle, button and details option
 * 
 * @param modifier Modifier to be applied to the card view
 * @param options Configuration options for the card view
 * @param verticalAlignment Vertical alignment of the icon and text content (default: Alignment.CenterVertically)
 * @param onButtonClick Callback triggered when the action button is clicked
 * @param onDetailsClick Callback triggered when the details row is clicked
 */
@Composable
fun CustomCardView(
    modifier: Modifier = Modifier,
    options: CustomCardOptions = CustomCardOptions(showButton = false, showDetailView = false),
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    onButtonClick: (() -> Unit)? = null,
    onDetailsClick: (() -> Unit)? = null
) {
    // with(options) brings icon, iconBackgroundColor, title, subText, buttonText, detailsText,
    // showButton, showDetailView and titleStyle into scope.
    with(options) {
        // The outer column owns the card background and inner padding. It builds a fresh Modifier,
        // so the caller's modifier never reaches the background or the details row.
        Column(
            modifier = Modifier
                .background(
                    color = AtherColorTokens.Surface.Default.primaryLight,
                    shape = AtherRadius.medium
                )
                .padding(AtherSpacing.medium)
        ) {
            // The caller's modifier lands here, so any size or padding passed in affects only the
            // icon, text and button block inside the card padding.
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                // The Row aligns its children to the top, but the text column overrides that with
                // verticalAlignment. With the default CenterVertically, a one-line title shorter
                // than the 40dp icon is centred against it, while taller text leaves the icon at
                // the top.
                Row(verticalAlignment = Alignment.Top) {
                    Box(
                        modifier = Modifier
                            .background(
                                color = iconBackgroundColor,
                                shape = AtherRadius.small
                            )
                            .size(40.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // align(Center) on the image overrides the box's TopStart, so the icon
                        // sits centred in the 40dp tile. A null contentDescription marks it as
                        // decorative for accessibility services.
                        Image(
                            painter = painterResource(icon),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.Center)
                        )
                    }
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = AtherSpacing.small)
                            .align(verticalAlignment)
                    ) {
                        Text(
                            text = title,
                            style = titleStyle
                        )
                        // An empty subText drops the caption and its top spacing entirely, so no
                        // blank gap is left under the title.
                        if (subText.isNotEmpty()) {
                            Text(
                                text = subText,
                                modifier = Modifier
                                    .padding(top = AtherSpacing.small)
                                    .testTag("SUB_TEXT_VIEW_TAG"),
                                style = AtherTypography.caption1Reg,
                                color = AtherColorTokens.Text.secondary
                            )
                        }
                    }
                }
                // Both the flag and a non-empty label are needed. For example, showButton true
                // with an empty buttonText renders no button at all.
                if (showButton && buttonText.isNotEmpty()) {
                    // The click lambda passed here is always non-null, so the button stays
                    // clickable even when onButtonClick is null; the tap then does nothing.
                    AtherButtons.Button(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = AtherSpacing.medium)
                            .testTag("BUTTON_VIEW_TAG"),
                        text = buttonText,
                        onClick = { onButtonClick?.invoke() }
                    )
                }
            }
            // showDetailView shows both the divider and the details row; there is no way to get the
            // details row without the divider, or the reverse.
            if (showDetailView) {
                // The divider's vertical padding sets the gap between the main block and the
                // details row.
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = AtherSpacing.medium),
                    thickness = 1.dp,
                    color = AtherColorTokens.Stroke.primaryLight
                )
                // detailsText is used as the title with no emptiness check, unlike subText and
                // buttonText, so the row and its arrow appear whenever showDetailView is true. As
                // with the button, a null onDetailsClick leaves a tap that does nothing.
                AtherListItem.WithTrailingIcon(
                    modifier = Modifier
                        .padding(vertical = 5.dp)
                        .testTag("DETAILS_VIEW_TAG"),
                    headlineContent = AtherListItemInfo(
                        title = detailsText,
                        description = ""
                    ),
                    trailingIcon = R.drawable.ic_arrow_right_16,
                    onClick = { onDetailsClick?.invoke() }
                )
            }
        }
    }
}

/**
 * The preview turns on both optional sections and passes no-op callbacks, so every part of the
 * card shows at once.
 */
@Preview
@Composable
private fun WalletCardPreview() {
    AppTheme {
        CustomCardView(
            options = CustomCardOptions(
                icon = R.drawable.ic_info_20,
                iconBackgroundColor = AtherColorTokens.Surface.Default.warning,
                title = AnnotatedString("Family & Friends pay with Azimo"),
                subText = "You can receive faster and cheaper international payment within minutes using Azimo and your wallet.",
                buttonText = "Connect Azimo",
                detailsText = "Why does the app need my data?",
                showButton = true,
                showDetailView = true,
                titleStyle = AtherTypography.headline1Med
            ),
            onButtonClick = {},
            onDetailsClick = {}
        )
    }
}
