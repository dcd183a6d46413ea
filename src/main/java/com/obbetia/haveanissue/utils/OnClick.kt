/*
 * Callback for click events identified only by a type string.
 */
package com.obbetia.haveanissue.utils

interface OnClick {
    fun onClickView(type: String)
}
