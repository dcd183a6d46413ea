/*
 * Supplies an animated-content slot that shows the saved icon when its Boolean is true and the
 * not-saved icon otherwise. It receives AnimatedContentScope, so it can serve as an
 * AnimatedContent content lambda.
 */
package com.midetia.scooternavigation.ui.search.chargercard

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.utils.Icon

internal val HeaderWithIconSavedIcon: @Composable (AnimatedContentScope.(Boolean) -> Unit) =
    { isSaved ->
        if (isSaved) {
            Icon(R.drawable.ic_saved, contentDescription = "Trailing Icon")
        } else {
            Icon(R.drawable.ic_not_saved_20, contentDescription = "Trailing Icon")
        }
    }
