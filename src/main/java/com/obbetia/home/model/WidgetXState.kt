/*
 * Lists the widget states; four entries ending in _CHARGING parallel ChargingState's non-DEFAULT
 * modes.
 */
package com.obbetia.home.model

enum class WidgetXState {
    LOW_BATTERY,
    TPMS_NON_OPTIMUM,
    RIDING,
    READY,
    HOME,
    WORK,
    MOVEMENT_DETECTED,
    NORMAL_CHARGING,
    FAST_CHARGING,
    OPTIMISED_CHARGING,
    PAUSED_CHARGING,
    CHARGING_STOP,
    OUT_OF_SYNC,
    INCOGNITO
}
