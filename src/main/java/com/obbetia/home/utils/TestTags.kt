/*
 * Defines string tags that identify home elements such as the sync time, info tiles and battery
 * bar.
 */
package com.obbetia.home.utils

object TestTags {
    const val SYNC_TIME = "SyncTime"
    const val INFO_TILES = "InfoTiles"
    const val WIDGET_X_ACTION_ICON = "WidgetXActionIcon"
    const val BATTERY_BAR = "BatteryBar"
    const val RANGE_MODE = "RangeMode"
}
