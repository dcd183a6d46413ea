/*
 * Creates the access provider that matches a given VIN.
 */
package com.obbetia.common.appAccessProvider

interface AppAccessProviderFactory {
    fun createAppAccessProvider(vin: String): AppAccessProvider
}
