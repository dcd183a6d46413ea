/*
 * Renders the action-button row of a charger card, picking which buttons appear from a
 * ChargerCardButtonState. The caller supplies the state and one callback per action, and each
 * button only forwards its click to the matching callback. Every button gets weight 1f, so a
 * single button fills the row and two buttons split it evenly.
 */
package com.midetia.scooternavigation.ui.search.chargercard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.ButtonOptions
import com.obbetia.designsystem.components.common.ButtonType
import com.obbetia.designsystem.theme.AtherSpacing
import com.midetia.scooternavigation.R

/**
 * Callbacks default to no-ops, so a caller passes only the ones its state uses; enabled affects
 * only the send-to-scooter button.
 */
@Composable
fun ChargerButtonView(
    buttonState: ChargerCardButtonState,
    enabled: Boolean = false,
    onSeeRoute: () -> Unit = {},
    onSendToScooter: () -> Unit = {},
    onDetailsClick: () -> Unit = {},
    onNavigate: () -> Unit = {},
    onAddToRoute: () -> Unit = {}
) {
    // Top alignment lines buttons of unequal height up at their top edges, with small spacing
    // between them.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(AtherSpacing.small),
        verticalAlignment = Alignment.Top
    ) {
        when (buttonState) {
            // Search list entries show only an outline details button.
            ChargerCardButtonState.SEARCH_CHARGER_LIST,
                -> {
                AtherButtons.Button(
                    text = stringResource(R.string.see_details),
                    options = ButtonOptions(buttonType = ButtonType.OUTLINE),
                    onClick = onDetailsClick,
                    modifier = Modifier.weight(1f)
                )
            }

            // TP list entries pair an outline view button with a filled add-to-route button, each
            // taking half the row.
            ChargerCardButtonState.TP_CHARGER_LIST -> {
                AtherButtons.Button(
                    text = stringResource(R.string.text_view),
                    options = ButtonOptions(buttonType = ButtonType.OUTLINE),
                    onClick = onDetailsClick,
                    modifier = Modifier.weight(1f)
                )

                AtherButtons.Button(
                    text = stringResource(R.string.add_to_route),
                    options = ButtonOptions(buttonType = ButtonType.FILLED),
                    onClick = onAddToRoute,
                    modifier = Modifier.weight(1f)
                )
            }

            // For the selected charger, see route is always clickable, while send to scooter
            // follows enabled.
            ChargerCardButtonState.SELECTED_CHARGER -> {
                AtherButtons.Button(
                    text = stringResource(R.string.see_route),
                    options = ButtonOptions(buttonType = ButtonType.OUTLINE),
                    onClick = onSeeRoute,
                    modifier = Modifier.weight(1f)
                )
                // The options are remembered with enabled as the key, so a new ButtonOptions is
                // built only when enabled changes; going from false to true rebuilds it once.
                AtherButtons.Button(
                    text = stringResource(R.string.send_to_scooter),
                    options = remember(enabled) {
                        ButtonOptions(buttonType = ButtonType.FILLED, enabled = enabled)
                    },
                    onClick = onSendToScooter,
                    modifier = Modifier.weight(1f)
                )
            }

            // A selected TP charger offers only adding it to the route, at full width.
            ChargerCardButtonState.SELECTED_CHARGER_TP -> {
                AtherButtons.Button(
                    text = stringResource(R.string.add_to_route),
                    options = ButtonOptions(buttonType = ButtonType.FILLED),
                    onClick = onAddToRoute,
                    modifier = Modifier.weight(1f)
                )
            }
            // The base variant shows one full-width filled button wired to onNavigate.
            ChargerCardButtonState.SELECTED_CHARGER_BASE_VARIANT -> {
                AtherButtons.Button(
                    text = "Navigate",
                    options = ButtonOptions(buttonType = ButtonType.FILLED),
                    onClick =onNavigate ,
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}
