/*
 * Holds a display name and an optional drawable resource id, where null means no icon.
 */
package com.obbetia.designsystem.components.common

import androidx.annotation.DrawableRes

data class SelectableItem(
    val name: String = "",
    @DrawableRes val iconRes: Int? = null
)
