/*
 * Function object that forwards each invocation to the supplied charging-history callback.
 */
package com.obbetia.designsystem.components.ci

internal class ChargingHistoryClickHandler(
    private val onChargingHistoryClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onChargingHistoryClick()
    }
}
