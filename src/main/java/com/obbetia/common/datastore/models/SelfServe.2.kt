package com.obbetia.common.datastore.models

/**
 * A value of -1 means no position is selected, so it lies outside any valid list index.
 */
const val DEFAULT_SELECTED_POSITION = -1
