/*
 * Serializable grouping of command strings under one section name.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

@Serializable
data class CommandType(val section: String, val commands: List<String>)
