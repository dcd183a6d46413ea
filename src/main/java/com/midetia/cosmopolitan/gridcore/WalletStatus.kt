/*
 * Enumerates five wallet states; declaration order fixes each constant's ordinal.
 */
package com.midetia.cosmopolitan.gridcore

enum class WalletStatus {
    IN_USE,
    LOADED,
    EXHAUSTED,
    LOW_BALANCE,
    RENEWED
}
