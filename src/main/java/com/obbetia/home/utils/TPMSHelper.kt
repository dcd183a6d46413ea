/*
 * Turns a scooter's tyre-pressure flags into a status. The getTPMSData extension gives one label
 * and icon for both tyres together, or null when isTPMSEnabled() is false or tpms is null. The
 * per-tyre functions return a TPMSStatus for the front or rear tyre alone. Every function uses the
 * same precedence: safety hazard, then low pressure, then high pressure, and otherwise optimum.
 */
package com.obbetia.home.utils

import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.utils.isTPMSEnabled
import com.obbetia.designsystem.R
import com.obbetia.home.ui.vehicleScreen.detailVehicleScreen.TPMSStatus

private const val LOW = "Low"

private const val CRITICAL = "Critical"

private const val HIGH = "High"

private const val OPTIMUM = "Optimum"

object TPMSHelper {

    // Extension function that computes TPMS data (label + icon) based on Scooter state
    fun Scooter.getTPMSData(): Pair<String, Int>? {
        val tpms = this.tpms
        return if (!isTPMSEnabled() || tpms == null) {
            null
        } else {
            // Either tyre's flag decides each branch. A low front tyre with a hazard on the rear
            // yields Critical, because the hazard check comes first.
            when {
                tpms.frontSafetyHazardFlag || tpms.rearSafetyHazardFlag -> {
                    CRITICAL to R.drawable.ic_critical_21
                }
                tpms.frontLowPressureFlag || tpms.rearLowPressureFlag -> {
                    LOW to R.drawable.ic_warning_20
                }
                // This is reached only when neither tyre is hazardous or low. A high front tyre
                // with a low rear tyre therefore yields Low.
                tpms.frontHighPressureFlag || tpms.rearHighPressureFlag -> {
                    HIGH to R.drawable.ic_warning_20
                }
                else -> {
                    OPTIMUM to R.drawable.ic_tp_optimum_20
                }
            }
        }
    }

    /**
     * Only front flags are read. A front tyre flagged both low and high reports LOW.
     */
    fun getFrontTpmsStatus(tpms: Scooter.Tpms) =
        when {
            tpms.frontSafetyHazardFlag -> TPMSStatus.CRITICAL
            tpms.frontLowPressureFlag -> TPMSStatus.LOW
            tpms.frontHighPressureFlag -> TPMSStatus.HIGH
            else -> TPMSStatus.OPTIMUM
        }

    fun getRearTpmsStatus(tpms: Scooter.Tpms) =
        when {
            tpms.rearSafetyHazardFlag -> TPMSStatus.CRITICAL
            tpms.rearLowPressureFlag -> TPMSStatus.LOW
            tpms.rearHighPressureFlag -> TPMSStatus.HIGH
            else -> TPMSStatus.OPTIMUM
        }
}
