/*
 * Renders the body of a bottom sheet: a centred title, a full-width divider, a start-aligned
 * message, and a row of up to two buttons. The caller supplies all text and button styling through
 * BottomSheetWithTwoButtonViewData. Each button is drawn only when its text is non-empty. Taps are
 * passed back through one callback as a BottomSheetButtonViewClick value, so the caller can tell
 * the two buttons apart. A private preview shows sample data in light and dark themes.
 */
package com.obbetia.designsystem.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.ButtonOptions
import com.obbetia.designsystem.components.common.ButtonType
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherTypography

/**
 * The caller's modifier sets the outer size and placement. This composable adds only the surface
 * background, so the sheet container (such as a ModalBottomSheet) comes from the caller.
 */
@Composable
fun BottomSheetWithTwoButtons(
    modifier: Modifier,
    bottomSheetData: BottomSheetWithTwoButtonViewData,
    buttonOnClick: (BottomSheetButtonViewClick) -> Unit
) {
    Column(
        modifier = modifier
            .background(AtherColorTokens.Surface.Default.primaryLight),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title wraps its own height and is centred. The 16dp top padding is the only space
        // above it.
        Text(
            text = bottomSheetData.title,
            modifier = Modifier
                .wrapContentHeight()
                .padding(top = 16.dp),
            color = AtherColorTokens.Text.primaryOnLight,
            style = AtherTypography.headline1Med,
            textAlign = TextAlign.Center
        )

        VerticalSpacer(height = 24.dp)

        // The divider spans the full width and separates the title from the message.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(), thickness = 1.dp,
            color = AtherColorTokens.Background.neutral
        )

        // The message fills the width with 16dp side insets and is aligned to the start, unlike
        // the centred title.
        Text(
            text = bottomSheetData.content,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 16.dp, top = 12.dp, end = 16.dp),
            color = AtherColorTokens.Text.primaryOnLight,
            style = AtherTypography.body2Reg,
            textAlign = TextAlign.Start
        )

        // ConstraintLayout lays the buttons out in one row. It adds 24dp above them and 16dp at
        // the sides and bottom.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp)
        ) {

            // Destructuring createRefs() gives the two references the buttons use to constrain
            // against each other.
            val (firstButtonView, secondButtonView) = createRefs()

            // An empty firstBtnText skips the first button entirely. A tap on it reports
            // FIRST_BUTTON.
            if (bottomSheetData.firstBtnText.isNotEmpty()) {
                AtherButtons.Button(
                    modifier = Modifier
                        .fillMaxWidth()
                        .constrainAs(firstButtonView) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            bottom.linkTo(parent.bottom)
                            // The first button's end is tied to the second button's start. With
                            // fillToConstraints, its width is the space between those two anchors,
                            // so both buttons share the row width.
                            end.linkTo(secondButtonView.start)
                            width = Dimension.fillToConstraints
                        },
                    text = bottomSheetData.firstBtnText,
                    options = bottomSheetData.firstBtnOption,
                    onClick = { buttonOnClick.invoke(BottomSheetButtonViewClick.FIRST_BUTTON) }
                )
            }
            // This mirrors the first button: it is skipped when secondBtnText is empty, and a tap
            // reports SECOND_BUTTON.
            if (bottomSheetData.secondBtnText.isNotEmpty()) {
                AtherButtons.Button(
                    modifier = Modifier
                        .fillMaxWidth()
                        // Gap between the buttons only when the first one is shown
                        .padding(start = if (bottomSheetData.firstBtnText.isNotEmpty() == true) 12.dp else 0.dp)
                        .constrainAs(secondButtonView) {
                            top.linkTo(parent.top)
                            // The second button starts where the first ends. The 12dp start
                            // padding above only applies when the first button's text is
                            // non-empty.
                            start.linkTo(firstButtonView.end)
                            bottom.linkTo(parent.bottom)
                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints
                        },
                    text = bottomSheetData.secondBtnText,
                    options = bottomSheetData.secondBtnOption,
                    onClick = { buttonOnClick.invoke(BottomSheetButtonViewClick.SECOND_BUTTON) }
                )
            }
        }
        // This 8dp spacer adds to the ConstraintLayout's 16dp bottom padding, giving 24dp below
        // the buttons.
        VerticalSpacer(height = 8.dp)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@PreviewLightDark
@Composable
private fun BottomSheetWithTwoButtonsPreView() {
    val dialogState = rememberModalBottomSheetState(skipPartiallyExpanded = false)

    // Because the effect is keyed on Unit, show() runs once when the preview first composes and
    // does not run again on recomposition.
    LaunchedEffect(Unit) {
        dialogState.show()
    }

    AppTheme {
        BottomSheetWithTwoButtons(
            modifier = Modifier,
            bottomSheetData = BottomSheetWithTwoButtonViewData(
                title = "Warning",
                content = "Please select the reason and upload profile photo inorder to schedule the test drive",
                firstBtnText = "Confirm",
                secondBtnText = "Go Back",
                firstBtnOption = ButtonOptions(
                    backgroundColor = AtherColorTokens.Surface.Default.secondary,
                    contentColor = AtherColorTokens.Text.primaryOnLight,
                    buttonType = ButtonType.FILLED
                ),
                secondBtnOption = ButtonOptions(
                    backgroundColor = AtherColorTokens.Surface.Default.secondary,
                    contentColor = AtherColorTokens.Text.primaryOnDark,
                    buttonType = ButtonType.FILLED
                )
            ),
            buttonOnClick = { }
        )
    }
}
