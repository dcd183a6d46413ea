package com.midetia.sharedmodule.config.listener

import android.view.View

/**
 * An interface to set dismiss listener to a GuideView.
 */
interface GuideListener {
    /**
     * Invoked when the guide view is dismissed.
     */
    fun onDismiss(view: View)
}
