/*
 * Three status values with ordinals 0 to 2 in declaration order, OPTIMUM first.
 */
package com.obbetia.home.ui.vehicleScreen.allAboutScooter

enum class TPMSStatus {
    OPTIMUM,
    LOW,
    CRITICALLY_LOW
}
