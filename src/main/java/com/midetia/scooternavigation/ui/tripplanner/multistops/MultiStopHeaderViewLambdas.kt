/*
 * Keeps a Cancel label as content with a RowScope receiver, so it fits row-based content slots
 * such as button content.
 */
package com.midetia.scooternavigation.ui.tripplanner.multistops

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherTypography
import com.midetia.scooternavigation.R

/**
 * The label comes from a string resource, so it follows the app locale, and uses the design-system
 * primaryOnLight colour with headline3Med style.
 */
internal val cancelButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.cancel),
        color = AtherColorTokens.Text.primaryOnLight,
        style = AtherTypography.headline3Med
    )
}
