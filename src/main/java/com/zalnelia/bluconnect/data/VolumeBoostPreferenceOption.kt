/*
 * Volume boost choices, declared from EASY_ON_EAR to HIGH_OUTPUT, with ordinals 0 to 2.
 */
package com.zalnelia.bluconnect.data

enum class VolumeBoostPreferenceOption {
    EASY_ON_EAR,
    BALANCED,
    HIGH_OUTPUT
}
