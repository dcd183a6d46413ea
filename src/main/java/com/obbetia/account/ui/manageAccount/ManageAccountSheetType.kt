/*
 * Lists the two bottom-sheet kinds that State.sheetType can hold.
 */
package com.obbetia.account.ui.manageAccount

enum class ManageAccountSheetType {
    PENDING_PAYMENT, CHARGING_IN_PROGRESS
}
