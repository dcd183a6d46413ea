/*
 * When the user taps "got it", hides the no-internet bottom sheet, clears its visibility flag and
 * logs a CTA-click analytics event.
 */
package com.peldedex.ui.main

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

import com.obbetia.firebase.analytics.logAnalyticEvent
import com.peldedex.R

@OptIn(ExperimentalMaterial3Api::class)
suspend fun hideBottomSheetAndLogGotIt(
    sheetState: SheetState,
    activity: MainActivity,
    showNoInternetBottomSheet: MutableState<Boolean>
) {
    // hide() suspends until the animation ends, so if it is cancelled the flag and event below are
    // skipped.
    sheetState.hide()
    showNoInternetBottomSheet.value = false
    logAnalyticEvent(
        "btm_sheet_cta_clicked",
        customParam = hashMapOf("cta_type" to activity.getString(R.string.got_it))
    )
}
