/*
 * Five charging modes, where DEFAULT alone is treated as not charging.
 */
package com.obbetia.home.model

enum class ChargingState {
    DEFAULT,
    CHARGING,
    FAST,
    OPTIMISE,
    PAUSED
}
