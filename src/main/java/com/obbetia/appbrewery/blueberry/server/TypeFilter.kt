/*
 * Predicate that matches a CharacteristicPayload whose t field equals the type given at
 * construction.
 */
package com.obbetia.appbrewery.blueberry.server

import com.obbetia.appbrewery.blueberry.data.CharacteristicPayload

internal class TypeFilter (private val type: Int) :
(CharacteristicPayload) -> Boolean {
    override fun invoke(payload: CharacteristicPayload): Boolean {
        return payload.t == type
    }

}
