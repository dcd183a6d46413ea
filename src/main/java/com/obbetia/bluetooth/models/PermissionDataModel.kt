/*
 * Immutable value holding one permission's type, display text, icon and status flags.
 */
package com.obbetia.bluetooth.models

/**
 * All three Boolean flags default to false when omitted.
 */
data class PermissionDataModel(
    val permissionType: Int, val permissionTitle: String, val permissionDescription: String,
    val icon: Int, val isGranted: Boolean = false, val isPermissionAsked: Boolean = false,
    val isEnabled: Boolean = false
)
