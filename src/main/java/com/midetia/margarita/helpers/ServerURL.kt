/*
 * Persists the server base URL, two routes, the source app name and a log-printing flag in a
 * key-value Settings store. Each property reads its key afresh on every access, so values written
 * by setServerURL show up at once, and before any write each getter returns its default.
 */
package com.midetia.margarita.helpers

import com.midetia.margarita.constants.SourceApp
import com.russhwolf.settings.Settings

object ServerURL {

    private val settings: Settings = Settings()

    @Suppress("unused")
    fun setServerURL(
        baseURL: String,
        v1Route: String,
        v2Route: String,
        sourceApp: SourceApp
    ){
        settings.putString("BaseURL", baseURL)
        settings.putString("V1Route", v1Route)
        settings.putString("V2Route", v2Route)
        // Stores the enum constant's name, so sourceApp reads it back as a String rather than a
        // SourceApp.
        settings.putString("SourceAppMargarita", sourceApp.name)
    }

    val baseURL: String
        get() = settings.getString(key = "BaseURL", defaultValue = "")

    val v1Route: String
        get() = settings.getString(key = "V1Route", defaultValue = "")

    val v2Route: String
        get() = settings.getString(key = "V2Route", defaultValue = "")

    val sourceApp: String
        get() = settings.getString(key = "SourceAppMargarita", defaultValue = "")

    @Suppress("unused")
    fun printLogs(print: Boolean){
        settings.putBoolean(key = "margarita_print_logs", value = print)
    }

    fun shouldPrintLogs(): Boolean {
        return settings.getBoolean(key = "margarita_print_logs", defaultValue = false)
    }
}
