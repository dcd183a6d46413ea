/*
 * Keeps the server URL parts, source app name and log switch in a persistent Settings store.
 * Readers fall back to an empty string or false, so setServerURL must run before baseURL or
 * sourceApp give real values.
 */
package com.midetia.cosmopolitan.helpers

import com.midetia.cosmopolitan.constants.SourceApp
import com.russhwolf.settings.Settings

public object ServerURL {
    private val settings: Settings = Settings()
    public fun setServerURL(baseURL: String, v1Route: String, v2Route: String, sourceApp: SourceApp) {
        // set the server URL to the Cosmopolitan
        settings.putString("BaseURL", baseURL)
        settings.putString("V1Route", v1Route)
        settings.putString("V2Route", v2Route)
        // Only the enum constant's name is stored, so sourceApp returns it as a plain String.
        settings.putString("SourceAppCosmo", sourceApp.name)
    }

    public val baseURL: String get() {
        return settings.getString("BaseURL", defaultValue = "")
    }

    public val sourceApp: String get() {
        return settings.getString("SourceAppCosmo", defaultValue = "")
    }

    public fun printLogs(print: Boolean) {
        settings.putBoolean("cosmo_print_logs", print)
    }

    public fun shouldPrintLogs(): Boolean {
        return settings.getBoolean("cosmo_print_logs", defaultValue = false)
    }
}
