/*
 * Lists six button actions as plain enum entries with no data.
 */
package com.midetia.sharedmodule.utils

enum class ButtonClick {
    OK,
    CANCEL,
    CLOSE,
    LOGIN,
    PROCEED_TO_PAYMENT,
    CONTINUE
}
