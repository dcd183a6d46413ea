/*
 * Renders a "how it works" panel: a centred title, a divider and a horizontally scrolling row of
 * fixed-size cards, each showing a remotely loaded image above a short description.
 * HowItWorksPaymentSheetView lays out the panel and passes each list entry, with its position, to
 * PaymentSheetItem, which draws one card. getListItems builds five sample entries that the preview
 * feeds into the panel.
 */
package com.obbetia.designsystem.components.ci

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

/**
 * The caller's modifier comes first in the chain, so any padding it carries sits outside the
 * full-width background. An empty list still draws the title and divider, and the row then holds
 * only the trailing spacer.
 */
@Composable
fun HowItWorksPaymentSheetView(
    modifier: Modifier,
    title: String,
    list: List<HowItWorksPaymentSheetData>
) {

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AtherColorTokens.Surface.Default.primaryLight),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        VerticalSpacer(AtherSpacing.medium)

        Text(
            text = title,
            color = AtherColorTokens.Text.primaryOnLight,
            style = AtherTypography.headline1Med,
        )

        VerticalSpacer(AtherSpacing.xLarge)

        Divider(
            color = AtherColorTokens.Stroke.primaryLight
        )

        VerticalSpacer(AtherSpacing.xLarge)

        // The test tag lets UI tests find the scrolling row.
        LazyRow(
            modifier = Modifier.testTag("howToUseList")
        ) {
            // Cards are keyed only by position, and that position is passed on so each card can
            // build its own test tag.
            items(
                count = list.size,
                itemContent = {

                    PaymentSheetItem(it, list[it])
                }
            )
            // Each card emits its own leading gap, so this extra item adds the matching gap after
            // the last card; five cards give six medium gaps in total.
            item {
                HorizontalSpacer(AtherSpacing.medium)
            }
        }


        VerticalSpacer(AtherSpacing.xLarge)

    }
}

@Composable
private fun PaymentSheetItem(
    index: Int,
    data: HowItWorksPaymentSheetData
) {
    // The gap is emitted inside the same lazy item, just before the card column.
    HorizontalSpacer(AtherSpacing.medium)
    // Padding is applied after the background, so the content is inset inside the tinted rounded
    // card rather than outside it. The tag gives "PaymentSheetTag-0" for the first card.
    Column(
        modifier = Modifier
            .testTag("PaymentSheetTag-${index}")
            .fillMaxWidth()
            .width(182.dp)
            .height(215.dp)
            .background(
                AtherColorTokens.Surface.Default.primaryAccentLight,
                AtherRadius.medium
            )
            .padding(AtherSpacing.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {


        // The box is fixed at 100 dp tall, so its lighter rounded background shows around an image
        // that Fit scaling cannot stretch to fill it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(100.dp)
                .background(
                    AtherColorTokens.Surface.Default.primaryLight,
                    AtherRadius.small
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // A null content description keeps screen readers off the image, leaving the
            // description text to carry the meaning.
            AsyncImage(
                model = data.image_url,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height = 100.dp)
                    .clip(AtherRadius.small),
                contentScale = ContentScale.Fit,
            )
        }

        // Text is capped at four lines with an ellipsis, so long descriptions cannot grow past the
        // fixed card height.
        Text(
            text = data.description,
            modifier = Modifier
                .padding(top = AtherSpacing.medium),
            color = AtherColorTokens.Text.primaryOnLight,
            style = AtherTypography.body3Reg,
            overflow = TextOverflow.Ellipsis,
            maxLines = 4
        )

    }

}

/**
 * Builds sample entries for the preview; steps run 0 to 4 in display order, and the unnamed third
 * argument is left empty in every entry.
 */
fun getListItems(): List<HowItWorksPaymentSheetData> {
    // Entries are appended in step order; the row shows them by list position, not by the step
    // value.
    val list = mutableListOf<HowItWorksPaymentSheetData>()

    list.add(
        HowItWorksPaymentSheetData(
            step = 0,
            image_url = "https://assets.example/thumbnail_Postpaid_Charge_01_1_e246e8d581.png",
            "",
            description = "Find a charger near you on the app and charge at ₹1/minute starting with a balance of ₹100."
        )
    )

    list.add(
        HowItWorksPaymentSheetData(
            step = 1,
            image_url = "https://assets.example/thumbnail_New_Postpaid_Charge_B_cde1b88ab7.png",
            "",
            description = "When you are about to exhaust your balance, renew to ₹100 with standard payment methods on the Ather App."
        )
    )


    list.add(
        HowItWorksPaymentSheetData(
            step = 2,
            image_url = "https://assets.example/thumbnail_New_Postpaid_Charge_C_f5c2bcb712.png",
            "",
            description = "You will be unable to charge your Ather when your balance is exhausted."
        )
    )

    list.add(
        HowItWorksPaymentSheetData(
            step = 3,
            image_url = "https://assets.example/thumbnail_postpaid_recharge_fcdf0c896b.png",
            "",
            description = "Once your balance is renewed, you can continue charging " +
                    "within 2-4 min"
        )
    )

    list.add(
        HowItWorksPaymentSheetData(
            step = 4,
            image_url = "https://assets.example/thumbnail_New_Postpaid_Charge_E_f896dbd087.png",
            "",
            description = "If you own multiple scooters, you will get a limit of ₹100 per scooter up to ₹300."
        )
    )



    return list
}

/**
 * This preview only renders in the IDE and is never part of the running screen.
 */
@Preview(showBackground = true)
@Composable
private fun HowItWorksPreview() {
    // AppTheme wraps the panel so the theme that the components read is in place during the
    // preview.
    AppTheme {
        HowItWorksPaymentSheetView(
            modifier = Modifier,
            title = "How it works",
            list = getListItems()
        )
    }
}
