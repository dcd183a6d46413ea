/*
 * Wraps Material 3's BottomSheetScaffold with design-system defaults, taking colors, peek height,
 * swipe behaviour and sizing from a BottomSheetScaffoldOption. The sheet's target and current
 * values drive an optional scrim: when addScrim is set and the sheet is expanded or moving to or
 * from Expanded, a colored canvas fades in over the main content and touches on that content are
 * blocked. Keyboard visibility feeds a spring animation that changes the height of a fully
 * expanded sheet. Callers may pass their own scaffold state; the default one starts at
 * option.sheetValue.
 */
package com.obbetia.designsystem.components.bottomsheets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.obbetia.designsystem.components.utils.KeyboardState
import com.obbetia.designsystem.components.utils.gesturesDisabled
import com.obbetia.designsystem.components.utils.keyboardAsState
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.currentScreenHeight

/**
 * Parameter order matters because later defaults read option: sheetContentColor, contentColor and
 * the default scaffoldState all use it, so option must stay declared before them. The initial
 * sheet value is used only when the sheet state is created, so changing option.sheetValue
 * afterwards does not move the sheet.
 */
@Composable
fun AtherBottomSheetScaffold(
    modifier: Modifier = Modifier,
    dragHandle: @Composable (() -> Unit)? = { AtherBottomSheetDefaults.DragHandle() },
    topBar: @Composable (() -> Unit)? = null,
    sheetContent: @Composable ColumnScope.() -> Unit,
    shape: Shape = RoundedCornerShape(topStart = AtherSpacing.medium, topEnd = AtherSpacing.medium),
    option: BottomSheetScaffoldOption = remember { BottomSheetScaffoldOption() },
    sheetContentColor: Color = contentColorFor(option.sheetContainerColor),
    contentColor: Color = contentColorFor(option.containerColor),
    scaffoldState: BottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberStandardBottomSheetState(
            initialValue = option.sheetValue,
        )
    ),
    content: @Composable ((PaddingValues) -> Unit),
) {
    // The target value is where the sheet is heading, while the current value is where it last
    // settled. Checking both keeps the scrim up in both directions. For example, when dragging
    // from Expanded down to PartiallyExpanded, the target changes at once but the current value
    // stays Expanded until the sheet settles.
    val sheetValue = scaffoldState.bottomSheetState.targetValue
    val currentSheetValue = scaffoldState.bottomSheetState.currentValue
    // Keyed on all three inputs, so the flag is recomputed only when one of them changes.
    val shouldAddScrim = remember(option.addScrim, sheetValue, currentSheetValue) {
        option.addScrim && (sheetValue == SheetValue.Expanded || currentSheetValue == SheetValue.Expanded)
    }

    // Held as state so a keyboard change recomposes and re-targets the height animation below.
    val isKeyboardVisible by keyboardAsState()

    // Used only when shouldFullyExpand is set. The sheet takes 0.9 of the height normally and 0.83
    // while the keyboard is Opened, and the spring eases it between the two.
    val fullExpandRatio by animateFloatAsState(
        targetValue = if (isKeyboardVisible == KeyboardState.Opened) 0.83f else 0.9f,
        animationSpec = spring(dampingRatio = Spring.DampingRatioLowBouncy, stiffness = Spring.StiffnessMediumLow),
        label = ""
    )

    // Inside the sheet, the Column either fills fullExpandRatio of the height or is capped at 85%
    // of currentScreenHeight. Its nestedScroll interop connection lets scrolling cooperate with a
    // surrounding View hierarchy, and animateContentSize smooths height changes.
    BottomSheetScaffold(
        sheetContent = {
            Column(
                modifier = Modifier
                    .background(option.sheetContainerColor)
                    .nestedScroll(rememberNestedScrollInteropConnection())
                    .then(
                        if (option.shouldFullyExpand) Modifier.fillMaxHeight(fullExpandRatio)
                        else Modifier.heightIn(max = currentScreenHeight * 0.85f)
                    )
                    .animateContentSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = sheetContent,
            )
        },
        modifier = modifier,
        scaffoldState = scaffoldState,
        sheetPeekHeight = option.sheetPeekHeight,
        sheetShape = shape,
        sheetContainerColor = option.sheetContainerColor,
        sheetContentColor = sheetContentColor,
        sheetDragHandle = dragHandle,
        sheetSwipeEnabled = option.sheetSwipeEnabled,
        topBar = topBar,
        containerColor = option.containerColor,
        contentColor = contentColor,
        content = { paddingValues ->
            Box {
                // Uses the same condition as shouldAddScrim, so gestures on the main content are
                // off exactly while the scrim can be visible.
                Column(
                    modifier = Modifier.gesturesDisabled(option.addScrim && (sheetValue == SheetValue.Expanded || currentSheetValue == SheetValue.Expanded))
                ) {
                    content(paddingValues)
                }

                // Declared after the content inside the Box, so it draws on top of it.
                AnimatedVisibility(
                    visible = shouldAddScrim,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    // The draw block is empty because the canvas only provides a full-size surface
                    // for the scrim color.
                    Canvas(modifier = Modifier
                        .fillMaxSize()
                        .background(option.scrimColor)
                    ) { }
                }
            }
        },
    )
}

/**
 * Starts the sheet Expanded through option.sheetValue, which feeds the default scaffold state.
 */
@Preview(showBackground = true)
@Composable
private fun AtherBottomSheetScaffoldPreview() {
    AppTheme {
        AtherBottomSheetScaffold(
            sheetContent = {
                Text("This is the sheet content")
            },
            option = BottomSheetScaffoldOption(sheetValue = SheetValue.Expanded),
            content = {
                Text("This is the content")
            },
        )
    }
}
