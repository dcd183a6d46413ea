/*
 * Shows a modal alert dialog made of an optional header row, a content block (image, title,
 * description) and either one or two action buttons. AtherAlertBox wraps BasicAlertDialog and
 * stacks Headline, DialogContent and a button area in a Column, taking text, image and button mode
 * from HeaderData, DialogBoxData and ButtonConfiguration. The same onDialogDismiss callback
 * handles the system dismiss request (back press or outside tap) and the header close icon, so
 * every dismissal path ends in one place. A blank string removes its Text entirely instead of
 * leaving an empty padded row.
 */
package com.obbetia.designsystem.components.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties

import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

/**
 * BasicAlertDialog only reports dismiss requests and does not hide itself, so the caller must stop
 * composing AtherAlertBox when onDialogDismiss fires. The button callbacks do not close the dialog
 * either.
 */
@Composable
fun AtherAlertBox(
    headerData: HeaderData = HeaderData(),
    showHeader: Boolean = true,
    dialogBoxData: DialogBoxData = DialogBoxData(),
    buttonConfiguration: ButtonConfiguration,
    onClickPrimary: () -> Unit,
    onClickSecondary: () -> Unit = {},
    onDialogDismiss: () -> Unit = {},
) {
    // The background is applied before the padding, so the xLarge padding sits inside the rounded
    // surface. AtherRadius.medium is passed as the background's shape.
    BasicAlertDialog(
        onDismissRequest = onDialogDismiss,
        modifier = Modifier
            .fillMaxWidth()
            .background(
                AtherColorTokens.Surface.Default.primaryLight,
                AtherRadius.medium
            )
            .padding(AtherSpacing.xLarge),
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true)
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // When showHeader is false the whole row is skipped, including the close icon,
            // whatever headerData holds.
            if (showHeader) Headline(headerData.headerText, headerData.showCloseIcon, onDialogDismiss)
            DialogContent(
                dialogBoxData.title,
                dialogBoxData.description,
                dialogBoxData.image
            )
            when (buttonConfiguration.buttonMode) {
                ButtonMode.SINGLE -> SingleButton(
                    buttonConfiguration.primaryButtonText,
                    onClickPrimary
                )

                // In DUAL mode a blank secondaryButtonText renders no buttons at all. It does not
                // fall back to SingleButton, so the primary action is also absent.
                ButtonMode.DUAL -> if (buttonConfiguration.secondaryButtonText.isNotBlank())
                    DualButton(
                        primaryButtonText = buttonConfiguration.primaryButtonText,
                        secondaryButtonText = buttonConfiguration.secondaryButtonText,
                        onClickPrimary = onClickPrimary,
                        onClickSecondary = onClickSecondary,
                        buttonOrientation = buttonConfiguration.buttonOrientation,
                    )
            }
        }
    }
}

@Composable
fun Headline(
    headlineText: String,
    showCloseIcon: Boolean,
    onDialogDismiss: () -> Unit,
) {
    // The arrangement depends on which children exist. With both the text and the icon,
    // SpaceBetween puts the text at the left and the icon at the right. With only one of them,
    // that child is centred. For example, a blank headline with showCloseIcon true gives a centred
    // close icon.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(bottom = AtherSpacing.large),
        horizontalArrangement = if (headlineText.isNotBlank() && showCloseIcon) Arrangement.SpaceBetween else Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (headlineText.isNotBlank())
            Text(
                headlineText, color = AtherColorTokens.Text.primaryOnLight,
                style = AtherTypography.headline1Med,
            )
        if (showCloseIcon) {
            // Tapping the icon calls the same callback BasicAlertDialog uses for back press and
            // outside taps, so the caller sees one dismiss event whatever the source.
            val modifier = Modifier.noRippleClickable { onDialogDismiss() }
            Icon(
                painter = painterResource(R.drawable.ic_close_16),
                contentDescription = "close",
                modifier = modifier,
                tint = Color.Unspecified
            )
        }
    }
}

