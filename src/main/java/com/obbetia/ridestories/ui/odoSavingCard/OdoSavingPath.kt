/*
 * Pairs each of two entries with a fixed English phrase held in path.
 */
package com.obbetia.ridestories.ui.odoSavingCard

enum class OdoSavingPath(val path: String) {
    SAVING("You saved"), ODO("You travelled")
}
