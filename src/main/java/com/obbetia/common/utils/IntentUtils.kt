package com.obbetia.common.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import timber.log.Timber

/**
 * Singleton object providing utility functions for handling intents.
 */
object IntentUtils {

    /**
     * Launches WhatsApp with the provided contact number.
     *
     * @param context The context from which the function is called.
     * @param contactNumber The contact number to open in WhatsApp.
     */
    fun launchWhatsApp(context: Context, contactNumber: String) {
        try {
            // The number is inserted as given, so it must already be in the form the wa.me link
            // expects.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/$contactNumber"))
            // An exception such as no handler for the link is logged, and the call returns without
            // showing any message.
            context.startActivity(intent)
        } catch (e: Exception) {
            Timber.e(e) // Logs the exception
        }
    }

    /**
     * Launches the default phone dialer with the provided contact number.
     *
     * @param context The context from which the function is called.
     * @param contactNumber The contact number to dial.
     */
    fun launchDialer(context: Context, contactNumber: String) {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is required.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$contactNumber"))
            context.startActivity(intent)
        } catch (e: Exception) {
            Timber.e(e)// Logs the exception
        }
    }
}
