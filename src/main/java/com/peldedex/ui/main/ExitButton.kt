/*
 * A Compose button that sizes itself to its content, shows the ok string, and finishes the given
 * activity when tapped.
 */
package com.peldedex.ui.main

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.obbetia.designsystem.components.common.AtherButtons
import com.midetia.scancharge.R

@Composable
fun ExitButton(activity: MainActivity) {
    AtherButtons.Button(
        modifier = Modifier.wrapContentSize(),
        text = stringResource(id = R.string.ok)
    ) {
        // Only this activity is closed; finish() does not end other activities in the task.
        activity.finish()
    }
}
