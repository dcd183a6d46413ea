package com.obbetia.designsystem.components.common

import androidx.compose.runtime.Composable
import com.obbetia.designsystem.R

/**
 * Single shared lambda, so every caller gets the same instance; its button callbacks do nothing,
 * so tapping actions or dismissing changes no state.
 */
internal object ComposableSingletonsAtherAlertBoxKt1 {
    // Sample dual-button alert box with header, title, description and image.
    val content: @Composable () -> Unit = {
        AtherAlertBox(
            header = HeaderData(title = "Header", true),
            shouldShowHeader = true,
            dialogBox = DialogBoxData(
                title = "Title",
                description = "Description",
                drawableId = R.drawable.tpms_image,
            ),
            buttonConfiguration = ButtonConfiguration(
                buttonMode = ButtonMode.DUAL,
                action1Text = "Action 1",
                action2Text = " Action 2"
            ),
            onAction1 = {},
            onAction2 = {},
            onDismiss = {}
        )
    }
}
