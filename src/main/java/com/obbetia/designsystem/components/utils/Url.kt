/*
 * Holds one image URL constant, shared as a compile-time value.
 */
package com.obbetia.designsystem.components.utils

object Url {
    const val LEV_AC_IMG_URL = "https://cdn-stage.example/ios/ci/anc_charger.png"
}
