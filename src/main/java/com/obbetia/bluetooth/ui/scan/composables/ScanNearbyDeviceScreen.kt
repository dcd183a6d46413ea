/*
 * Lays out a scan screen as one full-size column: an illustration, a title, an instruction string
 * from resources and a scrolling list of scooter entries beneath. The list content is fixed, with
 * five identical rows each holding a name, an address-style text and a divider. The function takes
 * no parameters or state, so it renders the same every time, and the preview below draws it
 * unchanged.
 */
package com.obbetia.bluetooth.ui.scan.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.obbetia.bluetooth.R
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherTypography

@Composable
fun ScanNearbyDeviceScreen() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Height is half of the column's available height, so on an 800dp-tall column the image
        // gets 400dp and the texts and list share the rest.
        Image(
            painter = painterResource(id = R.drawable.scan_nearby_device),
            contentDescription = "pair",
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.5f),
        )
        Text(
            text = "Advertising to your Scooter",
            style = AtherTypography.title2Med.copy(
                color = AtherColorTokens.Text.primaryOnLight
            ),
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 48.dp)
        )
        // Unlike the title, this text comes from string resources, so it follows the device
        // locale.
        Text(
            text = stringResource(R.string.turn_on_bt_on_dashboard),
            style = AtherTypography.headline2Reg.copy(
                color = AtherColorTokens.Text.primaryOnLight
            ),
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(vertical = 24.dp)
        )
        // Column measures its children in order, so fillMaxHeight here takes only the height left
        // after the image and both texts; that bound lets the list scroll within the screen rather
        // than needing unbounded height.
        LazyColumn(
            modifier = Modifier.fillMaxHeight(1.0f)
        ) {
            // Each of the five items emits three children (name, address text, divider), and the
            // item index is not used.
            items(count = 5) {
                Text(
                    text = "Scooter Name",
                    style = AtherTypography.headline2Reg.copy(
                        color = AtherColorTokens.Text.primaryOnLight,
                        textAlign = TextAlign.Center
                    ),
                    textAlign = TextAlign.Center
                )
                Text(
                    text = "XX:XX:XX:XX",
                    modifier = Modifier.padding(bottom = 12.dp),
                    style = AtherTypography.title2Med,
                    color = AtherColorTokens.Text.primaryOnLight,
                )
                HorizontalDivider(thickness = 0.5f.dp,modifier=Modifier.padding(horizontal=16.dp))

            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PrevScanNearbyDeviceScreen() {
    ScanNearbyDeviceScreen()
}
