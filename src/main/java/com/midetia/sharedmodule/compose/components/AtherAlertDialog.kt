/*
 * Wraps Material AlertDialog to show a title, an optional description and one or two text buttons.
 * Both buttons and any outside dismissal call the same onDismiss. Blank description or dismiss
 * text removes that slot. The previews show the two-button and one-button layouts inside AppTheme.
 */
package com.midetia.sharedmodule.compose.components

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.DialogProperties
import com.midetia.sharedmodule.compose.components.buttons.BorderlessButton
import com.midetia.sharedmodule.compose.theme.AppTheme

@Composable
fun AtherAlertDialog(
    modifier: Modifier = Modifier,
    title: String,
    dismissOnBackPress: Boolean= true,
    description: String = "",
    confirmButtonText: String = "",
    dismissButtonText: String = "",
    onDismiss: () -> Unit
) {
    // Only back-press dismissal is set here, so the other dialog properties keep their defaults.
    val properties = DialogProperties(
        dismissOnBackPress = dismissOnBackPress,
    )
    // The confirm button is drawn even when confirmButtonText is empty, and it calls onDismiss, so
    // callers cannot tell which button was pressed.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
                        BorderlessButton(confirmButtonText, onDismiss, Modifier)
        },
        modifier = modifier,
        dismissButton = if (dismissButtonText.isBlank()) {
            // Null removes the dismiss slot, so a blank string such as "  " leaves only the
            // confirm button.
            null
        } else {
            { BorderlessButton(dismissButtonText, onDismiss, Modifier) }
        },
        title = {
            Text(text = title)
        },
        text = if (description.isBlank()) {
            // Null leaves out the body text area entirely.
            null
        } else {
            {
                Text(text = description)
            }
        },
        properties = properties,
    )
}

@Preview
@Composable
private fun AlertDialogPreview() {
    AppTheme {
        AtherAlertDialog(
            title = "Alert dialog",
            description = "Description",
            confirmButtonText = "OK",
            dismissButtonText = "CANCEL",
            onDismiss = {}
        )
    }
}

@Preview
@Composable
private fun AlertDialogWithOneButtonPreview() {
    AppTheme {
        // dismissButtonText defaults to "", so this preview shows only the OK button.
        AtherAlertDialog(
            title = "Alert dialog",
            description = "Description",
            confirmButtonText = "OK",
            onDismiss = {}
        )
    }
}