@Composable
fun DialogContent(title: String, description: String, @DrawableRes image: Int? = null) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // A null image id skips the image and its bottom padding. A non-null id must name a
        // drawable resource, because painterResource loads it directly.
        image?.let {
            Image(
                painter = painterResource(it),
                contentDescription = "dialog_box_image",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = AtherSpacing.large)
                    .align(alignment = Alignment.CenterHorizontally)
            )
        }
        // The copied styles replace the typography's line height with fixed 24.sp for the title
        // and 17.sp for the description, and they set the colour inside the style, not through a
        // Text parameter.
        if (title.isNotBlank())
            Text(
                title,
                modifier = Modifier.padding(bottom = AtherSpacing.large),
                style = AtherTypography.title3Med.copy(
                    color = AtherColorTokens.Text.primaryOnLight,
                    lineHeight = 24.sp
                )
            )
        if (description.isNotBlank())
            Text(
                description,
                modifier = Modifier.padding(bottom = AtherSpacing.large),
                style = AtherTypography.body3Reg.copy(
                    color = AtherColorTokens.Text.secondary,
                    lineHeight = 17.sp
                )
            )
    }
}

@Composable
fun SingleButton(buttonText: String, onClick: () -> Unit) {
    AtherButtons.Button(
        Modifier.fillMaxWidth(),
        buttonText,
        onClick = onClick
    )
}

@Composable
fun DualButton(
    primaryButtonText: String,
    secondaryButtonText: String,
    onClickPrimary: () -> Unit,
    onClickSecondary: () -> Unit,
    buttonOrientation: ButtonOrientation,
    primaryOutlined: Boolean = true,
) {
    // The filled and outlined styles swap between orientations. With primaryOutlined true, the
    // horizontal layout gives an outlined primary on the left and a filled secondary on the right.
    // The vertical layout gives a filled primary on top and an outlined secondary below. Setting
    // primaryOutlined to false flips both cases. AtherAlertBox never passes primaryOutlined, so it
    // always gets the default true.
    when (buttonOrientation) {
        ButtonOrientation.HORIZONTAL -> {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Each button has weight(1f), so the two buttons split the row width equally after
                // the small spacer's width is taken out.
                AtherButtons.Button(
                    modifier = Modifier.weight(1f),
                    text = primaryButtonText,
                    options = if (primaryOutlined) ButtonOptions(buttonType = ButtonType.OUTLINE) else ButtonOptions(
                        buttonType = ButtonType.FILLED
                    ),
                    onClick = onClickPrimary,
                )
                HorizontalSpacer(AtherSpacing.small)
                AtherButtons.Button(
                    modifier = Modifier.weight(1f),
                    text = secondaryButtonText,
                    options = if (primaryOutlined) ButtonOptions(buttonType = ButtonType.FILLED) else ButtonOptions(
                        buttonType = ButtonType.OUTLINE
                    ),
                    onClick = onClickSecondary
                )
            }
        }

        ButtonOrientation.VERTICAL -> {
            // In the vertical layout both buttons use fillMaxWidth, and the primary button is
            // placed first so that it sits above the secondary.
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                AtherButtons.Button(
                    modifier = Modifier.fillMaxWidth(),
                    text = primaryButtonText,
                    options = if (primaryOutlined) ButtonOptions(buttonType = ButtonType.FILLED) else ButtonOptions(
                        buttonType = ButtonType.OUTLINE
                    ),
                    onClick = onClickPrimary,
                )
                VerticalSpacer(AtherSpacing.small)
                AtherButtons.Button(
                    modifier = Modifier.fillMaxWidth(),
                    text = secondaryButtonText,
                    options = if (primaryOutlined) ButtonOptions(buttonType = ButtonType.OUTLINE) else ButtonOptions(
                        buttonType = ButtonType.FILLED
                    ),
                    onClick = onClickSecondary
                )
            }
        }
    }
}


@Preview(showBackground = true)
@Composable
private fun AtherDialogBoxPreview() {
    AppTheme {

    }
}
