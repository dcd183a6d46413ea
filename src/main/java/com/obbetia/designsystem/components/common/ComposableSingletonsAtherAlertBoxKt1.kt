/*
 * Supplies one fixed composable that renders an AtherAlertBox in dual-button mode with placeholder
 * texts and empty click and dismiss handlers; AtherAlertBoxLambdas passes this content to
 * composableLambdaInstance to build its cached lambda.
 */
package com.obbetia.designsystem.components.common

import androidx.compose.runtime.Composable
import com.obbetia.designsystem.R

/**
 * Being an object, its content value is created once, on first access, and the same lambda is
 * reused afterwards.
 */
internal object ComposableSingletonsAtherAlertBoxKt1 {
    // Sample dual-button alert box with header, title, description and image.
    val content: @Composable () -> Unit = {
        AtherAlertBox(
            headerData = HeaderData(headerText = "Header", true),
            showHeader = true,
            dialogBoxData = DialogBoxData(
                title = "Title",
                description = "Description",
                image = R.drawable.tpms_image,
            ),
            buttonConfiguration = ButtonConfiguration(
                buttonMode = ButtonMode.DUAL,
                primaryButtonText = "Action 1",
                secondaryButtonText = " Action 2"
            ),
            onClickPrimary = {},
            onClickSecondary = {},
            onDialogDismiss = {}
        )
    }
}
