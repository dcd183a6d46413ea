/*
 * Shows a modal bottom sheet with a centred title, a divider, a description and either one OK
 * button or an OK/Unpair pair, chosen by isConfirmation. Back press is turned off, and any dismiss
 * request shows the sheet again, so the buttons are what close it. Each button first passes a
 * Boolean to isConfirm and then starts the hide animation on the remembered coroutine scope, using
 * the sheet state that the sheet and the button handlers share.
 */
package com.obbetia.bluetooth.ui.pair.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import com.obbetia.designsystem.components.bottomsheets.AtherModalBottomSheet
import com.obbetia.designsystem.components.bottomsheets.AtherModalBottomSheetOptions
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.ButtonOptions
import com.obbetia.designsystem.components.common.ButtonType
import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PermissionBottomSheet(
    title: String,
    description: String,
    isConfirmation: Boolean = false,
    isConfirm: (Boolean) -> Unit
) {
    // show() and hide() are suspend functions, so the click and dismiss lambdas launch them on a
    // scope tied to this composable rather than calling them directly.
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState()
    // With shouldDismissOnBackPress false, the back key does not close the sheet.
    val bottomSheetOptions = AtherModalBottomSheetOptions(
        properties = ModalBottomSheetDefaults.properties(shouldDismissOnBackPress = false)
    )

    // A tap outside the sheet or a drag down asks to dismiss it, and this handler answers by
    // showing the sheet again rather than closing it.
    AtherModalBottomSheet(
        onDismissRequest = {
            scope.launch { sheetState.show() }
        },
        state = sheetState,
        options = bottomSheetOptions,
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .background(
                        color = Color.White
                    )
            ) {
                // fillMaxWidth lets TextAlign.Center centre the title across the sheet even though
                // the column aligns its children to the start.
                Text(
                    text = title,
                    textAlign = TextAlign.Center,
                    color = AtherColorTokens.Text.primaryOnLight,
                    style = AtherTypography.headline1Med,
                    modifier = Modifier.fillMaxWidth()
                )

                // The xLarge vertical padding puts equal space above and below the divider.
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = AtherSpacing.xLarge)
                )

                // The description stays start-aligned, inset by medium on both sides.
                Text(
                    text = description,
                    color = AtherColorTokens.Text.primaryOnLight,
                    style = AtherTypography.body2Reg,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AtherSpacing.medium)
                )

                // In confirmation mode OK reports false and Unpair reports true. Otherwise the
                // single OK button reports true, so a caller must read the Boolean according to
                // the mode it passed in.
                if (isConfirmation)
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = AtherSpacing.medium, vertical = AtherSpacing.xLarge)
                    ) {
                        // Both buttons have weight 0.5f, so they split equally whatever width is
                        // left after the spacer. isConfirm runs before hide() is launched, so the
                        // caller hears the choice before the sheet animates away.
                        AtherButtons.Button(
                            modifier = Modifier.weight(0.5f),
                            text = "OK",
                            options = ButtonOptions(
                                buttonType = ButtonType.OUTLINE
                            ),
                            onClick = {
                                isConfirm(false)
                                scope.launch { sheetState.hide() }
                            }
                        )
                        // The fixed small spacer sits between the two weighted buttons and is
                        // taken out before the weights divide the row.
                        HorizontalSpacer(width = AtherSpacing.small)
                        // The filled style marks Unpair as the main action, and it is the only
                        // button in this row that reports true.
                        AtherButtons.Button(
                            modifier = Modifier.weight(0.5f),
                            text = "Unpair",
                            options = ButtonOptions(
                                buttonType = ButtonType.FILLED
                            ),
                            onClick = {
                                isConfirm(true)
                                scope.launch { sheetState.hide() }
                            }
                        )
                    }
                else
                    AtherButtons.Button(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = AtherSpacing.medium, vertical = AtherSpacing.xLarge),
                        text = "OK",
                        options = ButtonOptions(
                            buttonType = ButtonType.FILLED
                        ),
                        onClick = {
                            isConfirm(true)
                            scope.launch { sheetState.hide() }
                        }
                    )
            }
        }
    )
}
