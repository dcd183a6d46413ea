/*
 * Sets a view's visibility to VISIBLE or GONE, and GONE also frees its layout space.
 * visibleIfTrueElseGone picks between the two by a flag. The overloads that take the view as an
 * argument get their own JVM names.
 */
package com.obbetia.vehicleservice.utils

import android.view.View

object ViewExtension {

    fun View.visible() {
        visibility = View.VISIBLE
    }

    fun View.gone() {
        visibility = View.GONE
    }

    /** The same, for callers that pass the view: ViewExtension.visible(view). */
    @JvmName("visibleView")
    fun visible(view: View) = view.visible()

    @JvmName("goneView")
    fun gone(view: View) = view.gone()

    fun View.visibleIfTrueElseGone(value : Boolean) {
        if (value) {
            this.visible()
        } else {
            this.gone()
        }
    }

}
