/*
 * Holds one shared composable that draws the ic_chevron_right_white drawable as an icon, tinted
 * with the theme's primary on-light icon colour.
 */
package com.obbetia.designsystem.components.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.obbetia.designsystem.R
import com.obbetia.designsystem.theme.AtherColorTokens

/**
 * Lambda #1 declared in AddPlaceView.kt.
 */
internal object `ComposableSingletons$AddPlaceViewKt` {
    /**
     * Typed as a RowScope extension, so it can only run inside a Row-like scope; being a var, code
     * in this module can reassign it and change what every later read gets.
     */
    var `lambda-1`: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_chevron_right_white),
            contentDescription = "Place trailing Icon",
            tint = AtherColorTokens.Icons.primaryOnLight,
        )
    }
}
