package com.obbetia.camera.media

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Capture mode of the camera.
 */
@Parcelize
enum class Mode : Parcelable {
    /**
     * All allows both picture and video capture, unlike the single-mode entries.
     */
    All,
    Picture,
    Video
}
