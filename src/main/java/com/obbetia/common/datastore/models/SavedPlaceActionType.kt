/*
 * Lists the kinds of change made to a saved place.
 */
package com.obbetia.common.datastore.models

enum class SavedPlaceActionType {
    ADD,
    EDIT,
    DELETE,
    NONE;

    companion object {
        /**
         * Exact, case-sensitive name match; "add" throws NoSuchElementException.
         */
        fun find(value: String): SavedPlaceActionType {
            return entries.first { it.toString() == value }
        }
    }
}
