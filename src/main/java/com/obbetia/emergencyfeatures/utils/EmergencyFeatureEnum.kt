package com.obbetia.emergencyfeatures.utils

/**
 * Which control of the emergency guideline screen was clicked.
 */
enum class EmergencyFeatureEnum {
    BACK_BUTTON,
    SUPPORT_CALL
}
