/*
 * Defines a composable slot that draws the design-system close icon with a fixed trailing-icon
 * content description.
 */
package com.midetia.scooternavigation.ui.search.chargercard

import androidx.compose.runtime.Composable
import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.utils.Icon

internal val HeaderWithIconCloseIcon: @Composable (() -> Unit) = {
    Icon(R.drawable.ic_charger_close, contentDescription = "Trailing Icon")
}
