/*
 * Dialog content: title and description default empty, image drawable id defaults null.
 */
package com.obbetia.designsystem.components.common

import androidx.annotation.DrawableRes

data class DialogBoxData(
    val title: String = "",
    val description: String = "",
    @DrawableRes val image: Int? = null,
)
