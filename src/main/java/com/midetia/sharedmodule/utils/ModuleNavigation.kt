package com.midetia.sharedmodule.utils

/**
 * Screens outside the scan and payment flows that a module asks its host to open
 * (ScanListeners.onClick, PaymentListeners.onClick).
 */
enum class ModuleNavigation {
    LEV_HOME_SCREEN,
    WALLET_SCREEN,
    PAYMENT_SCREEN,
    PROCEED_PAYMENT_SCREEN,
    LEARN_MORE,
    EMERGENCY_SCREEN,
    ADD_VEHICLES_SCREEN,
    PUBLIC_PAYMENT_BACK,
    LEV_PAYMENT_BACK
}
