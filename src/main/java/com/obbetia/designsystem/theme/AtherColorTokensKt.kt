/*
 * Builds a ScooterToken from an optional scooter palette: a null receiver yields the default
 * token, otherwise each of the five palette fields is passed through convertToMappingColor and
 * placed in the token field of the same name.
 */
package com.obbetia.designsystem.theme

import com.obbetia.common.datastore.models.ScooterColorPalette
import com.obbetia.common.utils.convertToMappingColor

fun ScooterColorPalette?.toSurfaceColorToken(): AtherColorTokens.Surface.ScooterToken {
    return this?.let {
        val primary = it.primary.convertToMappingColor()
        val primaryAccent = it.primaryAccent.convertToMappingColor()
        val secondary = it.secondary.convertToMappingColor()
        val secondaryAccent = it.secondaryAccent.convertToMappingColor()
        val primaryText = it.primaryText.convertToMappingColor()
        AtherColorTokens.Surface.ScooterToken(
            primaryText = primaryText,
            primary = primary,
            primaryAccent = primaryAccent,
            secondary = secondary,
            secondaryAccent = secondaryAccent
        )
    } ?: AtherColorTokens.Surface.ScooterToken()
}
