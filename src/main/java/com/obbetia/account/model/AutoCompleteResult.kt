/*
 * One autocomplete place suggestion: its display name, address and place id.
 */
package com.obbetia.account.model

data class AutoCompleteResult(val placeName: String, val address: String, val placeId: String)
