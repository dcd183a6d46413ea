/*
 * Lists five wallet states as plain constants with no attached data or behavior.
 */
package com.obbetia.connectedplatformlib.gridcore

enum class WalletStatus{

    IN_USE,LOADED,EXHAUSTED, LOW_BALANCE, RENEWED
}
