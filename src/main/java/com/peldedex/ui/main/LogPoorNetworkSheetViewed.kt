/*
 * Logs one btm_sheet VIEWED analytics event with type Poor_network, and only while the sheet is
 * visible and the current sheet type is NO_INTERNET.
 */
package com.peldedex.ui.main

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.obbetia.firebase.analytics.EventType
import com.obbetia.firebase.analytics.logAnalyticEvent

@OptIn(ExperimentalMaterial3Api::class)
internal fun logPoorNetworkSheetViewed(
    sheetState: SheetState,
    bottomSheetType: MutableState<BottomSheetType?>
) {
    // Both checks must hold, so a hidden sheet or any other sheet type logs nothing.
    if (sheetState.isVisible && bottomSheetType.value ==
        BottomSheetType.NO_INTERNET
    ) {
        val params = hashMapOf<String, Any?>(
            "type" to "Poor_network"
        )
        logAnalyticEvent("btm_sheet", EventType.VIEWED, params)
    }
}
