package com.midetia.sharedmodule.utils

import android.content.Context
import com.midetia.sharedmodule.network.helpers.NetworkHelper

/**
 * True when the device has a usable network transport.
 */
@JvmName("isInternetConnectedOf")
fun isInternetConnected(context: Context): Boolean = NetworkHelper(context).hasTransportCapabilities()

val Context.isInternetConnected: Boolean
    get() = isInternetConnected(this)
