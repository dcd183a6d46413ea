package com.obbetia.mytickets.utils

import androidx.annotation.DrawableRes

/**
 * One row of the attachment picker sheet: its icon (none when null) and label.
 */
data class ImagePickerPopupListItem(
    @DrawableRes val resId: Int?,
    val buttonText: String
)
