package com.obbetia.home.ui.home.composables.rideStats

import android.graphics.Bitmap

import androidx.compose.runtime.MutableState

import com.obbetia.home.ui.home.HomeContract
import com.obbetia.maps.AtherMap
import com.obbetia.ridestories.utils.centerCrop

/**
 * Runs the map snapshot, recycles any previously shared bitmap and stores the new (cropped)
 * bitmap in [sharedBitmap]. Clears the loading state and opens the share dialog.
 */
internal fun recentRideCardViewSnapshot(
    atherMap: AtherMap,
    centerCropSize: Int,
    adjustFromTop: Int,
    adjustFromBottom: Int,
    onEventSent: (HomeContract.Event) -> Unit,
    sharedBitmap: MutableState<Bitmap?>,
    showShareDialog: MutableState<Boolean>,
) {
    // The callback runs later, when the snapshot is ready. The old bitmap is recycled before the
    // new one is stored, so only the latest snapshot stays held. A null bitmap leaves the state
    // null.
    atherMap.getMapSnapshot { bitmap ->
        sharedBitmap.value?.recycle()
        sharedBitmap.value = bitmap?.centerCrop(
            centerCropSize,
            adjustFromTop,
            adjustFromBottom,
        )

        // Loading is cleared and the dialog is opened even when the snapshot came back null.
        onEventSent(HomeContract.Event.ShowLoadingProgress(false))
        showShareDialog.value = true
    }
}
