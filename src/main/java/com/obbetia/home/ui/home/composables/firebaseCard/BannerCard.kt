/*
 * Draws a fixed-height banner row from one BannerData, with each colour read from the data and
 * falling back to a design-token colour when it is null. BannerCard fills the three slots of
 * AtherListItem: a leading date badge or optional icon, a title and description capped at two
 * lines, and an optional trailing icon. A tap on the card body and a tap on the trailing icon go
 * to separate callbacks, and both receive the card's index and its data so a list can tell which
 * banner was tapped. A preview composes one non-service card from sample values.
 */
package com.obbetia.home.ui.home.composables.firebaseCard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.obbetia.common.datastore.models.BannerData
import com.obbetia.common.datastore.models.TitleInfo
import com.obbetia.common.utils.convertToComposeColor
import com.obbetia.designsystem.components.common.AtherListItem
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.image.AsyncImageView
import com.obbetia.designsystem.components.models.AtherListItemInfo
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

/**
 * index is never used for layout here; it is only handed back unchanged to both callbacks, so
 * callers rendering a list should pass the item's position.
 */
@Composable
fun BannerCard(
    modifier: Modifier = Modifier,
    fireBaseData: BannerData,
    isVehicleServiceCard: Boolean,
    index: Int,
    onBannerCardCLicked: (Int, BannerData) -> Unit,
    onTrailingIconClicked: (Int, BannerData) -> Unit,
) {
    // The background is applied before the padding, so the colour fills the whole 100dp row while
    // the content is inset; the end edge gets no padding. The body click lambda is remembered with
    // the callback, index and data as keys, so a new lambda is created only when one of them
    // changes.
    AtherListItem(
        modifier = modifier
            .height(100.dp)
            .background(
                color = fireBaseData.backgroundColor?.let { it.convertToComposeColor() }
                    ?: AtherColorTokens.Surface.Default.primaryLight,
                shape = AtherRadius.medium
            )
            .padding(
                start = AtherSpacing.medium,
                top = AtherSpacing.medium,
                bottom = AtherSpacing.medium
            ),
        leadingContent = {
            if (isVehicleServiceCard) {
                // The pair's first value goes in the 32dp badge and its second in the caption
                // under it; the preview's "11" to "JUL" would show "11" in the badge and "JUL"
                // below it.
                val (day, date) = fireBaseData.dateAndMonth
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(
                        modifier = Modifier
                            .size(32.dp)
                            .background(
                                color = AtherColorTokens.Surface.Default.primaryAccentDark,
                                shape = AtherRadius.xSmall
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = day, modifier = Modifier, textAlign = TextAlign.Center,
                            style = AtherTypography.headline1Reg.copy(
                                color = AtherColorTokens.Text.primaryOnDark
                            )
                        )
                    }
                    // The gap keeps the caption from touching the badge's rounded background.
                    VerticalSpacer(height = AtherSpacing.xSmall)
                    Text(
                        text = date,
                        style = AtherTypography.caption1Med.copy(
                            color = AtherColorTokens.Text.secondary,
                            lineHeight = 12.sp
                        )
                    )
                }
            } else {
                // The icon is drawn only when leadingIcon is neither null nor blank; otherwise the
                // leading slot stays empty, with no placeholder.
                if (fireBaseData.leadingIcon.isNullOrBlank().not())
                    AsyncImageView(
                        modifier = Modifier
                            .width(20.dp)
                            .height(20.dp),
                        imageData = fireBaseData.leadingIcon ?: ""
                    )
            }
        },
        info = AtherListItemInfo(
            title = fireBaseData.title.text ?: "",
            titleStyle = AtherTypography.headline2Med.copy(
                color = fireBaseData.title.color?.let { it.convertToComposeColor() }
                    ?: AtherColorTokens.Text.primaryOnLight
            ),
            description = fireBaseData.description.text ?: "",
            descriptionStyle = AtherTypography.headline2Reg.copy(
                color = fireBaseData.description.color?.let { it.convertToComposeColor() }
                    ?: AtherColorTokens.Text.primaryOnLight
            ),
            noOfLines = 2,
        ),
        trailingContent = {
            if (fireBaseData.trailingMenu.icon.isNullOrBlank().not())
                Box(
                    modifier = modifier
                        .width(40.dp)
                        .height(40.dp)
                        .noRippleClickable { onTrailingIconClicked(index, fireBaseData) },
                    contentAlignment = Alignment.CenterStart
                ) {
                    // The 20dp icon sits at the start of a 40dp box, and that whole box takes the
                    // click without a ripple, so the tap area is larger than the icon. A blank or
                    // null trailing icon removes the box, and with it this click.
                    AsyncImageView(
                        modifier = Modifier
                            .width(20.dp)
                            .height(20.dp),
                        imageData = fireBaseData.trailingMenu.icon ?: ""
                    )
                }
        },
        onClick = remember(onBannerCardCLicked, index, fireBaseData) {
            { onBannerCardCLicked(index, fireBaseData) }
        })
}

/**
 * isVehicleServiceCard is false here, so the leading slot takes the icon branch and the sample
 * dateAndMonth is not displayed.
 */
@Preview(showBackground = true)
@Composable
private fun FirebaseCardPreview() {
    AppTheme {
        BannerCard(fireBaseData = BannerData(
            backgroundColor = "#FFFFCAC1",
            dateAndMonth = "11" to "JUL",
            title = TitleInfo(text = "Due date", color = "#FF000000", fontSize = 12),
            description = TitleInfo(text = "02/03/2010", color = "#FF000000", fontSize = 12)
        ),
            index = 1,
            onBannerCardCLicked = { _, _ -> },
            onTrailingIconClicked = { _, _ -> },
            isVehicleServiceCard = false, modifier = Modifier
        )
    }
}
