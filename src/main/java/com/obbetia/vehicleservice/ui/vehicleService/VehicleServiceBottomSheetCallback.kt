/*
 * Logs one analytics event when the bottom sheet settles in the expanded state and another when it
 * settles collapsed. Any other state, such as dragging, settling or hidden, logs nothing.
 */
package com.obbetia.vehicleservice.ui.vehicleService

import android.view.View

import com.obbetia.firebase.analytics.logAnalyticEvent

import com.google.android.material.bottomsheet.BottomSheetBehavior

class VehicleServiceBottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when(newState) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                logAnalyticEvent("vs_card_swiped_up")
            }
            BottomSheetBehavior.STATE_COLLAPSED -> {
                logAnalyticEvent("vs_card_swiped_down")
            }
        }
    }

    /**
     * Slide progress is deliberately ignored, so only the two settled states produce events.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
