/*
 * Holds fixed web addresses as compile-time constants.
 */
package com.obbetia.common.utils

object APP_URLS {
    const val ATHER_WEBSITE_URL = "https://www.vendor.example"
    const val KNOW_MORE_RAISE_REQUEST_URL = "https://forms.vendor.example/to/raise-request"
}
