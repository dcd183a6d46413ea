package com.midetia.scooternavigation.ui.search.mmiplacecard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.obbetia.common.datastore.models.Place
import com.midetia.scooternavigation.R

/**
 * Card for a searched place: name, address, distance and time, with send to scooter.
 */
@Composable
fun EvtetroPlaceCard(
    modifier: Modifier = Modifier,
    place: Place,
    isSendingToScooter: Boolean,
    onBackClick: () -> Unit,
    onSendToScooterClick: (Place) -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBackClick) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            Text(
                text = place.title.ifBlank { place.name },
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.weight(1f),
            )
        }
        Text(text = place.addressLong.ifBlank { place.address }, style = MaterialTheme.typography.bodyMedium)
        val eta = listOf(place.distance, place.duration).filter { it.isNotBlank() }.joinToString(" · ")
        if (eta.isNotBlank()) Text(text = eta, style = MaterialTheme.typography.bodySmall)
        Button(
            onClick = { onSendToScooterClick(place) },
            enabled = !isSendingToScooter && place.latLng != null,
            modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
        ) {
            if (isSendingToScooter) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
            } else {
                Text(text = stringResource(R.string.send_to_scooter))
            }
        }
    }
}
