/*
 * Tariff kinds TIME_BASED and TIME, with no string payload.
 */
package com.obbetia.connectedplatformlib.gridcore

enum class TariffType {
    TIME_BASED,
    TIME
}
