/*
 * A Jetpack Compose screen for editing the auto-reply text used when a call is rejected. It seeds
 * a text field from the message stored through BLEAppManager and keeps the edited text and two
 * button-enable flags in remembered state. The flags are recomputed on every accepted edit. Reset
 * and Save only report events through onEvent, so storing or restoring the message happens in the
 * caller.
 */
package com.obbetia.bluetooth.ui.callreject.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.obbetia.base.BLEAppManager
import com.obbetia.bluetooth.ui.callreject.CallRejectContract
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.ButtonOptions
import com.obbetia.designsystem.components.common.ButtonType
import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

@Composable
public fun CallRejectView(
    modifier: Modifier = Modifier,
    state: CallRejectContract.State,
    onEvent: (CallRejectContract.Event) -> Unit
) {
    val ctx = LocalContext.current
    // The value is read again on each recomposition, but the remember below has no key, so it sets
    // the field only on first composition and later changes to the stored message do not replace
    // the user's text.
    val callRejectMessage: String = BLEAppManager.getCallRejectMessage(ctx)
    var rejectMessage: TextFieldValue by remember {
        mutableStateOf(TextFieldValue(callRejectMessage))
    }
    // Save starts disabled because the field starts out holding the stored message, which is the
    // value already saved.
    var enableSaveButton by remember { mutableStateOf(false) }
    // Reset starts enabled only when the stored message differs from callRejectMessageDefault; if
    // the stored text equals the default, it starts disabled.
    var enableResetButton by remember {
        mutableStateOf(
            BLEAppManager.getCallRejectMessage(ctx) != BLEAppManager.callRejectMessageDefault
        )
    }


    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "Set custom auto reply",
            style = AtherTypography.headline2Med,
        )
        Spacer(modifier = Modifier.height(16.dp))

        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(173.dp)
                .background(Color.White, RoundedCornerShape(12.dp))
        ) {
            Column(
                modifier = Modifier.background(Color.White)
            ) {
                // The cursor is black only while Save is enabled or the field is empty; otherwise
                // it is transparent, for example while the text still equals the stored message.
                TextField(
                    value = rejectMessage,
                    modifier = Modifier
                        .background(Color.White)
                        .fillMaxWidth(),
                    textStyle = AtherTypography.body2Reg.copy(background = Color.White),
                    onValueChange = {
                        // Reply text is limited to 92 characters
                        if (it.text.length <= 92) {
                            // Save is enabled only for text with at least one non-whitespace
                            // character that differs from the stored message. For example, if
                            // "Busy" is stored, typing "Busy" or "   " leaves it disabled.
                            enableSaveButton =
                                it.text.isNotEmpty() && !it.text.isBlank() && it.text != BLEAppManager.getCallRejectMessage(
                                    ctx
                                )

                            // Reset uses the Save rule plus one more condition: the text must also
                            // differ from callRejectMessageDefault, so typing exactly the default
                            // text disables Reset.
                            enableResetButton = it.text.isNotEmpty() && !it.text.isBlank() &&
                                    it.text != BLEAppManager.getCallRejectMessage(ctx) && it.text != BLEAppManager.callRejectMessageDefault

                            // This assignment only runs for edits of 92 characters or fewer. An
                            // edit or paste that would go past 92 is dropped whole, and the field
                            // keeps its previous value.
                            rejectMessage = it
                        }
                    },
                    colors = TextFieldDefaults.colors().copy(
                        disabledTextColor = Color.Transparent,
                        focusedContainerColor = Color.White,
                        unfocusedContainerColor = Color.White,
                        disabledContainerColor = Color.White,
                        errorContainerColor = Color.White,
                        cursorColor = if (enableSaveButton || rejectMessage.text.isEmpty()) Color.Black else Color.Transparent,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent,
                    )
                )
                // The fixed signature line is outside rejectMessage, so it is not counted toward
                // the limit and is not included in the saved text.
                Text(
                    text = "-Sent from My Ather",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 10.dp)
                        .background(Color.White),
                    style = AtherTypography.body2Reg.copy(
                        color =
                        Color(0xFF9A9DA1)
                    )
                )
                // The weighted spacer takes the card's leftover height, which is fixed at 173dp,
                // so the counter sits at the bottom of the card.
                Spacer(Modifier.weight(1f))

                // Shows the current length against the limit, for example "15/92" for a
                // fifteen-character reply.
                Text(
                    text = "${rejectMessage.text.length}/92",
                    modifier = Modifier.fillMaxWidth().padding(10.dp),
                    textAlign = TextAlign.Right,
                    style = AtherTypography.body2Reg.copy(
                        color =
                        Color(0xFF9A9DA1)
                    )
                )


            }
        }

        // Takes the remaining column height so the button row sits at the bottom of the screen.
        Spacer(Modifier.weight(1f))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The click handler checks enableResetButton again, so a click while the flag is false
            // sends nothing. The reset event carries no text, and the local field is not cleared
            // here.
            AtherButtons.Button(
                modifier = Modifier.weight(1f),
                text = "Reset",
                options = ButtonOptions(
                    buttonType = ButtonType.OUTLINE,
                    enabled = enableResetButton

                ),
                onClick = {
                    if (enableResetButton)
                        onEvent(CallRejectContract.Event.onResetClicked)
                }
            )
            HorizontalSpacer(width = AtherSpacing.small)
            // Save sends only the typed text, without the signature line, and only while the Save
            // flag is true.
            AtherButtons.Button(
                modifier = Modifier.weight(1f),
                text = "Save",
                options = ButtonOptions(
                    buttonType = ButtonType.FILLED,
                    enabled = enableSaveButton


                ),
                onClick = { if (enableSaveButton) onEvent(CallRejectContract.Event.onSaveClicked(rejectMessage.text)) }
            )
        }
    }
}
