/*
 * Six named wallet categories, as plain constants with no values or behaviour.
 */
package com.obbetia.ci.ui.payment.composables

enum class WalletType {
    DEFAULT,
    MEDIUM_BALANCE,
    PROCESSING,
    LOW_BALANCE,
    NEGATIVE_BALANCE,
    FREE
}
