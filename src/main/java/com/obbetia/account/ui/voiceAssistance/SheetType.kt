/*
 * Three sheet variants that State selects through its sheetType field.
 */
package com.obbetia.account.ui.voiceAssistance

enum class SheetType {
    AUTHORIZE_ALEXA,
    LINKED,
    LINKING_FAILED
}
