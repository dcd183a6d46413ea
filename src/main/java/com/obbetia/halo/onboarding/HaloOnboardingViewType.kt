package com.obbetia.halo.onboarding

/**
 * Defines the different views available during the Halo onboarding flow.
 */
enum class HaloOnboardingViewType {
    /**
     * Reordering entries changes their ordinals, which matters if ordinals are stored or compared.
     */
    HALO_DETECTED,
    CHOOSE_STYLE,
    CONNECTED
}
