/*
 * Mutable holder for update-video data; every field is nullable, and showVideo defaults to false
 * rather than null.
 */
package com.midetia.sharedmodule.data.model.otaUpdate

data class OTAVideoUpdate(
    var showVideo: Boolean? = false,
    var videoUrl: String? = null,
    var vehicleSoftwareVersion: String? = null,
    var description: String? = null
)
