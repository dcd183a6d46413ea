/*
 * Three gain levels for phone calls, declared from lowest to highest.
 */
package com.zalnelia.bluconnect.data

enum class PhoneCallGainLevelOptions {
    LOW,
    MEDIUM,
    HIGH
}
