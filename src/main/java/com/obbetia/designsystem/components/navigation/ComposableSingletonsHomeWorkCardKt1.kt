/*
 * Stores one shared composable that draws the ic_circle_plus_20 drawable as an icon.
 */
package com.obbetia.designsystem.components.navigation

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.obbetia.designsystem.R

/**
 * Lambda #1 declared in HomeWorkCard.kt.
 */
internal object `ComposableSingletons$HomeWorkCardKt` {
    /**
     * Uses an empty content description rather than null, unlike the other icons in this package.
     */
    var `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_circle_plus_20),
            contentDescription = "",
        )
    }
}
