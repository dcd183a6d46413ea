package com.obbetia.connectedplatformlib.helpers

/**
 * Base URL of the connected-platform API and the logging switch; both are set by the host app.
 */
object ServerURL {
    private var baseURL: String = ""

    /** Whether printLogs writes log lines. */
    var printLogs: Boolean = false
        private set

    fun setServerURL(baseURL: String) {
        this.baseURL = baseURL
    }

    /** Empty until setServerURL has been called. */
    fun getBaseURL(): String = baseURL

    fun printLogs(showLogs: Boolean) {
        printLogs = showLogs
    }
}
