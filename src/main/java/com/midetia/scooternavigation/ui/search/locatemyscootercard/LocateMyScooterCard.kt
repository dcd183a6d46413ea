package com.midetia.scooternavigation.ui.search.locatemyscootercard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.midetia.scooternavigation.R

/**
 * Card for the parked scooter: name, address, distance from the user and how fresh the location
 * is, with a button to navigate to it.
 */
@Composable
fun LocateMyScooterCard(
    scooterName: String,
    scooterAddress: String,
    scooterDistance: String,
    scooterStateText: String,
    isScooterSynced: Boolean,
    onNavigateClick: () -> Unit,
    onCloseClick: () -> Unit,
    onPeekHeightChange: (Dp) -> Unit,
    modifier: Modifier = Modifier,
) {
    val density = LocalDensity.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp)
            .onPlaced { onPeekHeightChange(with(density) { it.size.height.toDp() }) }
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                Text(text = stringResource(R.string.scooter_s_location), style = MaterialTheme.typography.labelMedium)
                Text(text = scooterName, style = MaterialTheme.typography.titleMedium)
            }
            IconButton(onClick = onCloseClick) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }
        Text(text = scooterAddress, style = MaterialTheme.typography.bodyMedium)
        if (scooterDistance.isNotBlank()) {
            Text(text = scooterDistance, style = MaterialTheme.typography.bodySmall)
        }
        if (scooterStateText.isNotBlank()) {
            Text(
                text = scooterStateText,
                style = MaterialTheme.typography.bodySmall,
                color = if (isScooterSynced) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.error,
            )
        }
        Button(onClick = onNavigateClick, modifier = Modifier.fillMaxWidth().padding(top = 12.dp)) {
            Text(text = stringResource(R.string.route))
        }
    }
}
