/*
 * Tariff kinds, TIME_BASED and TIME, with no string types attached.
 */
package com.midetia.cosmopolitan.gridcore

enum class TariffType {
    TIME_BASED,
    TIME
}
