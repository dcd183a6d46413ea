/*
 * Keeps one shared composable that shows SearchSectionHeader with a fixed title and the see-all
 * flag set.
 */
package com.obbetia.designsystem.components.navigation

import androidx.compose.runtime.Composable

/**
 * Lambda #1 declared in SearchSectionHeader.kt.
 */
internal object `ComposableSingletons$SearchSectionHeaderKt` {
    var `lambda-1`: @Composable () -> Unit = {
        SearchSectionHeader(
            title = "Charger near you",
            showSeeAll = true,
        )
    }
}
