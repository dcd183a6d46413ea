/*
 * Process-wide singleton that holds the token and listener. init must run first; until then
 * scanListeners is null and calls made through it with ?. do nothing.
 */
package com.midetia.scancharge.utils

import com.midetia.scancharge.interfaces.ScanListeners

object ScanService {
    var token: String = ""
    var scanListeners: ScanListeners? = null

    fun init(
        token: String,
        scanListeners: ScanListeners,
    ) {
        this.token = token
        this.scanListeners = scanListeners
    }
}
