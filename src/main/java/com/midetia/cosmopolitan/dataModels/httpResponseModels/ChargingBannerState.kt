/*
 * Defines four charging banner states: none, interrupted, restart and ongoing.
 */
package com.midetia.cosmopolitan.dataModels.httpResponseModels

enum class ChargingBannerState {
    NONE,
    INTERRUPTED,
    RESTART,
    ONGOING
}
