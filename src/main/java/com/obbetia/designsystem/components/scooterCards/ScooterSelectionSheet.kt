/*
 * Shows a modal bottom sheet that lists scooters as cards, capped at 80% of the screen height. The
 * card whose display ID equals selectedScooterId is marked as selected. Each row pairs a
 * BasicScooterInfo with the name at the same index in scooterNamesList and an image looked up by
 * display ID. Tapping a card first passes the card's values to onScooterClicked, then animates the
 * sheet closed, and calls onDismissed once it is hidden.
 */
package com.obbetia.designsystem.components.scooterCards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.designsystem.components.bottomsheets.AtherModalBottomSheet
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import kotlinx.coroutines.launch

@Composable
fun ScooterSelectionSheet(
    sheetTitle: String,
    scooterList: List<BasicScooterInfo>,
    scooterImageList : Map<String,String>,
    scooterNamesList: List<String>,
    selectedScooterId: String,
    onScooterClicked: (String, String, String,String) -> Unit,
    onDismissed: () -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    val configuration = LocalConfiguration.current
    val sheetHeightFactor = 0.8
    // Example: on an 800dp-tall screen, 800 * 0.8 gives 640dp as the column's maximum height, and
    // longer content scrolls inside the LazyColumn.
    val maxHeight = (configuration.screenHeightDp * sheetHeightFactor).toFloat().dp
    // The same state object drives the sheet and the click handler below, so the handler hides
    // exactly this sheet and then reads its visibility.
    val sheetState = rememberModalBottomSheetState()

    AtherModalBottomSheet(
        onDismissRequest = onDismissed,
        modifier = Modifier,
        state = sheetState
    ) {
        Column(
            modifier = Modifier
                .heightIn(max = maxHeight)
                .background(AtherColorTokens.Surface.Default.PrimaryLight)
        ) {
            // Title row
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                Text(
                    text = sheetTitle,
                    textAlign = TextAlign.Center,
                    style = AtherTypography.Body1Med
                )
            }

            // Horizontal divider
            HorizontalDivider(
                modifier = Modifier.padding(top = AtherSpacing.XLarge, bottom = AtherSpacing.Large),
                color = AtherColorTokens.Stroke.PrimaryLight
            )

            // Scrollable scooter cards
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = AtherSpacing.Medium, end = AtherSpacing.Medium)
                    .testTag("scooter selection sheet")
            ) {
                itemsIndexed(scooterList) { index, scooterInfo ->
                    val vin = scooterInfo.vin
                    val registrationNumber = scooterInfo.registration
                    // Names are read by position, so scooterNamesList must hold at least as many
                    // entries as scooterList, in the same order; a shorter list throws
                    // IndexOutOfBoundsException for the extra rows.
                    val scooterName = scooterNamesList[index]
                    // Selection is matched on displayId, not vin: if no display ID equals
                    // selectedScooterId, no card is selected, and repeated display IDs mark every
                    // match.
                    val isScooterSelected = scooterInfo.displayId == selectedScooterId
                    val scooterDispId = scooterInfo.displayId
                    // Images are keyed by display ID; a missing key gives ScooterCard an empty
                    // string instead of null.
                    val scooterImage = scooterImageList.get(scooterInfo.displayId) ?: ""

                    ScooterCard(
                        name = scooterName,
                        vin = vin,
                        registrationNumber = registrationNumber,
                        isSelected = isScooterSelected,
                        scooterId = scooterDispId,
                        scooterImage =  scooterImage,
                        onScooterClicked = { vin, registrationNumber, scooterDispId,scooterDisplayName ->
                            onScooterClicked(vin, registrationNumber, scooterDispId,scooterDisplayName)
                            coroutineScope.launch {
                                // hide() suspends until the closing animation ends, and completes
                                // with an exception if it is cancelled.
                                sheetState.hide()
                            }.invokeOnCompletion {
                                // The completion handler runs whether hide finished or was
                                // cancelled, so this check calls onDismissed only when the sheet
                                // really ended up hidden.
                                if (!sheetState.isVisible) {
                                    onDismissed()
                                }
                            }
                        }
                    )
                    // Spacing is added after every card, including the last one.
                    VerticalSpacer(height = AtherSpacing.Medium)
                }
            }
        }
    }
}

// Preview for development only
@Preview
@Composable
private fun ScooterSelectionView() {
    // With empty inputs, the sheet shows only the title and divider above an empty list.
    ScooterSelectionSheet(
        "My scooters",
        emptyList(),
        emptyMap(),
        emptyList(),
        "",
        { _, _, _,_->},
        {}
    )
}
