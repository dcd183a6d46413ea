/*
 * Lists three sheet kinds as constants, with no data or behaviour.
 */
package com.obbetia.halo.ui.connectedDevice

enum class SheetType {
    HALO_SETTINGS,
    CONNECT_OTHER_HALO,
    FACTORY_RESET
}
