/*
 * Data-binding adapter that sets a TextView's text from the string resource id bound to
 * dialogTitle. An id that does not resolve makes getString throw.
 */
package com.midetia.sharedmodule.bindingAdapter

import android.widget.TextView

import androidx.databinding.BindingAdapter

import kotlin.jvm.JvmStatic

object CustomDialogBindingAdapter {

    @JvmStatic
    @BindingAdapter("dialogTitle")
    fun setDialogTitle(view: TextView, text: Int) {
        view.text = view.context.getString(text)
    }
}
