/*
 * Serializable configuration for SKU lookups: a base URL, a no-scooter image string, a
 * mapping-path object, color palettes keyed by string, and dark-theme and dual-color SKU lists,
 * read from snake_case keys.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so JSON that omits any of these keys still decodes, giving empty
 * strings, an empty map and lists, and a default SKUMappingPath.
 */
@Serializable
data class SKUMapping(
    @SerialName("base_url")
    val baseUrl: String = "",
    @SerialName("no_scooter")
    val noScooterImage: String = "",
    @SerialName("sku_mapping_path")
    val skuMappingPath: SKUMappingPath = SKUMappingPath(),
    @SerialName("scooter_color_palette")
    val scooterColorPalette: Map<String, ScooterColorPalette> = emptyMap(),
    @SerialName("dark_theme_colors")
    val darkThemeColors: List<String> = emptyList(),
    @SerialName("dual_color_skus")
    val dualColorSKUs: List<String> = emptyList(),
)
