/*
 * Holds two stored composable lambdas that draw the rooted-device dialog's title and description.
 * Each resolves a string resource and renders it with the same primaryOnLight colour token, in its
 * own typography style.
 */
package com.peldedex.ui.main

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherTypography
import com.peldedex.R

// Title text of the rooted-device dialog.
internal val rootedDeviceTitle: ComposableLambda = composableLambdaInstance(
    -1295109159,
    false,
    @Composable {
        // The string resource is resolved during composition, so the text follows the current
        // configuration.
        val localRootedTitle = stringResource(R.string.rooted_device_title)
        Text(
            localRootedTitle,
            color = AtherColorTokens.Text.primaryOnLight,
            style = AtherTypography.title2Med
        )
    }
)

// Description text of the rooted-device dialog.
internal val rootedDeviceDescription: ComposableLambda = composableLambdaInstance(
    1962847736,
    false,
    @Composable {
        // The lookup matches the title's; only the string and the body2Reg style differ.
        val localRootedDesc = stringResource(R.string.rooted_device_desc)
        Text(
            localRootedDesc,
            color = AtherColorTokens.Text.primaryOnLight,
            style = AtherTypography.body2Reg
        )
    }
)
