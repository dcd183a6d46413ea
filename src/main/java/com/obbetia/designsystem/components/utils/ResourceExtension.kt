package com.obbetia.designsystem.components.utils

import android.content.Context
import androidx.compose.runtime.Composable

fun String.getDrawableResourceID(context: Context): Int? {

    val id = context.resources.getIdentifier(
        this, "drawable", context.packageName
    )

    // getIdentifier returns 0 when no drawable of this name exists in the app package, so 0 maps
    // to null.
    return if (id == 0) {
        null
    } else id
}

// Returns 0 when the name is null or no drawable with that name exists
@Composable
fun getImageResourceID(name: String?): Int = name?.getDrawableResourceID(getContext())
    ?: 0
