/*
 * Picks an access provider from one VIN character.
 */
package com.obbetia.common.appAccessProvider

import javax.inject.Singleton

@Singleton
class AppAccessProviderFactoryImpl : AppAccessProviderFactory {
    override fun createAppAccessProvider(vin: String): AppAccessProvider {
        // The character at index 12 of the VIN identifies the country
        return when (vin.getCountryIdentifier(12)) {
            "N" -> NPAccessProvider()
            else -> INAccessProvider()
        }
    }

    /**
     * Blank input yields an empty string, which selects INAccessProvider, while non-blank input
     * must be longer than offset or the indexing throws.
     */
    private fun String.getCountryIdentifier(offset: Int): String {
        return if (!this.isBlank()) this[offset].toString() else ""
    }
}
