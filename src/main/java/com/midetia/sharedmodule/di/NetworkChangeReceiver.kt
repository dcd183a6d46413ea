/*
 * Declares a broadcast receiver whose onReceive does nothing, so any broadcast delivered to it is
 * ignored.
 */
package com.midetia.sharedmodule.di

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class NetworkChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
    }
}
