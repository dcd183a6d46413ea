/*
 * Pairs each PWA kind with an integer code.
 */
package com.obbetia.common.datastore.models

enum class PWAType(val value: Int) {
    SUBSCRIPTIONS(1),
    OTHER(2),
    SERVICE_DETAILS(3);

    companion object {
        /**
         * Unknown codes like 4 throw NoSuchElementException.
         */
        fun find(value: Int): PWAType = PWAType.entries.first { it.value == value }
    }
}
