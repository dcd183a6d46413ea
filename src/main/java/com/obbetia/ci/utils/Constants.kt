/*
 * Shared string defaults for amounts, grid-charging status and a false flag.
 */
package com.obbetia.ci.utils

const val DEFAULT_AMOUNT_VALUE = "0.0"
const val CHARGING_GRID_DISABLED = "Grid Charging Disabled"
const val STRING_FALSE = "false"
