/*
 * Tells PermissionDialog callbacks which kind of prompt was shown.
 */
package com.obbetia.common.utils

enum class PermissionDialogType {
    RATIONALE,
    SETTINGS
}
