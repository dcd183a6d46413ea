/*
 * Models a JSON object whose keys "1" to "5" each hold a string-to-string table for one star
 * rating; a key left out of the JSON leaves its field null.
 */
package com.midetia.cosmopolitan.dataModels.httpResponseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each table is a LinkedHashMap, so its entries keep the order in which they appear in the JSON.
 */
@Serializable
data class FeedbackTagsResponse (

	@SerialName("1")
	val  oneStar: LinkedHashMap<String,String>? = null,
	@SerialName("2")
	val  twoStars: LinkedHashMap<String,String>? = null,
	@SerialName("3")
	val  threeStars: LinkedHashMap<String,String>? = null,
	@SerialName("4")
	val  fourStars: LinkedHashMap<String,String>? = null,
	@SerialName("5")
	val  fiveStars: LinkedHashMap<String,String>? = null,
)
