/*
 * Defines the two selectable equalizer options: regular or bass boost.
 */
package com.zalnelia.bluconnect.data

enum class EqualizerPreferenceOption {
    REGULAR,
    BASS_BOOST
}
