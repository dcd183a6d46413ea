/*
 * Groups optional energy, time and tax parts, whose mutable fields stay null until assigned.
 */
package com.obbetia.connectedplatformlib.gridcore.models

data class PaymentLineItemsData(
    var energyBasedAmount: EnergyBasedAmount? = null,
    var timeBasedAmount: TimeBasedAmount? = null,
    var taxData: TaxData? = null
)
