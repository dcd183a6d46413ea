/*
 * Wraps a single app version string as version details.
 */
package com.zalnelia.bluconnect.app.ble.usecase

data class HSIVersionDetails(
    val app: String
)
