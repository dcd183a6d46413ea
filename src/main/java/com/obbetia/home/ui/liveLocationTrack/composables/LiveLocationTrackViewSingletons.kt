/*
 * Holds two composable icon lambdas as properties of a single object, so each lambda is created
 * once and the same instance is reused wherever it is referenced. One draws a success-tinted check
 * and the other draws an edit icon at a fixed size.
 */
package com.obbetia.home.ui.liveLocationTrack.composables

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.obbetia.designsystem.R
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing

/**
 * The suppression covers the backtick-quoted object name, which does not follow normal naming
 * rules, and it is used as it stands.
 */
@Suppress("ObjectPropertyName")
object `ComposableSingletons$LiveLocationTrackViewKt` {

    /**
     * No size modifier is set here, so this check icon keeps the default size of `Icon`.
     */
    internal val lambda_1 =
        @Composable {
            Icon(
                painter = painterResource(id = R.drawable.ic_check_20),
                contentDescription = "Emergency Contact Leading Icon",
                tint = AtherColorTokens.Icons.success
            )
        }
    /**
     * This edit icon is sized to the `AtherSpacing.large` token and uses the primary-on-light tint
     * instead of the success tint.
     */
    internal val lambda_2 =
        @Composable {
            Icon(
                painter = painterResource(id = R.drawable.ic_edit_16),
                contentDescription = "Emergency Contact Trailing Icon",
                modifier = Modifier.size(AtherSpacing.large),
                tint = AtherColorTokens.Icons.primaryOnLight
            )
        }
}
