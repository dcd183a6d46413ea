/*
 * Holds constant strings for mailto, tel and web links; EMAIL takes two %s format arguments.
 */
package com.obbetia.common.utils

object URI {

    const val EMAIL = "mailto:%s?subject=%s"
    const val TELEPHONE = "tel:"
    const val ATHER_PRIVACY_POLICY = "https://www.vendor.example/app-privacy-policy"
    const val ATHER_USER_AGREEMENT = "https://app.vendor.example/buyer-agreement"
    const val WHATSAPP = "https://wa.me/"
}
