/*
 * Renders the detail section for one charging location from a single LocationsData, stacked in one
 * full-width column with XLarge gaps between sections. From top to bottom it shows an optional
 * photo strip, a line with availability and opening hours, the address, and a horizontally
 * scrolling row of tag chips. Data only flows from the parameter into the UI. It holds no state of
 * its own, and the one click handler it sets is empty.
 */
package com.midetia.scooternavigation.ui.search.chargercard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.obbetia.designsystem.R.drawable
import com.obbetia.designsystem.components.map.MapChip
import com.obbetia.designsystem.components.models.ChipData
import com.obbetia.designsystem.components.utils.Icon
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.midetia.cosmopolitan.gridcore.models.LocationsData
import com.midetia.scooternavigation.R

/**
 * This is stateless, so it redraws whenever the caller passes a different data object, and the
 * section order is fixed by the order of the calls below.
 */
@Composable
internal fun ChargerDetailsView(
    data: LocationsData,
) {

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(AtherSpacing.XLarge),
        horizontalAlignment = Alignment.Start
    ) {

        //images

            data.locationHelpInfo?.images?.let {
                // A null image list and an empty one both skip the heading and the strip, so a
                // "location details" title never appears without photos under it.
                if (it.isNotEmpty()) {

                    Text(
                        text = stringResource(R.string.location_details),
                        style = AtherTypography.Headline2Med,
                        color = AtherColorTokens.Text.PrimaryOnLight,
                    )

                    // Only the thumbnails that scroll into view are composed, and the Small and
                    // XSmall spacings keep them close together.
                    LazyRow(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(AtherSpacing.XSmall)
                    ) {


                        // Each url is loaded by Coil in the background. Every tile is cropped to
                        // 150 by 170 dp, so a wide photo loses its left and right edges.
                        items(it) { value ->
                            AsyncImage(
                                model = value.url,
                                contentDescription = "Grid Charger image",
                                modifier = Modifier
                                    .height(170.dp)
                                    .width(150.dp)
                                    .clip(AtherRadius.XSmall),
                                contentScale = ContentScale.Crop,
                            )
                        }
                    }


                }

        }


            // This row is always shown, even when there are no photos.
            Row(
                modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(AtherSpacing.Small), verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(resId = drawable.ic_clock, modifier = Modifier.size(AtherSpacing.Large))
                Text(
                    text = data.pointsAvailableDescription,
                    style = AtherTypography.Headline2Reg,
                    color = AtherColorTokens.Icons.Success,
                    modifier = Modifier
                )

                // The separator icon and the timings text show only for a non-empty string. An
                // empty string leaves just the clock and the availability text, while a string of
                // one space has length 1 and still shows both.
                if(data.timings.length>0){
                    Icon(resId = drawable.ellipsee)
                    Text(
                        text = data.timings,
                        style = AtherTypography.Headline2Reg,
                        color = AtherColorTokens.Text.PrimaryOnLight,
                        modifier = Modifier

                    )

                }

            }
        // Top alignment keeps the pin level with the first line when a long address wraps onto
        // several lines.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(AtherSpacing.Small), verticalAlignment = Alignment.Top){
            Icon(
                resId = drawable.ic_grid_address_pin_20,
                modifier = Modifier
                    .size(AtherSpacing.Large),
                contentDescription = "Leading Icon",
            )
            Text(
                text = data.locationAddress,
                style = AtherTypography.Body2Reg,
                color = AtherColorTokens.Text.PrimaryOnLight
            )

        }

        //TAGS ROW
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(AtherSpacing.XSmall), verticalAlignment = Alignment.CenterVertically) {
            // The warning icon is drawn even when there are no tags.
            Icon(resId = drawable.ic_warn)
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(AtherSpacing.XSmall),
            ) {

                // With an empty tag list this row holds only the warning icon.
                if (data.tags.isNotEmpty()){
                    items(data.tags) { tag ->
                        ChipData(tag)
                        // The chips only display text, because their click handler does nothing.
                        MapChip(
                            label = tag,
                            style = AtherTypography.Headline2Reg,
                            backgroundColor = AtherColorTokens.Surface.Default.SecondaryAccent,
                            trailingIcon = null,
                            shape = AtherRadius.Large,
                            onClick = {},
                            modifier = Modifier
                        )
                    }
                } }



    }
    }

}

@Preview(showBackground = true)
@Composable
private fun ChargerOperationalHourPreview() {
    AppTheme {

    }
}
