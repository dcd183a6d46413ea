/*
 * Keeps two shared composables: a right-arrow icon, and a ChargersInAreaView built from fixed
 * arguments.
 */
package com.obbetia.designsystem.components.navigation

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.obbetia.designsystem.R

/**
 * Lambdas #1 and #2 declared in ChargersInAreaView.kt.
 */
internal object `ComposableSingletons$ChargersInAreaViewKt` {
    /**
     * The null content description leaves the icon without an accessibility label.
     */
    var `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_right),
            contentDescription = null,
        )
    }

    /**
     * Passes an empty string and a lambda that does nothing as the view's two arguments.
     */
    var `lambda-2`: @Composable () -> Unit = {
        ChargersInAreaView("", {})
    }
}
