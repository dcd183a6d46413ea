/*
 * Maps the integer codes 1 and 2 to the add and update screens.
 */
package com.obbetia.common.datastore.models

enum class ScreenType(val value: Int) {
    ADD(1),
    UPDATE(2);

    companion object {
        /**
         * Throws NoSuchElementException for unknown codes, for example find(3).
         */
        fun find(value: Int) = ScreenType.entries.first { it.value == value }
    }
}
