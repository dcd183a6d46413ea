/*
 * Shows a row of three equal-width map chips, Home, Work and Saved, and passes each tap to the
 * caller's callback. The Home and Work chips change their leading icon based on the user session
 * from the session manager's flow. A chip shows its own icon only when the matching stored address
 * has coordinates, and a plus icon otherwise.
 */
package com.obbetia.designsystem.components.map

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.obbetia.common.datastore.models.UserSession
import com.obbetia.common.di.rememberSessionManager
import com.obbetia.designsystem.R
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing

@Composable
fun EasyNav(
    modifier: Modifier = Modifier,
    color: Color = AtherColorTokens.Surface.Default.primaryLight,
    onHomeClick: () -> Unit,
    onWorkClick: () -> Unit,
    onSavedClick: () -> Unit,
    ) {
    val sessionManager = rememberSessionManager()
    // Before the flow emits, the initial empty UserSession is used, so both chips start with the
    // plus icon.
    val userSessionState = sessionManager.userSessionFlow.collectAsState(initial = UserSession())
    val hasWorkAddress = remember { mutableStateOf(false) }
    val hasHomeAddress = remember { mutableStateOf(false) }

    // This block runs on every recomposition and rewrites both flags from the current session. An
    // address counts only if its geometry yields a LatLng, so a saved address without geometry
    // still shows the plus icon.
    userSessionState.value.apply {
        hasHomeAddress.value = homeAddress?.geometry?.getLatLng() != null
        hasWorkAddress.value = workAddress?.geometry?.getLatLng() != null
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(AtherSpacing.XSmall),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val homeIcon =
            if (hasHomeAddress.value) R.drawable.ic_home_20 else R.drawable.ic_circle_plus_20
        // Each chip gets weight(1f), so the three share the row width equally after the XSmall
        // gaps.
        MapChip(
            modifier = Modifier.weight(1f),
            label = "Home",
            leadingIcon = homeIcon,
            backgroundColor = color,
            onClick = onHomeClick,
        )
        val workIcon =
            if (hasWorkAddress.value) R.drawable.ic_work_20 else R.drawable.ic_circle_plus_20
        MapChip(
            modifier = Modifier.weight(1f),
            label = stringResource(R.string.work),
            leadingIcon = workIcon,
            backgroundColor = color,
            onClick = onWorkClick,
        )
        MapChip(
            modifier = Modifier.weight(1f),
            label = stringResource(R.string.saved),
            leadingIcon = R.drawable.ic_not_saved_20,
            backgroundColor = color,
            onClick = onSavedClick,
        )
    }
}

@Preview
@Composable
private fun EasyNavPreview() {
    AppTheme {
        // The preview passes no-op callbacks and the default surface color.
        EasyNav(
            onHomeClick = {},
            onWorkClick = {},
            onSavedClick = {},
        )
    }
}
