/*
 * Enumerates two app types as plain entries with no data.
 */
package com.midetia.sharedmodule.utils

enum class AppTypeEnum {
    ATHER_APP,
    GRID_APP,
}
