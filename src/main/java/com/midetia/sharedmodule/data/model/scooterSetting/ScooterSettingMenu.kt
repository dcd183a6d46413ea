/*
 * Models one settings menu entry that Gson can fill from JSON, reading title and desc from
 * capitalized keys; subFeature nests further entries of the same type, forming a tree.
 */
package com.midetia.sharedmodule.data.model.scooterSetting

import com.google.gson.annotations.SerializedName

data class ScooterSettingMenu(
    @SerializedName("Title") val title: String,
    @SerializedName("Desc") val desc: String,
    val featureKey: String? = null,
    val key: String? = null,
    val subFeature: List<ScooterSettingMenu>? = null,
    val isNewFeature: Boolean = false,
    val navigationTitle: String? = null,
    val navigateTo: String? = null,
    val order: Int? = null,
)
