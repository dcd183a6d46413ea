/*
 * Serializable holder of nullable text and link fields, plus nullable lists whose Terms and QnA
 * entries may also be null.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

@Serializable
data class AccountDeactivationDeletionData(
    val heading: String?,
    val title: String?,
    val terms: List<Terms?>?,
    val queries: List<QnA?>?,
    val linkText: String?,
    val link: String?,
    val note: String?
)
