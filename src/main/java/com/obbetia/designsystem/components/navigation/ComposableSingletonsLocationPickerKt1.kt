/*
 * Keeps one shared composable that draws the ic_location_dot drawable as an icon.
 */
package com.obbetia.designsystem.components.navigation

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.obbetia.designsystem.R

/**
 * Lambda #1 declared in LocationPicker.kt.
 */
internal object `ComposableSingletons$LocationPickerKt` {
    /**
     * Color.Unspecified as the tint makes Icon apply no tint, so the drawable keeps its own
     * colours; the null description gives it no accessibility label.
     */
    var `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_location_dot),
            contentDescription = null,
            tint = Color.Unspecified,
        )
    }
}
