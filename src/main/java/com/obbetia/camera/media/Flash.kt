package com.obbetia.camera.media

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Flash setting of the camera.
 */
@Parcelize
enum class Flash : Parcelable {
    /**
     * Disabled is distinct from Off; order and names matter because the value is parcelled.
     */
    Disabled,
    On,
    Off,
    Auto
}
