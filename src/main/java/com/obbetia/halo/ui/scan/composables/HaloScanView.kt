/*
 * Renders a scan screen with a two-option selector, a picture and instructions at the top, and a
 * connect button with a tappable link text at the bottom. One remembered index holds the selected
 * option. It chooses the picture and which link the link-text event carries. The view performs no
 * actions itself: each user action is forwarded to the caller through onEvent as a contract event.
 * The preview wraps the view in the app theme with a no-op handler.
 */
package com.obbetia.halo.ui.scan.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import com.obbetia.common.utils.isEnabled
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.AtherSelectableItemSwitch
import com.obbetia.designsystem.components.common.ButtonOptions
import com.obbetia.designsystem.components.common.ButtonSize
import com.obbetia.designsystem.components.common.SelectableItem
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.halo.R
import com.obbetia.halo.ui.scan.HaloScanContract

@Composable
fun HaloScanView(
    modifier: Modifier, onEvent: (HaloScanContract.Event) -> Unit
) {
    // Index of the selected option: 0 for the first item and 1 for the second. remember keeps it
    // across recompositions but not after the view leaves composition. It starts at 0 to match
    // initialSelection below.
    var state by remember { mutableIntStateOf(0) }
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(AtherSpacing.medium),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Order matters here. The switch reports positions in this list, and the checks below
            // treat position 0 as the first entry and any other value as the second.
            val items = listOf(
                SelectableItem(stringResource(R.string.halo)),
                SelectableItem(stringResource(R.string.halo_bit)),
            )
            // initialSelection must equal the starting value of state, or the highlighted option
            // and the picture disagree until the first tap.
            AtherSelectableItemSwitch(
                options = items,
                values = PaddingValues(AtherSpacing.medium, AtherSpacing.small),
                initialSelection = 0
            ) { index, _ ->
                state = index
                // state is assigned first, so the event is built from the newly tapped index. The
                // event carries the negation of isEnabled() on that index.
                onEvent(HaloScanContract.Event.SelectedHalo(!state.isEnabled()))
            }

            VerticalSpacer(height = AtherSpacing.xxHuge)

            // The picture is decorative, so it has a null description. State 0 picks the gray
            // picture and any other value picks the second one. An aspect ratio of 65/48 means a
            // 325-wide image is drawn 240 tall.
            Image(
                painter = painterResource(id = if (state == 0) R.drawable.img_halo_pro_gray else R.drawable.img_halo_bit),
                contentDescription = null,
                modifier = Modifier.aspectRatio(65 / 48f)
            )

            VerticalSpacer(height = AtherSpacing.xHuge)

            Text(
                text = stringResource(id = R.string.turn_on_helmet),
                style = AtherTypography.title3Med,
            )

            VerticalSpacer(height = AtherSpacing.medium)

            Text(
                text = stringResource(id = R.string.long_press_the_side_button_to_turn_on_halo),
                textAlign = TextAlign.Center,
                style = AtherTypography.body2Reg,
            )
        }

        // This is the bottom group. SpaceBetween on the outer column pushes it to the bottom edge
        // while the first group stays at the top.
        Column(
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Buttons
            AtherButtons.Button(
                Modifier.fillMaxWidth(),
                stringResource(R.string.connect),
                ButtonOptions(buttonSize = ButtonSize.LARGE)
            ) {
                // This only reports the click. Any connecting is up to whoever handles the event.
                onEvent(HaloScanContract.Event.OnConnectClicked)
            }

            VerticalSpacer(height = AtherSpacing.large)

            Text(
                text = stringResource(id = R.string.don_t_have_an_halo_know_more),
                textDecoration = TextDecoration.Underline,
                style = AtherTypography.body3Med,
                modifier = Modifier.clickable {
                    // The link is chosen at click time from the current state: 0 sends the first
                    // product page and any other index sends the second.
                    onEvent(
                        HaloScanContract.Event.OnKnowMoreClicked(
                            if (state == 0) {
                                "https://shop.helmetstore.example/products/smart-helmets-products-halo"
                            } else "https://shop.helmetstore.example/products/smart-helmets-products-halo-bit"
                        )
                    )
                })
        }
    }
}

@Preview(device = "id:pixel_8a")
@Composable
private fun HaloScanPreview() {
    AppTheme {
        // The handler is empty, so taps in the preview change only the local index and the
        // picture.
        HaloScanView(modifier = Modifier, onEvent = {})
    }
}
