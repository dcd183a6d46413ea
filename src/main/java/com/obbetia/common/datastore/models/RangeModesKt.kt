/*
 * Defines short mode codes and an extension that looks up a key's mode list, showing Eco as Smart
 * Eco when it is enabled and not charging.
 */
@file:JvmName("RangeModesKt")

package com.obbetia.common.datastore.models

const val MODE_ECO = "E"

const val MODE_RIDE = "R"

const val MODE_SPORT = "S"

const val MODE_WARP = "W"

const val MODE_ZIP = "Z"

const val MODE_WARP_PLUS = "W+"

const val MODE_SMART_ECO = "SE"

fun RangeModes.getRangeModeList(
    key: String,
    isSmartEcoEnabled: Boolean = false,
    isCharging: Boolean = false
): List<String>? {
    // The key is lowercased, so only lowercase map keys match, and an unknown key returns null.
    // The copy keeps replaceAll from changing the model's own list.
    val modeList = availableModes[key.lowercase()]?.toMutableList()
    // Eco is shown as Smart Eco only while not charging
    if (isSmartEcoEnabled && !isCharging) {
        modeList?.replaceAll {
            if (it == MODE_ECO) MODE_SMART_ECO else it
        }
    }
    return modeList
}
