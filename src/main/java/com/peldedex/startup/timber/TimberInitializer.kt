/*
 * Plants one Timber logging tree during androidx.startup initialization, with no initializer
 * dependencies.
 */
package com.peldedex.startup.timber

import android.content.Context
import androidx.startup.Initializer
import timber.log.Timber

class TimberInitializer : Initializer<Unit> {

    private var isDebug = false

    override fun create(context: Context) {
        // isDebug starts false, so CustomTree is planted unless that value changes.
        if (isDebug) {
            Timber.plant(Timber.DebugTree())
        } else {
            Timber.plant(CustomTree())
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return mutableListOf()
    }
}
