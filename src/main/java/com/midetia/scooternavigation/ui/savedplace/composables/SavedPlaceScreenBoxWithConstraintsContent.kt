package com.midetia.scooternavigation.ui.savedplace.composables

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.obbetia.designsystem.components.bottomsheets.AtherBottomSheetScaffold
import com.obbetia.designsystem.components.bottomsheets.BottomSheetScaffoldOption
import com.midetia.scooternavigation.ui.savedplace.SavedPlaceContract

class SavedPlaceScreenBoxWithConstraintsContent(
    private val scaffoldState: BottomSheetScaffoldState,
    private val state: SavedPlaceContract.State,
    private val onEventSent: (SavedPlaceContract.Event) -> Unit,
    private val isEditable: Boolean,
) {

    /**
     * This is an extension on BoxWithConstraintsScope, so it must be called inside a
     * BoxWithConstraints to read its height constraints.
     */
    @Composable
    fun BoxWithConstraintsScope.Content() {
        // constraints.maxHeight is in pixels, so it is converted with the current density to dp
        // before the 100dp margin is subtracted.
        val screenHeight = with(LocalDensity.current) { constraints.maxHeight.toDp() }

        AtherBottomSheetScaffold(
            topBar = { SavedPlaceScreenColumnContent(state, onEventSent, isEditable) },
            // The sheet body is limited to the available height minus a fixed 100dp margin
            sheetContent = { SavedPlaceBottomSheetContent(state, screenHeight - 100.dp, onEventSent) },
            scaffoldState = scaffoldState,
            option = remember {
                // Remembered without keys, so the same option instance is kept across
                // recompositions. The sheet can only be moved by the screen, not swiped.
                BottomSheetScaffoldOption(
                    sheetSwipeEnabled = false,
                )
            },
            content = { padding -> SavedPlaceScreenContent(state, isEditable, onEventSent)(padding) }
        )
    }


}
