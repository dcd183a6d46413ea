package com.zalnelia.bluconnect.data

/**
 * Names of the HS1 vitals stored per device; label is the stored key.
 */
enum class VitalsKey(val label: String) {
    POWER_CYCLE("power_cycle"),
    BATTERY_AT_POWER_UP("battery_at_power_up"),
    BATTERY_AT_POWER_DOWN("battery_at_power_down"),
    IDLE_TIME("idle_time"),
    MUSIC_ACTIVE_TIME("music_active_time"),
    PHONE_CALL_ACTIVE_TIME("phone_call_active_time"),
    TOTAL_RUNTIME("total_runtime"),
    BT_DROP("bt_drop"),
    BLE_DROP("ble_drop"),
    CHARGE_COUNT("charge_count"),
    CHARGE_DURATION("charge_duration"),
    START_CHARGE("start_charge"),
    END_CHARGE("end_charge"),
    BTN_ACTIONS("btn_actions"),
    VA_INVOCATION("va_invocation")
}
