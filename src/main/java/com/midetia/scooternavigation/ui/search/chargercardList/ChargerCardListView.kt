package com.midetia.scooternavigation.ui.search.chargercardList

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.obbetia.maps.models.AtherMapDirections
import com.midetia.cosmopolitan.gridcore.models.LocationsData
import com.midetia.scooternavigation.R
import com.midetia.scooternavigation.ui.search.chargercard.ChargerCardButtonState

/**
 * List of Grid chargers with their distance and time from the scooter. A row opens the charger's
 * details; the button under the list shows the route.
 */
@Composable
fun ChargerCardListView(
    modifier: Modifier = Modifier,
    chargersInAreaLoading: Boolean,
    locationsData: List<Pair<AtherMapDirections, LocationsData>>,
    buttonState: ChargerCardButtonState,
    onSeeRouteClick: () -> Unit,
    onSeeDetailsClick: (index: Int, locationsData: LocationsData) -> Unit,
    onBackClick: () -> Unit,
    onPeekHeightChange: (Dp) -> Unit,
) {
    val density = LocalDensity.current
    Column(modifier = modifier.padding(horizontal = 16.dp)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .onPlaced { onPeekHeightChange(with(density) { it.size.height.toDp() }) },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onBackClick) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            Text(
                text = stringResource(R.string.chargers_in_this_area),
                style = MaterialTheme.typography.titleMedium,
            )
        }
        when {
            chargersInAreaLoading -> Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }

            locationsData.isEmpty() -> Text(
                text = stringResource(R.string.no_ather_grids),
                modifier = Modifier.padding(16.dp),
                style = MaterialTheme.typography.bodyMedium,
            )

            else -> {
                LazyColumn(
                    modifier = Modifier.weight(1f, fill = false),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    itemsIndexed(locationsData, key = { _, item -> item.second.locationUUID }) { index, (directions, charger) ->
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { onSeeDetailsClick(index, charger) }
                                .padding(vertical = 12.dp)
                        ) {
                            Text(text = charger.locationName, style = MaterialTheme.typography.titleSmall)
                            Text(text = charger.locationAddress, style = MaterialTheme.typography.bodySmall)
                            Text(
                                text = listOf(directions.formattedDistance, directions.formattedDuration)
                                    .filter { it.isNotBlank() }.joinToString(" · "),
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                        HorizontalDivider()
                    }
                }
                if (buttonState != ChargerCardButtonState.TP_CHARGER_LIST) {
                    TextButton(onClick = onSeeRouteClick, modifier = Modifier.fillMaxWidth()) {
                        Text(text = stringResource(R.string.see_route))
                    }
                }
            }
        }
    }
}
