/*
 * Names the screens a saved place flow is reached from.
 */
package com.obbetia.common.datastore.models

enum class SavedPlaceNavigation {
    HOME,
    SEARCH,
    NAVIGATION;

    companion object {
        /**
         * Unknown or differently cased names throw rather than returning null.
         */
        fun find(value: String): SavedPlaceNavigation {
            return entries.first { it.toString() == value }
        }
    }
}
