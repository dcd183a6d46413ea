/*
 * Declares four TPMSStatus values, in order OPTIMUM, LOW, CRITICAL and HIGH.
 */
package com.obbetia.home.ui.vehicleScreen.detailVehicleScreen

enum class TPMSStatus {
    OPTIMUM,
    LOW,
    CRITICAL,
    HIGH
}
