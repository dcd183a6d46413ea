/*
 * Replaces a view's click listener with a SafeClickListener built from defaultInterval (500 unless
 * given), which passes the clicked view to onSafeClick.
 */
package com.midetia.sharedmodule.utils.extensions

import android.view.View

import com.midetia.sharedmodule.utils.SafeClickListener

fun View.throttleClick(defaultInterval: Int = 500, onSafeClick: (View) -> Unit) {
    this.setOnClickListener(SafeClickListener(defaultInterval) {
        onSafeClick(it)
    })
}
