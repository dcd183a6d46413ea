/*
 * Holds two module-internal URL constants, one for deletion and one for deactivation.
 */
package com.obbetia.account.utils

object PWA {
    // Deletion Url
    internal const val DELETION_URL = "https://subscriptions.vendor.example/delete"
    internal const val DEACTIVATION_URL = "https://subscriptions.vendor.example/deactivate"
}
