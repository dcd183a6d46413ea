/*
 * Callback giving a clicked item's type string and optional value.
 */
package com.obbetia.vehicleservice.utils

interface OnClickView {
    fun onClickView(type:String,value: Any?)
}
