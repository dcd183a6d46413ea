/*
 * Holds nullable heading, terms, link and note text for account deactivation or deletion content.
 */
package com.midetia.sharedmodule.data.model

data class AccountDeactivationDeletionData(
    val heading : String?,
    val title: String?,
    val terms: List<Terms>?,
    val linkText: String?,
    val link: String?,
    val note: String?
)
