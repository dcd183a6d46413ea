/*
 * Top-level constants naming model codes, display names and variant code lists, plus two feature
 * keys and a numeric offset.
 */
package com.obbetia.common.utils

const val ALEXA = "alexa"
const val MAPS = "maps"
const val MODEL_450: String = "450"
const val MODEL_450_APEX: String = "xahr"
const val MODEL_450_APEX_DISPLAY_NAME: String = "450Apex"
const val MODEL_450_PLUS: String = "plus"

const val DISPLAY_450_X = "X"
const val DISPLAY_450_S = "S"

val BIKE_LIST_450X: List<String> = listOf("xb", "xhr", "xlr")
val BIKE_LIST_450S: List<String> = listOf("shr", "slr")

const val COUNTRY_OFFSET = 12
