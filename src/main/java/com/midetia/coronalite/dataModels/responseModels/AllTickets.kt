/*
 * Serializable response holding a status string and an optional ResultData payload.
 */
package com.midetia.coronalite.dataModels.responseModels

import kotlinx.serialization.Serializable

/**
 * Defaults let decoding succeed when status or data is absent.
 */
@Serializable
data class AllTickets (
	val status: String? = "",
	val data: ResultData? = null
)
