package com.obbetia.camera.media.helpers

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * The colour value of a colour resource.
 */
@ColorInt
fun color(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)
