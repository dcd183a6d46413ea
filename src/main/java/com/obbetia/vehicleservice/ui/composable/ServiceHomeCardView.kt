/*
 * Draws a dismissible promotional card for vehicle service: a close icon at the top right, a
 * walking-person icon, a title, a grey description, a divider and a full-width green continue
 * button. The card holds no state of its own. Taps are forwarded to the two callbacks, so the
 * caller decides whether the card hides or navigates.
 */
package com.obbetia.vehicleservice.ui.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.ButtonOptions
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.vehicleservice.R

@Composable
fun ServiceHomeCardView(
    modifier: Modifier = Modifier,
    closeButtonClicked: () -> Unit,
    continueButtonClicked: () -> Unit,
) {
    // Modifiers apply in order, so any padding the caller adds in modifier sits outside the light
    // background rather than inside it.
    Column(
        modifier = modifier
            .background(AtherColorTokens.Surface.Default.primaryLight)
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // The padding wraps only the header and text block, which lets the divider below run edge
        // to edge.
        Column(modifier = Modifier.padding(horizontal = 20.dp, vertical = 12.dp)) {
            // top icon
            IconButton(
                onClick = closeButtonClicked,
                modifier = Modifier
                    .size(17.dp)
                    .padding(horizontal = 2.dp)
                    .align(
                        Alignment.End
                    )
            ) {
                // The button is 17dp wide with 2dp horizontal padding on each side, leaving 13dp
                // for this icon. Alignment.End pins it to the right of the padded column.
                Icon(
                    painterResource(R.drawable.ic_close),
                    contentDescription = stringResource(R.string.close)
                )
            }

            Spacer(modifier = Modifier.height(12.dp))

            // icon
            Icon(
                painterResource(R.drawable.person_walking),
                contentDescription = stringResource(R.string.person_walking_emoticon),
                modifier = Modifier.size(20.dp),
            )

            Spacer(modifier = Modifier.height(8.dp))

            // title
            Text(
                text = stringResource(R.string.self_drop_service_pop_up_text),
                style = AtherTypography.title3Med
            )

            Spacer(modifier = Modifier.height(16.dp))

            //  description
            Text(
                text = stringResource(R.string.service_pop_up_card_text),
                color = Color(0xFF7B7B7B),
                style = AtherTypography.body2Reg,
            )

            // This 4dp gap plus the column's 12dp bottom padding leaves 16dp between the
            // description and the divider.
            Spacer(modifier = Modifier.height(4.dp))
        }

        HorizontalDivider(
            thickness = 1.dp
        )

        // continue button
        Column(
            modifier = Modifier.padding(14.dp)
        ) {
            // The label comes from a string resource, and ButtonOptions overrides only the
            // background colour. fillMaxWidth stretches the button across the space left inside
            // the 14dp padding.
            AtherButtons.Button(
                Modifier.fillMaxWidth(),
                stringResource(com.obbetia.vehicleservice.R.string.continue_text_vs),
                options = ButtonOptions(
                    backgroundColor = Color(0xFF1FA133)
                )
            ) {
                // The trailing lambda is the button's click handler, and it calls the continue
                // callback each time the button is tapped.
                continueButtonClicked()
            }
        }

    }
}

@Preview
@Composable
private fun ServiceHomeCardPreview() {
    // The no-op lambdas let the card render in the preview, where taps do nothing.
    ServiceHomeCardView(closeButtonClicked = {}, continueButtonClicked = {})
}
