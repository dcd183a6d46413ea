/*
 * One account-screen row: string and drawable resource ids for its text and icons, the event a
 * click sends, and flags for showing the row and a chip.
 */
package com.obbetia.account.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.obbetia.account.ui.account.AccountContract

data class AtherOptions(
    @get:StringRes
    val title: Int,
    @get:StringRes
    val description: Int? = null,
    @get:DrawableRes
    val leadingIcon: Int? = null,
    @get:DrawableRes
    val trailingIcon: Int,
    val clickEvent: AccountContract.Event,
    val showOption: Boolean,
    val showChip: Boolean = false,
)
