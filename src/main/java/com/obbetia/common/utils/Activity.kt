/*
 * Extension helpers that find a view's hosting Activity and check how an Activity was launched.
 */
package com.obbetia.common.utils

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY
import android.view.View

val Activity.isLaunchedFromHistory: Boolean
    get() = this.intent.flags and FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY == FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY

fun View.getActivity(): Activity? {
    var context = context
    // Unwraps the context chain through baseContext until an Activity appears, returning null once
    // a non-wrapper context is reached.
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}
