/*
 * Shows a Compose alert dialog with a single OK button. Both dismissing it and pressing OK pass
 * the dialog's PermissionDialogType to the caller's callbacks.
 */
package com.obbetia.common.utils

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun PermissionDialog(
    title: String? = null,
    message: String? = null,
    type: PermissionDialogType = PermissionDialogType.RATIONALE,
    onDismissRequest: (PermissionDialogType) -> Unit,
    onClick: (PermissionDialogType) -> Unit
) {
    // A null title or message falls back to generic text about enabling permissions in settings.
    val finalTitle = title ?: "Permissions Required"
    val finalMessage = message ?: "Please enable the required permissions in settings."

    // The dialog stays visible while it is composed, so the callbacks must hide it.
    AlertDialog(
        onDismissRequest = { onDismissRequest(type) },
        confirmButton = {
            Button(
                onClick = { onClick(type) },
                content = { Text("OK") }
            )
        },
        title = {
            Text(finalTitle)
        },
        text = {
            Text(finalMessage, color = Color.Black)
        }
    )
}
