package com.obbetia.halo.utils

/**
 * Strings read out by screen readers.
 */
object ContentDescription {
    // Accessibility content descriptions
    const val HALO_HELMET_IMAGE = "Halo Onboarding Image"
}
