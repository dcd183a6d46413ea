/*
 * Shows a full-width, vertically scrolling panel of recent places, with a "recents" header, a
 * close icon and a list rendered by PlacesListView. The system back gesture, the close icon and
 * picking a place all call onCloseClick. Picking a place first closes the panel, then forwards the
 * index and place to onPlaceClick.
 */
package com.obbetia.designsystem.components.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.obbetia.common.datastore.models.Place
import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

@Composable
fun RecentPlacesView(
    modifier: Modifier = Modifier,
    recentPlaces: List<Place>,
    onPlaceClick: (Int, Place) -> Unit,
    onCloseClick: () -> Unit,
) {
    // While this composable is in composition, back presses go to onCloseClick, so back dismisses
    // the panel instead of taking the default back action.
    BackHandler {
        onCloseClick()
    }

    // Background comes before padding, so the colour also fills the horizontal inset. Padding
    // comes before verticalScroll, so that inset stays fixed while the content scrolls.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = AtherColorTokens.Surface.Default.primaryLight)
            .padding(horizontal = AtherSpacing.medium)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.recents),
                color = AtherColorTokens.Text.secondary,
                style = AtherTypography.headline1Med,
            )

            // Tapping the icon closes the panel, the same as back. Tint Unspecified draws the
            // drawable in its own colours.
            Icon(
                modifier = Modifier.noRippleClickable { onCloseClick() },
                painter = painterResource(id = R.drawable.ic_close_16),
                contentDescription = "Close Icon",
                tint = Color.Unspecified
            )
        }

        VerticalSpacer(height = AtherSpacing.xLarge)

        // The wrapped callback calls onCloseClick before onPlaceClick, passing along the same
        // index and place it was given.
        PlacesListView(
            places = recentPlaces,
            onPlaceClick = { index, place ->
                onCloseClick()
                onPlaceClick(index, place)
            }
        )

        Spacer(modifier = Modifier)
    }
}

@Preview
@Composable
private fun RecentPlacesPreview() {
    // The preview uses an empty list and no-op callbacks.
    AppTheme {
        RecentPlacesView(
            recentPlaces = listOf(),
            onPlaceClick = {_,_->},
            onCloseClick = {}
        )
    }
}
