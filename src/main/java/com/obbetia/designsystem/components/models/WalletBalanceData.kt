/*
 * Holds a balance, its minimum and maximum, a stored percentage and the WalletStatus type.
 */
package com.obbetia.designsystem.components.models

import com.midetia.cosmopolitan.gridcore.WalletStatus

data class WalletBalanceData(
    val balance: Double,
    val minBalance: Double,
    val maxBalance: Int,
    val balancePercentage: Double,
    val walletType: WalletStatus
)
