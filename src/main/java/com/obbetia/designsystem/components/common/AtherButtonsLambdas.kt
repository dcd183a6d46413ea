/*
 * Builds a preview-style catalogue of the AtherButtons components as one composable lambda that
 * stacks 19 buttons in a white column. The first six are TextButtons: three sizes of the default
 * type, then the same three sizes as links. The remaining 13 are Buttons grouped by size, in the
 * order LARGE, MEDIUM and SMALL. Each group mixes OUTLINE and FILLED types, with and without
 * leading and trailing icons. The lambda holds no state, and every onClick handler is empty, so
 * clicking any button does nothing.
 */
package com.obbetia.designsystem.components.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.obbetia.designsystem.R
import com.obbetia.designsystem.theme.AtherColorTokens

internal val allButtonVariants: @Composable () -> Unit = {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .background(Color.White)
            .wrapContentSize()
    ) {
        // Only buttonSize is set here, so these three buttons show whatever default buttonType
        // TextButtonOptions carries. The link variants below set their type explicitly.
        AtherButtons.TextButton(
            text = "Small Text Button",
            options = TextButtonOptions(buttonSize = ButtonSize.SMALL),
            onClick = {
            }
        )
        HorizontalSpacer(5.dp)
        AtherButtons.TextButton(
            text = "Medium Text Button",
            options = TextButtonOptions(buttonSize = ButtonSize.MEDIUM),
            onClick = {
            }
        )
        HorizontalSpacer(5.dp)
        AtherButtons.TextButton(
            text = "Large Text Button",
            options = TextButtonOptions(buttonSize = ButtonSize.LARGE),
            onClick = {
            }
        )
        // No spacer precedes this call, so the link group sits directly after "Large Text Button".
        // The same happens at the start of each later group.
        AtherButtons.TextButton(
            text = "Small Link Button",
            options = TextButtonOptions(
                buttonSize = ButtonSize.SMALL,
                buttonType = TextButtonType.LINK_BUTTON
            ),
            onClick = {
            }
        )
        HorizontalSpacer(5.dp)
        AtherButtons.TextButton(
            text = "Medium Link Button",
            options = TextButtonOptions(
                buttonSize = ButtonSize.MEDIUM,
                buttonType = TextButtonType.LINK_BUTTON
            ),
            onClick = {
            }
        )
        HorizontalSpacer(5.dp)
        AtherButtons.TextButton(
            text = "Large Link Button",
            options = TextButtonOptions(
                buttonSize = ButtonSize.LARGE,
                buttonType = TextButtonType.LINK_BUTTON
            ),
            onClick = {
            }
        )
        // This is the only variant that passes subText. It pairs an outline border in
        // Stroke.primaryDark with a transparent background.
        AtherButtons.Button(
            text = "Large Button Label",
            subText = "Sub text for the button description",
            options = ButtonOptions(
                buttonSize = ButtonSize.LARGE,
                buttonType = ButtonType.OUTLINE,
                borderColor = AtherColorTokens.Stroke.primaryDark,
                backgroundColor = Color.Transparent
            ),
            onClick = {
            }
        )
        // The options match the previous button exactly but omit subText, so the two render side
        // by side as a with and without comparison.
        AtherButtons.Button(
            text = "Large Button Label 1",
            options = ButtonOptions(
                buttonSize = ButtonSize.LARGE,
                buttonType = ButtonType.OUTLINE,
                borderColor = AtherColorTokens.Stroke.primaryDark,
                backgroundColor = Color.Transparent
            ),
            onClick = {
            }
        )
        HorizontalSpacer(5.dp)
        // Only this variant passes isLoading, and it passes false. For the FILLED type, the stroke
        // token is supplied as backgroundColor, and no borderColor is given.
        AtherButtons.Button(
            text = "Large Button Label 2",
            options = ButtonOptions(
                buttonSize = ButtonSize.LARGE,
                buttonType = ButtonType.FILLED,
                backgroundColor = AtherColorTokens.Stroke.primaryDark,
                isLoading = false,
            ),
            onClick = {
            }
        )
        HorizontalSpacer(5.dp)
        // Outline variant with both icon ids set.
        AtherButtons.Button(
            text = "Large Button Label 3",
            options = ButtonOptions(
                buttonSize = ButtonSize.LARGE,
                buttonType = ButtonType.OUTLINE,
                borderColor = AtherColorTokens.Stroke.primaryDark,
                backgroundColor = Color.Transparent,
                trailingIcon = R.drawable.ic_search_20,
                leadingIcon = R.drawable.ic_search_20
            ),
            onClick = {
            }
        )
        HorizontalSpacer(5.dp)
        // This is the filled counterpart of the outline button above it. The same drawable,
        // ic_search_20, is used for both the leading and trailing icons.
        AtherButtons.Button(
            text = "Large Button Label 4",
            options = ButtonOptions(
                buttonSize = ButtonSize.LARGE,
                buttonType = ButtonType.FILLED,
                backgroundColor = AtherColorTokens.Stroke.primaryDark,
                trailingIcon = R.drawable.ic_search_20,
                leadingIcon = R.drawable.ic_search_20
            ),
            onClick = {
            }
        )
        // The MEDIUM group is labelled "Default" in its text and has four variants: outline,
        // filled, outline with icons and filled with icons.
        AtherButtons.Button(
            text = "Default Button Label 1",
            options = ButtonOptions(
                buttonSize = ButtonSize.MEDIUM,
                buttonType = ButtonType.OUTLINE,
                borderColor = AtherColorTokens.Stroke.primaryDark,
                backgroundColor = Color.Transparent,
            ),
            onClick = {

            }
        )
        HorizontalSpacer(5.dp)
        AtherButtons.Button(
            text = "Default Button Label 2",
            options = ButtonOptions(
                buttonSize = ButtonSize.MEDIUM,
                buttonType = ButtonType.FILLED,
                backgroundColor = AtherColorTokens.Stroke.primaryDark,
            ),
            onClick = {
            }
        )
        HorizontalSpacer(5.dp)
        // The trailing commas after the icon arguments are allowed by Kotlin and do not change the
        // call.
        AtherButtons.Button(
            text = "Default Button Label 3",
            options = ButtonOptions(
                buttonSize = ButtonSize.MEDIUM,
                buttonType = ButtonType.OUTLINE,
                borderColor = AtherColorTokens.Stroke.primaryDark,
                backgroundColor = Color.Transparent,
                trailingIcon = R.drawable.ic_search_20,
                leadingIcon = R.drawable.ic_search_20,
            ),
            onClick = {
            }
        )
        HorizontalSpacer(5.dp)
        AtherButtons.Button(
            text = "Default Button Label 4",
            options = ButtonOptions(
                buttonSize = ButtonSize.MEDIUM,
                buttonType = ButtonType.FILLED,
                backgroundColor = AtherColorTokens.Stroke.primaryDark,
                trailingIcon = R.drawable.ic_search_20,
                leadingIcon = R.drawable.ic_search_20,
            ),
            onClick = {
            }
        )
        // The SMALL group repeats the four medium combinations in a different order: outline,
        // outline with icons, filled, then filled with icons.
        AtherButtons.Button(
            text = "Small Button Label 1",
            options = ButtonOptions(
                buttonSize = ButtonSize.SMALL,
                buttonType = ButtonType.OUTLINE,
                borderColor = AtherColorTokens.Stroke.primaryDark,
                backgroundColor = Color.Transparent,
            ),
            onClick = {

            }
        )
        HorizontalSpacer(5.dp)
        AtherButtons.Button(
            text = "Small Button Label 2",
            options = ButtonOptions(
                buttonSize = ButtonSize.SMALL,
                buttonType = ButtonType.OUTLINE,
                borderColor = AtherColorTokens.Stroke.primaryDark,
                backgroundColor = Color.Transparent,
                trailingIcon = R.drawable.ic_search_20,
                leadingIcon = R.drawable.ic_search_20,
            ),
            onClick = {
            }
        )
        HorizontalSpacer(5.dp)
        AtherButtons.Button(
            text = "Small Button Label 3",
            options = ButtonOptions(
                buttonSize = ButtonSize.SMALL,
                buttonType = ButtonType.FILLED,
                backgroundColor = AtherColorTokens.Stroke.primaryDark,
            ),
            onClick = {

            }
        )
        HorizontalSpacer(5.dp)
        // This is the last item in the column. No spacer follows it, so the column ends at this
        // button's bottom edge.
        AtherButtons.Button(
            text = "Small Button Label 4",
            options = ButtonOptions(
                buttonSize = ButtonSize.SMALL,
                buttonType = ButtonType.FILLED,
                backgroundColor = AtherColorTokens.Stroke.primaryDark,
                trailingIcon = R.drawable.ic_search_20,
                leadingIcon = R.drawable.ic_search_20,
            ),
            onClick = {
            }
        )
    }
}
