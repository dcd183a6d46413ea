package com.midetia.cosmopolitan.gridcore.models

/**
 *  Line-item breakup of a payment.
 *
 *  @property [energyBasedAmount] Amount charged for the energy consumed.
 *  @property [timeBasedAmount] Amount charged for the time used.
 *  @property [taxData] Tax breakup for the payment.
 */

data class PaymentLineItemsData(
    var energyBasedAmount: EnergyBasedAmount? = null,
    var timeBasedAmount: TimeBasedAmount? = null,
    var taxData: TaxData? = null
)
