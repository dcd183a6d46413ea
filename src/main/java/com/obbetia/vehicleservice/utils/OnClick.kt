package com.obbetia.vehicleservice.utils

/**
 * OnClick interface to return the click event of the button.
 */
interface OnClick {
    /**
     * type names which view or action was clicked.
     */
    fun onClickView(type:String)
}
