/*
 * Click callback carrying a type string plus an optional value.
 */
package com.obbetia.haveanissue.utils

interface OnClickView {
    fun onClickView(type: String, value: Any?)
}
