package com.obbetia.common.utils

import android.view.View
import androidx.core.view.ViewCompat

/**
 * Haptic feedback through ViewCompat, which maps newer constants to older ones on old devices.
 */
fun View.performHapticFeedbackCompact(hapticFeedbackType: Int): Boolean =
    ViewCompat.performHapticFeedback(this, hapticFeedbackType)

@JvmName("performHapticFeedbackCompactOn")
fun performHapticFeedbackCompact(view: View, type: Int): Boolean =
    view.performHapticFeedbackCompact(type)
