package com.midetia.coffee.helpers

import com.midetia.coffee.constants.SourceApp
import com.russhwolf.settings.Settings

object ServerURL {

    private val settings: Settings = Settings()

    /**
     * Set all URL's Before calling it
     * 1. baseURL Path: BaseURL
     * 2. v1Route Path: V1Route
     * 3. v2Route Path: V2Route
     * 4. Source App Path: SourceAppCoffee
     * 5. Print Logs On/Off Coffee Internal Logs: coffee_print_logs
     */

    fun setServerURL(baseURL: String, v1Route: String, v2Route: String, sourceApp: SourceApp) {
        // Values are persisted in Settings, so they survive restarts and must be set before any
        // getter returns anything other than "".
        settings.putString("BaseURL", baseURL)
        settings.putString("V1Route", v1Route)
        settings.putString("V2Route", v2Route)
        // The enum name is stored, so renaming a SourceApp constant changes the stored value.
        settings.putString("SourceAppCoffee", sourceApp.name)
    }

    /**
     * Returns "" when setServerURL has never been called.
     */
    fun getBaseURL() = settings.getString("BaseURL", "")

    fun getV1Route() = settings.getString("V1Route", "")

    fun getV2Route() = settings.getString("V2Route", "")

    val sourceApp: String
        get() = settings.getString("SourceAppCoffee", "")

    fun printLogs(print: Boolean) = settings.putBoolean("coffee_print_logs", print)

    fun shouldPrintLogs() = settings.getBoolean("coffee_print_logs", false)
}
