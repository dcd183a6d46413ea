package com.peldedex.startup.timber

import android.util.Log
import timber.log.Timber

/**
 * The release tree: only warnings and errors reach the log.
 */
class CustomTree : Timber.Tree() {
    override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= Log.WARN

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        Log.println(priority, tag ?: "Ather", message)
    }
}
