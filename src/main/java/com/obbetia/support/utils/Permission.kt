/*
 * Supplies the phone-call runtime permission as a one-item list, ready for a permission request.
 */
package com.obbetia.support.utils

import android.Manifest

fun requestCallPermission(): List<String> {
    return listOf(Manifest.permission.CALL_PHONE)
}
