/*
 * Exposes one navigation action, built through the companion, to the charging-summary end
 * destination. The private constructor prevents instances.
 */
package com.obbetia.lev.payment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class PaymentnavDirections private constructor() {
    companion object {
        fun actionGlobalChargingSummeryEnd(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_charging_summery_end)
    }
}
